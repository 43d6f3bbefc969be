package com.valnomex.android.domains.social.foursquare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valnomex.android.R;

@SuppressLint("SetJavaScriptEnabled")
public class FoursquareLoginActivity extends Activity {
    /**
     * Shared by all instances and kept for the life of the process; an empty value means not
     * logged in.
     */
    static String accessToken = "";

    public static String getAccessToken() {
        return accessToken;
    }

    final void launchNextIntent() {
        finish();
        Intent nextIntent = (Intent) getIntent().getParcelableExtra("SOCIAL_AFTER_LOGIN_INTENT");
        startActivity(nextIntent);
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // launch the next screen right away if we already have an access token
        if (accessToken != null && accessToken.length() >= 2) {
            // The activity is already finishing, so the rest of onCreate is skipped and the web
            // view is not loaded.
            launchNextIntent();
            return;
        }
        setContentView(R.layout.activity_webview);
        WebView webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new AuthWebViewClient(this));

        // The token comes back in the redirect URL fragment, which AuthWebViewClient reads.
        String authURL = "https://foursquare.com/oauth2/authenticate?client_id=YOUR_FOURSQUARE_CLIENT_ID&response_type=token&redirect_uri=http://www.redirect.example";
        webView.loadUrl(authURL);
    }
}
