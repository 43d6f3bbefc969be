/*
 * Completes sign-in once the Valnomex service answers the phone registration, reaching the
 * activity through its parent GoogleAuthCallback. On success it closes the progress dialog,
 * unlocks the tabs, stores the Google account in the account session and under the GoogleAccount
 * preference, starts the app's services, and records success. On error it shows the message,
 * closes the activity and records a failure.
 */
package com.valnomex.android.run;

import android.accounts.Account;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.AnalyticsUserId;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.RegistrationFailureEvent;
import com.valnomex.android.analytics.events.RegistrationSuccessEvent;
import com.valnomex.android.networking.RegistrationListener;

import org.valnomex.analytics.UserRegistered;
import org.valnomex.analytics.error.UserRegistrationFailed;

final class RegistrationCallback implements RegistrationListener {
	final GoogleAuthCallback parent;
	final Account account;

	RegistrationCallback(GoogleAuthCallback parent, Account account) {
		this.parent = parent;
		this.account = account;
	}

    // RegistrationListener implementation
    @Override
    public final void onRegistered(String status, String type) {
	    // The status and type arguments are not read; any call here is treated as success.
	    parent.activity.progressDialog.dismiss();
	    parent.activity.unlockTabs();

	    // Remember the account that was registered
	    parent.activity.accountSession.account = account;
	    SharedPreferences preferences = parent.activity.accountSession.preferences;
	    // apply updates the in-memory preferences at once and writes to disk in the background.
	    preferences.edit().putString("GoogleAccount", account.name).apply();

	    // Start all services.
	    AppSetup setup = AppSetup.getInstance(parent.activity);
	    // Services start only after the account is stored in the session and preferences, so
	    // anything they read there already sees it.
	    setup.registerServices();
	    MixpanelTracker.trackEvent(new RegistrationSuccessEvent());
		if (AnalyticsState.isEnabled()) {
			parent.activity.trackEvent(new UserRegistered(AnalyticsUserId.getUserId(parent.activity)));
		}
    }

    @Override
    public final void onError(String error) {
    	Log.e(ValnomexMainActivity.logTag, "RegistrationListener: onError");
    	Toast.makeText(parent.activity, "An error occurred during registration: " + error, Toast.LENGTH_LONG).show();
    	// The same error text is shown to the user and sent to both trackers.
    	parent.activity.finish();

    	MixpanelTracker.trackEvent(new RegistrationFailureEvent("registrationListenerError", error));
		if (AnalyticsState.isEnabled()) {
			parent.activity.trackEvent(new UserRegistrationFailed(error));
		}
    }
}
