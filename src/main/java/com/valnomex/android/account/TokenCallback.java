package com.valnomex.android.account;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.OperationCanceledException;
import android.os.Bundle;

/**
 * Caches the token returned by the account manager and passes the result on to its listener.
 */
final class TokenCallback implements AccountManagerCallback<Bundle> {
    /**
     * Writes the token cache straight into the owner's fields.
     */
    final GoogleAuthManager owner;
    final AuthListener listener;
    final Account account;

    TokenCallback(GoogleAuthManager owner, AuthListener listener, Account account) {
        this.owner = owner;
        this.listener = listener;
        this.account = account;
    }

    @Override
    public final void run(AccountManagerFuture<Bundle> future) {
        try {
            Bundle result = future.getResult();
            // "authAccount" and "authtoken" are the AccountManager result keys for the account
            // name and the token.
            String authAccountName = result.getString("authAccount");
            String authToken = result.getString("authtoken");

            this.owner.cachedAuthAccountName = authAccountName;
            this.owner.cachedAuthToken = authToken;
            this.owner.cachedAuthTime = System.currentTimeMillis();

            this.listener.onTokenReceived(this.account, authAccountName, authToken);
        } catch (OperationCanceledException ocE) {
            // This might happen if the user hit Cancel instead of entering a password.
            this.listener.onCancelled();
        } catch (Throwable iE) {
            // Any other failure, including I/O or auth errors from getResult, goes to onAuthError.
            this.listener.onAuthError(iE);
        }
    }
}
