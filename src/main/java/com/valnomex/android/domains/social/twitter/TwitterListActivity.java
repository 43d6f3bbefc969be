/*
 * Network calls run on a plain background thread, and the names are passed back with
 * runOnUiThread, where they become the list's adapter. Until the load finishes, the list has no
 * adapter.
 */
package com.valnomex.android.domains.social.twitter;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists Twitter's trends, or with EXTRA_FOLLOWERS the user's followers, loaded off the UI thread.
 */
public class TwitterListActivity extends ListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean followers = getIntent().getBooleanExtra("TwitterListActivity.EXTRA_FOLLOWERS", false);
        setTitle(followers ? "followers on twitter" : "trending on twitter");
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> loaded;
                try {
                    // The activity is passed as the Context so TwitterClient can read the
                    // twitterUrl setting.
                    loaded = followers ? TwitterClient.followers(TwitterListActivity.this) : TwitterClient.trends(TwitterListActivity.this);
                } catch (Exception e) {
                    // An unreachable or refusing service leaves the list empty.
                    loaded = new ArrayList<String>();
                }
                // Copied to a final local so the inner Runnable can capture it.
                final List<String> names = loaded;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter must be set on the UI thread, hence the hop back from the
                        // worker.
                        setListAdapter(new ArrayAdapter<String>(TwitterListActivity.this, android.R.layout.simple_list_item_1, names));
                    }
                });
            }
        }).start();
    }
}
