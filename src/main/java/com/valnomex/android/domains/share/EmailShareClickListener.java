/*
 * Email share action. onClick first runs BaseShareListener's handling, then sends the inherited
 * shareTitle and emailBody in an ACTION_SEND intent, and finally records an EMAIL share event.
 */
package com.valnomex.android.domains.share;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.ShareEvent;

/**
 * Opens the email app with the subject and body prefilled and no recipient.
 */
public final class EmailShareClickListener extends BaseShareListener {

    private final Context context;

    /**
     * @param context
     *        The Context used to launch the email app.
     */
    public EmailShareClickListener(Context context, ShareData shareInfo) {
        super(shareInfo);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the apps offered to those that handle email.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        // NEW_TASK lets the intent start from a context that is not an Activity.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no app handles the intent, and starting it anyway
        // would throw ActivityNotFoundException, so a toast is shown instead. The share event is
        // still recorded in both cases.
        if (context.getPackageManager().resolveActivity(emailIntent, 0) != null) {
            context.startActivity(emailIntent);
        } else {
            Toast.makeText(context, "Email does not appear to be supported on your device", Toast.LENGTH_SHORT).show();
        }

        // Analytics
        MixpanelTracker.trackEvent(new ShareEvent("EMAIL"));
    }
}
