/*
 * Runs on the fragment's handler after the save. It shows the done text on the submit button and
 * schedules the finish one second later; both steps are skipped if the fragment is detached.
 */
package com.valnomex.android.domains.contacts;

import android.app.Activity;

import com.valnomex.android.R;

final class SetAliasDoneRunnable implements Runnable {
    final SetAliasFragment fragment;

    SetAliasDoneRunnable(SetAliasFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            fragment.submitButton.setText(fragment.getString(R.string.contacts_set_alias_done));
            fragment.handler.postDelayed(fragment.finishRunnable, 1000L);
        }
    }
}
