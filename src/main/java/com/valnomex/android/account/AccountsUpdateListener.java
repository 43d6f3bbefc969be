/*
 * Refreshes the account chooser when the device's account list changes: it stores the new accounts
 * on the manager, closes the current dialog and opens a new one.
 */
package com.valnomex.android.account;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.app.AlertDialog;

final class AccountsUpdateListener implements OnAccountsUpdateListener {
    final GoogleAuthManager owner;
    final AlertDialog dialog;
    final Activity activity;

    AccountsUpdateListener(GoogleAuthManager owner, AlertDialog dialog, Activity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onAccountsUpdated(Account[] accounts) {
        this.owner.accounts = accounts;
        // A dismiss, not a cancel, so pending listeners are not told of a cancellation; the
        // dismissal also unregisters this listener.
        this.dialog.dismiss();
        this.owner.showAccountChooser(this.activity);
    }
}
