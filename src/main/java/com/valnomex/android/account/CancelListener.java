/*
 * When the chooser is cancelled, removes every pending listener, clears the in-progress flag and
 * tells each listener it was cancelled.
 */
package com.valnomex.android.account;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
    final GoogleAuthManager owner;

    CancelListener(GoogleAuthManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        for (AuthListener listener : this.owner.takePendingListeners()) {
            listener.onCancelled();
        }
    }
}
