/*
 * Unregisters the accounts update listener from the account manager whenever the chooser dialog
 * closes, including by cancel or Begin, so later account changes do not reopen it.
 */
package com.valnomex.android.account;

import android.accounts.OnAccountsUpdateListener;
import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    final GoogleAuthManager owner;
    final OnAccountsUpdateListener listener;

    DismissListener(GoogleAuthManager owner, OnAccountsUpdateListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.owner.accountManager.removeOnAccountsUpdatedListener(this.listener);
    }
}
