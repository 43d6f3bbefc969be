/*
 * Hides the soft keyboard from the route field's window whenever that field fires any editor
 * action.
 */
package com.valnomex.android.debug;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class RouteEditorActionListener implements TextView.OnEditorActionListener {
    final HeaderFragment fragment;
    final Activity activity;

    RouteEditorActionListener(HeaderFragment headerFragment, Activity activity) {
        this.fragment = headerFragment;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(textView.getWindowToken(), 0);
        // Returning true marks the action as handled, so the field does not also run its default
        // action.
        return true;
    }
}
