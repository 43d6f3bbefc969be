/*
 * Click handler for the domains fragment's speak button: it starts the speech-recognition overlay
 * activity from the fragment's activity.
 */
package com.valnomex.android.run;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.asr.AsrOverlay;

final class SpeakButtonListener implements View.OnClickListener {
	final MainDomainsFragment fragment;

	SpeakButtonListener(MainDomainsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// start the asr overlay activity
		Intent i = new Intent(fragment.getActivity(), AsrOverlay.class);
		fragment.startActivity(i);
	}
}
