/*
 * Sends a positive, resolved feedback report from a broadcast without opening the feedback screen,
 * then cancels the music notification. The report has component PRIMARY and no description, unlike
 * the one GoodClickListener sends.
 */
package com.valnomex.android.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnomex.android.notification.NotificationHelper;
import com.valnomex.android.run.ValnomexApplication;

import org.valnomex.service.feedback.FeedbackComponent;
import org.valnomex.service.feedback.FeedbackReport;

public class GoodFeedbackReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        FeedbackReport report = new FeedbackReport();
        report.setComponent(FeedbackComponent.PRIMARY);
        report.setIsGood(Boolean.valueOf(true));
        report.setIsResolved(true);
        ValnomexApplication.getDebugger().sendReport(report);
        NotificationHelper.getInstance(context).cancelMusicNotification();
    }
}
