/*
 * Receives the authentication result for CalendarAccountsFragment. Errors and cancellation are
 * only logged, so dataLoaded stays false and the spinner keeps showing. On a token it stores the
 * account name on the fragment and starts the fragment's load task, passing client, credentials
 * and activity in the order CalendarLoadTask reads them.
 */
package com.valnomex.android.domains.settings;

import android.accounts.Account;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.valnomex.android.account.AuthListener;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.timeline.sync.SyncCredentials;

final class GoogleAuthCallback implements AuthListener {

    GoogleAuthCallback(CalendarAccountsFragment fragment) {
        super();
        owner = fragment;
    }

    public final void onAuthError(Throwable throwable) {
        Log.e(CalendarAccountsFragment.TAG, "google auth failed.");
    }

    public final void onCancelled() {
        Log.e(CalendarAccountsFragment.TAG, "google auth canceled.");
    }

    public final void onTokenReceived(Account account, String valueToGet, String token) {
        Log.e(CalendarAccountsFragment.TAG, "google auth succeeded.");

        // The name saved here is the key onPause uses when storing the selection.
        owner.accountName = valueToGet;
        SyncCredentials credentials = new SyncCredentials(token, valueToGet);
        final FragmentActivity parent = owner.getActivity();
        // If the fragment is detached, nothing is loaded.
        if (parent != null) {
            DelegateClient client = DelegateClient.getInstance(parent);
            owner.loadTask.execute(client, credentials, parent);
        }
    }

    final CalendarAccountsFragment owner;
}
