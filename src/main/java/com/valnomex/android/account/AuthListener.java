package com.valnomex.android.account;

import android.accounts.Account;

/**
 * Listens for the result of fetching an auth token from Google.
 * <ul>
 * <li>{@link #onTokenReceived} will be called if and when a token was successfully fetched.</li>
 * <li>{@link #onCancelled} will be called if the user cancelled the authentication on the
 * password prompt or in the account selection dialog.</li>
 * <li>{@link #onAuthError} will be called if there's an error during the authentication
 * process.</li>
 * </ul>
 *
 * @see GoogleAuthManager
 */
public interface AuthListener {
    /**
     * authAccountName is the name reported by the account manager, which can differ from
     * userAccount.name.
     */
    void onTokenReceived(Account userAccount, String authAccountName, String authToken);

    void onCancelled();

    /**
     * Receives any Throwable raised while getting the token.
     */
    void onAuthError(Throwable exception);
}
