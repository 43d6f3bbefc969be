package com.valnomex.android.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the Settings screen for adding an account.
 */
final class AddAccountClickListener implements View.OnClickListener {
    final GoogleAuthManager owner;
    final Activity activity;

    AddAccountClickListener(GoogleAuthManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View addAccount) {
        Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS");
        // The "authorities" extra limits the screen to account types that serve this authority.
        intent.putExtra("authorities", new String[] { "gmail-ls" });
        // Opens the add account screen in Settings. When an account is added, the account
        // update listener picks up the new account list.
        this.activity.startActivity(intent);
    }
}
