package com.valnomex.android.domains.texting;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Ignores the response and opens the default messaging app's conversations, as the email
 * display action opens the mail app.
 */
public class TextDisplayHandler extends DomainActionHandler {
    @Override
    public final void handleAction(Context c, ValnomexResponse response) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This type matches the messaging app's conversation list rather than a single thread.
        intent.setType("vnd.android-dir/mms-sms");
        // A new task is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }
}
