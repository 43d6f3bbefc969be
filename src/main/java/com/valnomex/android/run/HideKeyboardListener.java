/*
 * Animation listener that acts only at animation end. It hides the soft keyboard for the given
 * view's window, re-enables asrButton, clears the host activity's back action and unlocks its
 * tabs. This undoes the state that ShowPanelClickListener sets when the panel opens.
 */
package com.valnomex.android.run;

import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardListener implements Animation.AnimationListener {
    final SearchFragment controller;
    final InputMethodManager inputMethodManager;
    final View view;

    HideKeyboardListener(SearchFragment controller, InputMethodManager inputMethodManager, View view) {
        this.controller = controller;
        this.inputMethodManager = inputMethodManager;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Flags of 0 ask for the keyboard to be hidden without the implicit-only restriction.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        controller.asrButton.setEnabled(true);
        // The cast assumes the fragment is hosted by ValnomexMainActivity.
        ValnomexMainActivity activity = (ValnomexMainActivity) controller.getActivity();
        // Replaces the HidePanelRunnable back action installed by ShowPanelClickListener with
        // null.
        activity.setBackAction((Runnable)null);
        activity.unlockTabs();
    }
}
