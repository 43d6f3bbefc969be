/*
 * Invalidates the first token it receives and requests a new one, delivered to all pending
 * listeners through a plain forwarding listener; cancel and error handling come from the parent.
 */
package com.valnomex.android.account;

import android.accounts.Account;
import android.app.Activity;

/**
 * An AuthListener which invalidates any auth token it receives, then requests a new one.
 */
final class RetryingAuthListener extends ForwardingAuthListener {
    final GoogleAuthManager owner;
    final Activity activity;

    RetryingAuthListener(GoogleAuthManager owner, Activity activity) {
        super(owner);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onTokenReceived(Account account, String authAccountName, String authToken) {
        this.owner.accountManager.invalidateAuthToken("com.google", authToken);
        // The second request uses ForwardingAuthListener, so it is not invalidated again and no
        // loop arises.
        this.owner.requestToken(
                this.activity, new ForwardingAuthListener(this.owner), account);
    }
}
