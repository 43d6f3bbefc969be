/*
 * Handles the feedback screen's positive button: marks the shared report as good and resolved,
 * copies the typed description, sends the report through the activity's session, cancels the music
 * notification and closes the screen.
 */
package com.valnomex.android.debug;

import android.view.View;

final class GoodClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    GoodClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.report.setIsGood(Boolean.valueOf(true));
        this.activity.report.setIsResolved(true);
        this.activity.report.setDescription(this.activity.descriptionField.getText().toString());
        this.activity.session.sendReport(this.activity.report);
        this.activity.notificationHelper.cancelMusicNotification();
        this.activity.finish();
    }
}
