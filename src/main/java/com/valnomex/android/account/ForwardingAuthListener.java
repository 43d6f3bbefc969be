package com.valnomex.android.account;

import android.accounts.Account;

/**
 * A default implementation which notifies the GoogleAuthManager's list of listeners, using the
 * values passed to its onTokenReceived method.
 */
class ForwardingAuthListener implements AuthListener {
    /**
     * Subclasses can override onTokenReceived, but the cancel and error handling is final.
     */
    final GoogleAuthManager owner;

    ForwardingAuthListener(GoogleAuthManager owner) {
        this.owner = owner;
    }

    @Override
    public void onTokenReceived(Account account, String authAccountName, String authToken) {
        this.owner.notifyTokenReceived(account, authAccountName, authToken);
    }

    @Override
    public final void onCancelled() {
        // Cancellation and errors go to every pending listener, and they also end the current
        // attempt so a new one can start.
        for (AuthListener listener : this.owner.takePendingListeners()) {
            listener.onCancelled();
        }
    }

    @Override
    public final void onAuthError(Throwable exception) {
        for (AuthListener listener : this.owner.takePendingListeners()) {
            listener.onAuthError(exception);
        }
    }
}
