/*
 * Each click flips activity.isFirstVisit and uses the new value to switch the subtitle between a
 * single ellipsized line and its full wrapped text.
 */
package com.valnomex.android.activity;

import android.text.TextUtils;
import android.view.View;

final class ToggleEllipsizeClickListener implements View.OnClickListener {
    final MetroActivity activity;

    ToggleEllipsizeClickListener(final MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (this.activity.isFirstVisit) {
            this.activity.isFirstVisit = false;
        } else {
            this.activity.isFirstVisit = true;
        }
        // When isFirstVisit is true the subtitle shows one line cut off with an ellipsis at the
        // end. When false it wraps with no truncation.
        this.activity.subtitleView.setSingleLine(this.activity.isFirstVisit);
        this.activity.subtitleView.setEllipsize(this.activity.isFirstVisit ? TextUtils.TruncateAt.END : null);
    }
}
