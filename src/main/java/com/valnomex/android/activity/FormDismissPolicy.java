/*
 * Dismiss policy for form overlays. Its back-press handler only returns true, so a touch outside
 * the window leaves the form open.
 */
package com.valnomex.android.activity;

final class FormDismissPolicy implements BackPressCallback {
    final FormOverlayActivity activity;

    FormDismissPolicy(FormOverlayActivity formOverlayActivity) {
        this.activity = formOverlayActivity;
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }
}
