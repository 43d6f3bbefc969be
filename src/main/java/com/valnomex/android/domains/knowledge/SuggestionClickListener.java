/*
 * Treats a tapped suggestion as typed text: it copies the view's text into the search box, then
 * searches it in text input mode. Every view it serves must be a TextView.
 */
package com.valnomex.android.domains.knowledge;

import android.view.View;
import android.widget.TextView;

import org.valnomex.service.runtime.common.InputMode;

final class SuggestionClickListener implements View.OnClickListener {
    final KnowledgeSearchFragment searchFragment;

    SuggestionClickListener(KnowledgeSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onClick(View v) {
        TextView view = (TextView) v;
        searchFragment.searchBox.setText(view.getText());
        searchFragment.search(view.getText().toString(), InputMode.TEXT);
    }
}
