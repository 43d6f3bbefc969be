/*
 * Validator whose check closes the typing panel. It hides the search field, plays expandAnimation
 * on the panel layout and hides that layout. It posts a BackButtonPressedInTypingPopup event only
 * when analytics are enabled, and always returns true.
 */
package com.valnomex.android.run;

import android.view.View;

import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.view.Validator;

import org.valnomex.analytics.ui.BackButtonPressedInTypingPopup;

final class BackPressListener implements Validator {
    final SearchFragment controller;

    BackPressListener(SearchFragment controller) {
        this.controller = controller;
    }

    @Override
    public final boolean isValid() {
       controller.searchField.setVisibility(View.GONE);
       // Same three hiding steps as HidePanelRunnable and TypingEditorListener.
       controller.searchFieldLayout.startAnimation(controller.expandAnimation);
       controller.searchFieldLayout.setVisibility(View.GONE);
       controller.getActivity();
       if (AnalyticsState.isEnabled()) {
          AnalyticsService.postEvent(controller.getActivity(), new BackButtonPressedInTypingPopup());
       }
       return true;
    }
}
