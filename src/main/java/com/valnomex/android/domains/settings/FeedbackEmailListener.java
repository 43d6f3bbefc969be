/*
 * Opens an email composer for feedback. It builds an ACTION_SEND intent of type message/rfc822
 * with the recipient taken from a string resource, a fixed subject, and a body naming the
 * installed app version.
 */
package com.valnomex.android.domains.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.valnomex.android.R;

final class FeedbackEmailListener implements View.OnClickListener {

    FeedbackEmailListener(FeedbackFragment fragment) {
        super();
        owner = fragment;
    }

    public final void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[] { owner.getString(R.string.settings_feedback_email) } );
        i.putExtra(Intent.EXTRA_SUBJECT, "Brightvale Feedback");
        // Any failure while reading package info only leaves the body text out; the intent is
        // still started.
        try {
            final PackageManager packageManager = owner.getActivity().getPackageManager();
            final String bareContext = owner.getActivity().getPackageName();
            final String versionName = packageManager.getPackageInfo(bareContext, 0).versionName;
            i.putExtra(Intent.EXTRA_TEXT, "\n\nBrightvale version " + versionName);
        } catch (Exception e) {
            // ignore
        }
        owner.startActivity(i);
    }

    final FeedbackFragment owner;
}
