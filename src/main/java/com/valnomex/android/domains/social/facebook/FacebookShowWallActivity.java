/*
 * Activity without a layout that opens the user's own Facebook profile and finishes at once.
 */
package com.valnomex.android.domains.social.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookShowWallActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		FacebookLauncher.openOwnProfile(this);
		
		finish();
	}
}
