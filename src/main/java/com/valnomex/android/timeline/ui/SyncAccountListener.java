/*
 * Handles authentication results for the timeline: a token becomes the fragment's SyncCredentials
 * before reloading, an auth error reloads with the credentials already held, and cancellation
 * changes nothing.
 */
package com.valnomex.android.timeline.ui;

import android.accounts.Account;

import com.valnomex.android.account.AuthListener;
import com.valnomex.android.timeline.sync.SyncCredentials;

final class SyncAccountListener implements AuthListener {

    private final TimelineFragment fragment;

    SyncAccountListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTokenReceived(Account account, String authToken, String userName) {
        // Credentials are set before loadEvents so the sync it starts carries the new token.
        fragment.m_SyncCredentials = new SyncCredentials(userName, authToken);
        fragment.loadEvents();
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onAuthError(Throwable error) {
        fragment.loadEvents();
    }
}
