package com.valnomex.android.domains.share;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.ShareEvent;

/**
 * Sends the share text by SMS. It starts the share URL request through the base class, opens a
 * messaging app with the text prefilled, and records an analytics event whether or not an app was
 * found.
 */
public final class SmsShareListener extends BaseShareListener {

    private final Context context;

    /**
     * @param context
     *        The Context used to launch the SMS app.
     */
    public SmsShareListener(Context context, ShareData shareInfo) {
        super(shareInfo);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        
        // A VIEW intent with the SMS MIME type, an empty address and the sms_body extra opens a
        // compose screen for the user to address.
        final Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", "");
        smsIntent.putExtra("sms_body", smsText);
        // NEW_TASK is needed when the context is not an Activity, or startActivity throws.
        smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolveActivity first avoids ActivityNotFoundException on devices without a
        // messaging app, and the toast is shown instead.
        if (context.getPackageManager().resolveActivity(smsIntent, 0) != null) {
            context.startActivity(smsIntent);
        } else {
            Toast.makeText(context, "Texting does not appear to be supported on your device", Toast.LENGTH_SHORT).show();
        }
        
        // Analytics
		MixpanelTracker.trackEvent(new ShareEvent("TEXT"));
    }
}
