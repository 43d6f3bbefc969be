/*
 * Handles the chooser's Begin button by finding the checked account cell and starting a token
 * fetch for the account stored in its tag.
 */
package com.valnomex.android.account;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

final class BeginClickListener implements View.OnClickListener {
    final GoogleAuthManager owner;
    final RadioGroup accountHolder;
    final TextView begin;
    final Activity activity;
    final AlertDialog dialog;

    BeginClickListener(GoogleAuthManager owner, RadioGroup accountHolder, TextView begin,
                       Activity activity, AlertDialog dialog) {
        this.owner = owner;
        this.accountHolder = accountHolder;
        this.begin = begin;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View button) {
        RadioButton selected = null;
        // Stops at the first checked child; the first account cell is pre-checked when the chooser
        // is built.
        for (int i = 0, l = this.accountHolder.getChildCount(); i < l; i++) {
            RadioButton cell = (RadioButton) this.accountHolder.getChildAt(i);
            if (cell.isChecked()) {
                selected = cell;
                break;
            }
        }
        // With no checked cell the click does nothing and the dialog stays open.
        if (selected != null) {
            // Disabling the button keeps a second click from starting another fetch.
            this.begin.setEnabled(false);
            this.owner.fetchToken(this.activity, (Account) selected.getTag());
            // Dismissing, not cancelling, keeps the pending listeners queued for the fetch result.
            this.dialog.dismiss();
        }
    }
}
