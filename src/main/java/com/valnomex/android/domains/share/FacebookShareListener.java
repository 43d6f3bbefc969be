package com.valnomex.android.domains.share;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.ShareEvent;
import com.valnomex.android.domains.social.facebook.FacebookLoginActivity;

/**
 * Facebook sharing goes through the app's own login activity, which receives the URL and tracking
 * detail as extras.
 */
public class FacebookShareListener extends BaseShareListener {
	private static final String TAG = FacebookShareListener.class.getSimpleName();

	private final Context context;

	/**
	 * Constructor that takes in the data to share and the OnClickListeners UI context.
	 *  
	 * @param context
	 * 		The UI {@link Context}, used to launch the Facebook login activity
	 * @param shareInfo
	 * 		The {@link ShareData} that has the data to share.
	 */
	public FacebookShareListener(Context context, ShareData shareInfo) {
		super(shareInfo);
		this.context = context;
	}

	@Override
    public void onClick(View view) {
		// The superclass call starts the one-time share URL request before the screen opens.
		super.onClick(view);
		shareOnFacebook(context, shareUrl, "shareButton");
       
		// Analytics
		MixpanelTracker.trackEvent(new ShareEvent("FACEBOOK"));
    }
	
	/**
	 * A static method to launch the facebook share UI with given params.
	 * 
	 * @param context
	 * 		The calling UI {@link Context}
	 * @param message
	 * 		The {@link String} URL to share
	 * @param trackingDetail
	 * 		The {@link String} tracking detail, what UI element is sharing?
	 */
	public static void shareOnFacebook(Context context, String message, String trackingDetail) {
		// Any failure to start the activity is logged instead of thrown, so a click never crashes
		// the caller.
		try {
        	Intent intent = new Intent(context, FacebookLoginActivity.class);
        	intent.putExtra("FacebookActivity.EXTRA_SHARE_URL", message);
        	intent.putExtra("FacebookActivity.EXTRA_SHARE_TRACKING_DETAIL", trackingDetail);
			context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "Something went wrong, unable to share facebook message", e);
        }
	}
}
