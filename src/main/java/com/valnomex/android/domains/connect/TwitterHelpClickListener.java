/*
 * Opens the shared detail screen for the Twitter help row, passing the adapter's Twitter hint
 * list, the Twitter help icon and the title "twitter" as extras.
 */
package com.valnomex.android.domains.connect;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.R;

final class TwitterHelpClickListener implements View.OnClickListener {
    final SocialHelpAdapter adapter;

    TwitterHelpClickListener(SocialHelpAdapter adapter) {
        this.adapter = adapter;
    }
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, SocialDetailActivity.class);
        intent.putExtra("EXTRA_DETAIL_HELP_LIST", adapter.twitterHints);
        intent.putExtra("EXTRA_DETAIL_HELP_ICON", R.drawable.help_twitter);
        intent.putExtra("EXTRA_DETAIL_HELP_TITLE", "twitter");

        adapter.context.startActivity(intent);
    }
}
