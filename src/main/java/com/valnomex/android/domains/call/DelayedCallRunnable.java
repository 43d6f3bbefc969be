package com.valnomex.android.domains.call;

import android.content.Intent;
import android.net.Uri;

/**
 * Calls the shown number when the countdown ends, and closes the calling screen.
 */
final class DelayedCallRunnable implements Runnable {
    final CallNowCallingActivity activity;

    DelayedCallRunnable(CallNowCallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Dials the first phone in iteration order. Contacts built by CallContactHandler hold at
        // most one phone.
        intent.setData(Uri.parse("tel:" + this.activity.contact.getPhones().iterator().next().number));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
