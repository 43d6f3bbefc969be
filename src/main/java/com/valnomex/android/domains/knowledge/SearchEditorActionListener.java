/*
 * Runs a search with the box's text and input type on every editor action, whatever the action id,
 * and returns true to mark the event handled.
 */
package com.valnomex.android.domains.knowledge;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener{
    final KnowledgeSearchFragment searchFragment;

    SearchEditorActionListener(KnowledgeSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        searchFragment.search(v.getText().toString(), searchFragment.searchBox.getRequestInputType());

        return true;
    }
}
