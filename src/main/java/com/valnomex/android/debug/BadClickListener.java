/*
 * Handles the feedback screen's negative button: marks the shared report as not good and
 * unresolved, copies the typed description, sends the report through the activity's session,
 * cancels the music notification and closes the screen.
 */
package com.valnomex.android.debug;

import android.view.View;

final class BadClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    BadClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.report.setIsGood(Boolean.valueOf(false));
        this.activity.report.setIsResolved(false);
        this.activity.report.setDescription(this.activity.descriptionField.getText().toString());
        this.activity.session.sendReport(this.activity.report);
        this.activity.notificationHelper.cancelMusicNotification();
        this.activity.finish();
    }
}
