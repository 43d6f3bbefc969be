package com.valnomex.android.run;

import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

/**
 * Once the typing panel's opening animation ends, shows the search field, focuses it and brings up
 * the keyboard; HideKeyboardListener undoes this when the panel closes.
 */
final class CollapseAnimationListener implements Animation.AnimationListener {
    final SearchFragment controller;
    final InputMethodManager inputMethodManager;

    CollapseAnimationListener(SearchFragment controller, InputMethodManager inputMethodManager) {
        this.controller = controller;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The field stays hidden while the panel animates and appears only once the animation
        // ends.
        controller.searchField.setVisibility(View.VISIBLE);
        // Focus comes first because showSoftInput acts on the focused view. SHOW_IMPLICIT is only
        // a hint, so the system may still leave the keyboard hidden.
        controller.searchField.requestFocus();
        inputMethodManager.showSoftInput(controller.searchField, InputMethodManager.SHOW_IMPLICIT);
    }
}
