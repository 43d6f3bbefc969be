/*
 * Opens the shared detail screen for the Foursquare help row, passing the adapter's Foursquare
 * hint list, the Foursquare help icon and the title "foursquare" as extras.
 */
package com.valnomex.android.domains.connect;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.R;

final class FoursquareHelpClickListener implements View.OnClickListener {
    final SocialHelpAdapter adapter;

    FoursquareHelpClickListener(SocialHelpAdapter adapter) {
        this.adapter = adapter;
    }
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, SocialDetailActivity.class);
        intent.putExtra("EXTRA_DETAIL_HELP_LIST", adapter.foursquareHints);
        intent.putExtra("EXTRA_DETAIL_HELP_ICON", R.drawable.help_foursquare);
        intent.putExtra("EXTRA_DETAIL_HELP_TITLE", "foursquare");

        adapter.context.startActivity(intent);
    }
}
