package com.valnomex.android.domains.share;

import android.view.View;

/**
 * Base click listener for the share buttons. The constructor builds each channel's text from one
 * ShareData, and onClick asks that ShareData for its share URL before a subclass sends the text.
 * The package-private fields are what the subclasses read.
 */
public abstract class BaseShareListener implements View.OnClickListener {
	
	private final String TAG = BaseShareListener.class.getSimpleName();
	
	String shareUrl;
	private final String defaultText;
	String twitterText;
	String emailBody;
	String smsText;
	String shareTitle;
	private final ShareData shareInfo;
	
	
	public BaseShareListener(ShareData shareInfo) {
		this.shareInfo = shareInfo;
		// Every text is built from this one link based on the share id, and ShareData always
		// supplies a non-empty id.
		this.shareUrl = String.format("http://share.valnomex.com/%s", this.shareInfo.getShareId());
		defaultText = String.format("");
		this.twitterText = String.format("Found on #Valnomex: %s", this.shareUrl);
		this.emailBody = String.format("I'd like to share this %s with you:\n\n%s\n\nDon't have Valnomex?  Click here to download from the Android Play Store: http://maluu.ba/play", this.shareInfo.getDescription(), this.shareUrl);
		this.smsText = String.format("Check out what I've found using Valnomex: %s! %s", this.shareInfo.getTitle(), this.shareUrl);
		this.shareTitle = String.format("%s", this.shareInfo.getTitle());
	}

	@Override
    public void onClick(View view) {
		// startShare requests the URL only once per ShareData, so repeated clicks, or several
		// listeners on the same data, send one request.
		this.shareInfo.startShare();
    }
	
}
