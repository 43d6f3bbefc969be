/*
 * Watches each page load in the Foursquare login web view for a URL containing "#access_token=".
 * When found, it stores everything after that marker in the static
 * FoursquareLoginActivity.accessToken and tells the activity to launch the next screen.
 */
package com.valnomex.android.domains.social.foursquare;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Picks the access token out of the OAuth redirect URL
 */
final class AuthWebViewClient extends WebViewClient {
    final FoursquareLoginActivity activity;

    AuthWebViewClient(FoursquareLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        final String hashTag = "#access_token=";
        int accessTokenIndex = url.indexOf(hashTag);
        if (accessTokenIndex >= 0) {
            // Everything up to the end of the URL is taken, for example "...#access_token=abc"
            // gives "abc"; this happens as the redirect page starts, before it loads.
            FoursquareLoginActivity.accessToken = url.substring(accessTokenIndex + hashTag.length(), url.length());
            this.activity.launchNextIntent();
        }
    }
}
