/*
 * Keeps one shared manager that collects auth listeners and runs at most one token flow at a time.
 * authenticate queues the listener, then either shows the account chooser or calls fetchToken for
 * the saved account. fetchToken answers from a cached token under 30 minutes old for the same
 * account; otherwise it asks the account manager. TokenCallback stores each result in the cache
 * and passes it on. Every outcome ends in takePendingListeners, which hands over the queued
 * listeners and clears authInProgress so the next authenticate can start a new flow.
 */
package com.valnomex.android.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Manages getting an auth token from the Google Accounts service.
 * <p>
 * After {@link #authenticate} is called, this class notifies all of the {@link AuthListener}s
 * it has received with the result of asking Google for an auth token.
 * </p><p>
 * If the user has been authenticated already, this class will request a token without prompting
 * the user to choose an account. Otherwise, it will show a dialog with a list of accounts
 * to choose from.
 * </p><p>
 * Once a token is fetched successfully, it is cached so that subsequent auth requests won't
 * hit Google.
 * </p>
 */
public final class GoogleAuthManager {
    /**
     * Created lazily by getInstance on the main thread; later contexts are ignored.
     */
    private static GoogleAuthManager instance;

    /**
     * The account whose name is saved under "GoogleAccount"; null when no saved name matches a
     * current Google account.
     */
    public Account account = null;

    /**
     * Set when authenticate starts a flow and cleared only by takePendingListeners; while true,
     * new listeners just wait for the running flow.
     */
    private boolean authInProgress = false;
    /**
     * Replaced, not cleared, on handover, so listeners added during callbacks wait for the next
     * flow.
     */
    private Collection<AuthListener> pendingListeners = new ArrayList<AuthListener>();

    final AccountManager accountManager;
    public final SharedPreferences preferences;
    /**
     * Read at construction and replaced by AccountsUpdateListener when accounts change.
     */
    Account[] accounts;

    /**
     * The cache fields are written by TokenCallback and read by fetchToken.
     */
    String cachedAuthAccountName = null;
    String cachedAuthToken = null;
    long cachedAuthTime = 0L;
    /**
     * 30 minutes, which is 1,800,000 ms.
     */
    private long tokenValidityMillis = 30 * 60 * 1000L;

    private GoogleAuthManager(Context context) {
        this.accountManager = AccountManager.get(context);
        this.accounts = this.accountManager.getAccountsByType("com.google");
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        loadSelectedAccount();
    }

    public static GoogleAuthManager getInstance(Context context) {
        ThreadUtils.assertMainThread();
        if (context == null) {
            throw new NullPointerException("null context");
        }
        if (instance == null) {
            instance = new GoogleAuthManager(context);
        }
        return instance;
    }

    private void loadSelectedAccount() {
        // With no saved name, accountName is null and equals never matches, so account stays null;
        // the same holds for an empty account list.
        String accountName = this.preferences.getString("GoogleAccount", null);
        for (Account a : this.accounts) {
            if (a.name.equals(accountName)) {
                this.account = a;
                break;
            }
        }
    }

    /**
     * Returns the current listeners and installs a fresh list; callers loop over the returned
     * collection, so each listener is notified once per flow.
     */
    final Collection<AuthListener> takePendingListeners() {
        ThreadUtils.assertMainThread();
        Collection<AuthListener> result = this.pendingListeners;
        this.pendingListeners = new ArrayList<AuthListener>();
        this.authInProgress = false;
        return result;
    }

    final void notifyTokenReceived(Account account, String authAccountName, String authToken) {
        for (AuthListener listener : takePendingListeners()) {
            listener.onTokenReceived(account, authAccountName, authToken);
        }
    }

    final void requestToken(Activity activity, AuthListener authListener, Account account) {
        // The scope string is "oauth2:" followed by two space-separated scopes; the activity lets
        // the account manager show its own prompt, and the null handler makes the callback run on
        // the main thread.
        this.accountManager.getAuthToken(
                account,
                // @formatter:off
                "oauth2:https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/calendar",
                // @formatter:on
                null,
                activity,
                new TokenCallback(this, authListener, account),
                null);
    }

    final void fetchToken(Activity activity, Account account) {
        // The cache applies only when the name matches, a token is stored and it is under 30
        // minutes old; a token cached at 10:00 is served at 10:29, but at 10:31 it is cleared and
        // a new one is requested.
        if (account.name.equals(cachedAuthAccountName)) {
            if (this.cachedAuthToken != null) {
                if (System.currentTimeMillis() - this.cachedAuthTime < this.tokenValidityMillis) {
                    notifyTokenReceived(account, this.cachedAuthAccountName, this.cachedAuthToken);
                    return;
                } else {
                    this.cachedAuthAccountName = null;
                    this.cachedAuthToken = null;
                }
            }
        }
        // Going through RetryingAuthListener means a fresh fetch first invalidates the returned
        // token, then requests and delivers a second one.
        requestToken(activity, new RetryingAuthListener(this, activity), account);
    }

    final void showAccountChooser(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Cancelling by back press runs CancelListener; touches outside the dialog do not cancel
        // it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(inflater.inflate(R.layout.registration_dialog, null))
                .setOnCancelListener(new CancelListener(this))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setInverseBackgroundForced(true);

        // If an account is created during this process, this callback will
        // update the account list and show the dialog again.
        AccountsUpdateListener accountsUpdated =
                new AccountsUpdateListener(this, dialog, activity);
        // With false the listener is not called immediately with the current accounts, only on
        // later changes.
        this.accountManager.addOnAccountsUpdatedListener(accountsUpdated, null, false);

        // Remove the account update listener when the dialog is dismissed.
        dialog.setOnDismissListener(new DismissListener(this, accountsUpdated));

        // The views are looked up after show(), once the dialog has built its content.
        dialog.show();

        TextView eulaView = (TextView) dialog.findViewById(R.id.registration_dialog_eula);
        eulaView.setMovementMethod(LinkMovementMethod.getInstance());

        final RadioGroup accountHolder = (RadioGroup) dialog.findViewById(R.id.registration_dialog_accounts_holder);
        final TextView begin = (TextView) dialog.findViewById(R.id.registration_dialog_begin);
        begin.setOnClickListener(new BeginClickListener(this, accountHolder, begin, activity, dialog));

        for (int i = 0; i < this.accounts.length; i++) {
            RadioButton cell = (RadioButton) inflater
                    .inflate(R.layout.registration_dialog_cell, accountHolder, false);
            cell.setText(this.accounts[i].name);
            // The tag carries the Account back to BeginClickListener.
            cell.setTag(this.accounts[i]);
            accountHolder.addView(cell);
        }

        View addAccount = inflater.inflate(
                R.layout.registration_dialog_add_account_cell, accountHolder, false);
        addAccount.setOnClickListener(new AddAccountClickListener(this, activity));
        // The add-account view always goes last, after every account cell.
        accountHolder.addView(addAccount);

        // Preselects the first account so Begin works without a choice.
        if (this.accounts.length > 0) {
            ((RadioButton) accountHolder.getChildAt(0)).setChecked(true);
        }

        // With no accounts Begin is disabled and shows an apology text; with one, the heading
        // changes to single-email wording.
        if (this.accounts.length == 0) {
            begin.setEnabled(false);
            begin.setText(R.string.registration_dialog_sorry);
        } else if (this.accounts.length == 1) {
            TextView chooseEmail = (TextView) dialog.findViewById(R.id.registration_dialog_choose_email);
            chooseEmail.setText(R.string.registration_dialog_single_email);
        }
    }

    public final void authenticate(Activity activity, AuthListener authListener, boolean promptUser) {
        ThreadUtils.assertMainThread();
        // The listener is queued before either early return, so it still receives the result of a
        // later flow.
        this.pendingListeners.add(authListener);
        // Without prompting and with no saved account, nothing starts; the listener waits for a
        // flow started elsewhere.
        if (!promptUser && this.account == null) {
            return;
        }
        if (this.authInProgress) {
            return;
        }
        this.authInProgress = true;
        Account userAccount = this.account;
        if (userAccount == null && this.accounts.length == 1) {
            userAccount = this.accounts[0];
        }
        // Whenever no saved account exists the chooser is shown, even with only one account;
        // fetchToken runs only for the saved account.
        if (this.account == null) {
            showAccountChooser(activity);
        } else {
            fetchToken(activity, userAccount);
        }
    }
}
