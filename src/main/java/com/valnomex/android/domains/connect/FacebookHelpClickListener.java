/*
 * Opens the shared detail screen for the Facebook help row, passing the adapter's Facebook hint
 * list, the Facebook help icon and the title "facebook" as extras.
 */
package com.valnomex.android.domains.connect;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.R;

final class FacebookHelpClickListener implements View.OnClickListener {
    final SocialHelpAdapter adapter;

    FacebookHelpClickListener(SocialHelpAdapter adapter) {
        this.adapter = adapter;
    }
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, SocialDetailActivity.class);
        intent.putExtra("EXTRA_DETAIL_HELP_LIST", adapter.facebookHints);
        intent.putExtra("EXTRA_DETAIL_HELP_ICON", R.drawable.help_facebook);
        intent.putExtra("EXTRA_DETAIL_HELP_TITLE", "facebook");
        adapter.context.startActivity(intent);
    }
}
