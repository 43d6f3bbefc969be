/*
 * Opens the mobile Wikipedia page for the fragment's article title in a browser view. The title is
 * percent-encoded, so spaces become %20, and it is read at click time.
 */
package com.valnomex.android.domains.knowledge;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WikipediaClickListener implements View.OnClickListener {

    final WikipediaFragment fragment;

    WikipediaClickListener(WikipediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Uri wikiPage = Uri.parse("https://en.m.wikipedia.org/wiki/" +
                                         Uri.encode(fragment.wikiOutput.getTitle()));
        Intent i = new Intent(Intent.ACTION_VIEW, wikiPage);
        fragment.startActivity(i);
    }
}
