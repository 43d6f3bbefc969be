package com.valnomex.android.domains.social.twitter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.valnomex.android.R;

/**
 * The Twitter sign-in step. Signing in is Twitter's own service and is not offered here: with a
 * session the screen in SOCIAL_AFTER_LOGIN_INTENT opens, without one the user is told so.
 */
public class TwitterLoginActivity extends Activity {
    /**
     * Shared by all instances for the life of the process; empty means not signed in.
     */
    static String accessToken = "";

    static String getAccessToken() {
        return accessToken;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A token shorter than two characters counts as no session.
        if (accessToken != null && accessToken.length() >= 2) {
            startActivity((Intent) getIntent().getParcelableExtra("SOCIAL_AFTER_LOGIN_INTENT"));
        } else {
            Toast.makeText(this, R.string.social_twitter_not_signed_in, Toast.LENGTH_LONG).show();
        }
        // Finishes in both cases, so this screen never stays on the back stack.
        finish();
    }
}
