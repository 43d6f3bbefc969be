/*
 * Brings the user back to the main activity when the view is clicked.
 */
package com.valnomex.android.activity;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.run.ValnomexMainActivity;

final class HomeLaunchClickListener implements View.OnClickListener {
    final MetroActivity activity;

    HomeLaunchClickListener(final MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.activity, ValnomexMainActivity.class);
        // single top and clear top: return to the existing main activity
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With CLEAR_TOP, any activities above an existing main instance are finished. Together
        // with SINGLE_TOP, that instance receives the intent through onNewIntent instead of being
        // recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
