/*
 * Makes sure the shared Facebook session is valid, first restoring a saved token and expiry from
 * default preferences, and asks the user to authorize only if that is not enough. It then carries
 * out what the launching intent asked for: it may start the birthday sync service, then either
 * open a feed dialog to share a URL or start a follow-up intent and close. Without a valid
 * session, authorize runs and FacebookLoginListener later calls completeLogin(true); otherwise
 * completeLogin(false) runs at once. onActivityResult must forward to authorizeCallback for
 * authorize to finish.
 */
package com.valnomex.android.domains.social.facebook;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.valnomex.android.activity.OverlayActivity;

public class FacebookLoginActivity extends OverlayActivity {
	/**
	 * Set only in onCreate when the session starts out invalid; authorize runs only on that path,
	 * so FacebookLoginListener always finds it set.
	 */
	SharedPreferences preferences;
		
	private final static String[] permissions =
		new String[] {"friends_birthday", "user_birthday", "publish_stream", "user_photos", "friends_photos", "read_friendlists", "friends_online_presence", "status_update", "read_stream", "user_photos"};
	
	/**
	 * One session shared by every instance and by getAccessToken(), so a login here serves later posts.
	 */
	static com.facebook.android.Facebook session = new com.facebook.android.Facebook("YOUR_FACEBOOK_APP_ID");
	
	protected final static String TAG = FacebookLoginActivity.class.getSimpleName();
	
	/**
	 * Null until the first completed login in this process, then true.
	 */
	private static Boolean loggedIn = null;
		
   @Override
   protected void onDestroy() {
      super.onDestroy();
   }
   
   void completeLogin(boolean freshToken) {
		// Skips all follow-up work when the activity is already closing.
		if (!isFinishing()) {
	   		FacebookLoginActivity.loggedIn = true;
	   		
	   		// Syncs birthdays only if the caller asked for it, and only when the token is new or
	   		// no sync has finished yet.
	   		if ((freshToken || !FacebookSyncService.isSynced(FacebookLoginActivity.this)) && getIntent().getBooleanExtra("FacebookActivity.EXTRA_SYNC_BIRTHDAYS", false)) {
				startService(new Intent(FacebookLoginActivity.this, FacebookSyncService.class));
			}
			
			final String shareUrl = getIntent().getStringExtra("FacebookActivity.EXTRA_SHARE_URL");
			
			if (shareUrl != null) {
				
				final Bundle parameters = new Bundle();
				parameters.putString("link", shareUrl);
				
				// The activity stays open while the feed dialog shows; LoginFinishListener closes
				// it however the dialog ends.
				session.dialog(FacebookLoginActivity.this, "feed", parameters, new LoginFinishListener(FacebookLoginActivity.this));
			}
			else {
			
				final Intent postLoginIntent = (Intent) getIntent().getParcelableExtra("FacebookActivity.EXTRA_POST_LOGIN_INTENT");
				
				if (postLoginIntent != null) {
					startActivity(postLoginIntent);
				}
				
				finish();
			}
		}
	}
	
   @Override
   public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
		
		// Restores the stored token and expiry only when the session is not already valid; an
		// expiry of 0 means none was saved.
		if (!session.isSessionValid()) {
			preferences = PreferenceManager.getDefaultSharedPreferences(this);
			
			String token = preferences.getString("FacebookLoginActivity.token", null);
			
			long expires = preferences.getLong("FacebookLoginActivity.token_expires", 0);
			
			if (token != null) {
				session.setAccessToken(token);
			}
			
			if (expires != 0) {
				session.setAccessExpires(expires);
			}
		}
	        
		// Checked again because the restored token may be missing or expired.
		if (!session.isSessionValid()) {
			session.authorize(FacebookLoginActivity.this, permissions, new FacebookLoginListener(FacebookLoginActivity.this));
		}
		else {
			completeLogin(false);
		}	
 }
	    
 public static String getAccessToken() {
	 return session.getAccessToken();
 }	

 @Override
 public void onActivityResult(int requestCode, int resultCode, Intent data) {
     super.onActivityResult(requestCode, resultCode, data);
     
     // Hands the result to the Facebook SDK so the authorize flow started in onCreate can complete
     // and call its listener.
     session.authorizeCallback(requestCode, resultCode, data);
 }
}
