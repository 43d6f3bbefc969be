/*
 * The edit box is filled from the MESSAGE extra. A tap disables the button and posts the edited
 * text through TwitterClient on a worker thread. Back on the UI thread, the button shows posted or
 * failed, and the activity finishes a second later. The text is read on the UI thread before the
 * thread starts, so edits made after the tap are not sent.
 */
package com.valnomex.android.domains.social.twitter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;

/**
 * Tweets the message given in the MESSAGE extra, after the user may edit it, then closes.
 */
public class TwitterTweetActivity extends OverlayActivity {
    EditText messageInput;
    Button tweetButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_twitter_tweet_activity);

        messageInput = (EditText) findViewById(R.id.social_twitter_tweet_edit_text);
        tweetButton = (Button) findViewById(R.id.social_twitter_tweet_button);
        // A missing extra gives null, which leaves the box empty.
        messageInput.setText(getIntent().getStringExtra("MESSAGE"));
        tweetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so one tap posts one tweet.
                tweetButton.setEnabled(false);
                tweetButton.setText(R.string.social_twitter_posting);
                // Read here because views may only be touched on the UI thread, not from the
                // worker.
                final String message = messageInput.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean tweeted;
                        try {
                            TwitterClient.tweet(TwitterTweetActivity.this, message);
                            tweeted = true;
                        } catch (Exception e) {
                            tweeted = false;
                        }
                        final int result = tweeted ? R.string.social_twitter_posted : R.string.social_twitter_failed;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs inside runOnUiThread because the worker thread must not
                                // change the button.
                                tweetButton.setText(result);
                                // The result stays on screen for a second.
                                tweetButton.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Finishes whether the tweet succeeded or failed.
                                        finish();
                                    }
                                }, 1000);
                            }
                        });
                    }
                }).start();
            }
        });
    }
}
