/*
 * Reacts to the three outcomes of the Google account sign-in. A received token pair goes to the
 * activity's network session to register the phone, with a RegistrationCallback that carries this
 * object and the account on to the next step. Cancellation or an error closes the activity and
 * records a registration failure with Mixpanel, and also with the app's own analytics when that is
 * enabled.
 */
package com.valnomex.android.run;

import android.accounts.Account;
import android.util.Log;
import android.widget.Toast;

import com.valnomex.android.account.AuthListener;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.RegistrationFailureEvent;
import com.valnomex.android.networking.RegisterPhoneMessage;

import org.valnomex.analytics.error.GoogleAuthenticatorCanceled;
import org.valnomex.analytics.error.GoogleAuthenticatorError;

/**
 * Handles the Google sign-in result; on success it registers the phone with the Valnomex service,
 * on cancel or error it closes the activity.
 */
final class GoogleAuthCallback implements AuthListener {
	final ValnomexMainActivity activity;

	GoogleAuthCallback(ValnomexMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTokenReceived(Account account, String accessToken, String idToken) {
		// The third message argument is always an empty string here; the account itself is not
		// sent but kept in the callback so it can be saved once registration succeeds.
		activity.networkSession.registerPhone(new RegisterPhoneMessage(accessToken, idToken, ""),
				new RegistrationCallback(this, account));
	}

	@Override
	public final void onCancelled() {
		// finish() only schedules the close, so the tracking calls below still run.
		activity.finish();

		MixpanelTracker.trackEvent(new RegistrationFailureEvent("googleAuthenticatorCanceled", ""));
		if (AnalyticsState.isEnabled()) {
    		activity.trackEvent(new GoogleAuthenticatorCanceled());
    	}
	}

	@Override
	public final void onAuthError(Throwable error) {
		Log.e(ValnomexMainActivity.logTag, "GoogleAuthenticator.Callback: onError");
		error.printStackTrace();
		Toast.makeText(activity, "An error occurred during registration.", Toast.LENGTH_LONG).show();
		activity.finish();

		// The same string form of the error feeds both the Mixpanel event and the app's own error
		// event.
		final String errorString = String.valueOf(error);
		MixpanelTracker.trackEvent(new RegistrationFailureEvent("googleAuthenticatorError", errorString));
		if (AnalyticsState.isEnabled()) {
    		activity.trackEvent(new GoogleAuthenticatorError(errorString));
    	}
	}
}
