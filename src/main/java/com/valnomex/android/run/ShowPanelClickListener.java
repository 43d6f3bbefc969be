/*
 * Opens the typing panel by making the layout visible before starting collapseAnimation on it. It
 * then installs HidePanelRunnable as the activity's back action, locks the tabs and disables
 * asrButton; HideKeyboardListener undoes the last three steps.
 */
package com.valnomex.android.run;

import android.view.View;

final class ShowPanelClickListener implements View.OnClickListener {
    final SearchFragment controller;

    ShowPanelClickListener(SearchFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.searchFieldLayout.setVisibility(View.VISIBLE);
        controller.searchFieldLayout.startAnimation(controller.collapseAnimation);

        ValnomexMainActivity activity = (ValnomexMainActivity) controller.getActivity();
        activity.setBackAction(new HidePanelRunnable(this));
        activity.lockTabs();

        controller.asrButton.setEnabled(false);
    }
}
