/*
 * Passes each speech result straight to the fragment's search, keeping the input mode that comes
 * with it.
 */
package com.valnomex.android.domains.knowledge;

import com.valnomex.android.view.ResultCallback;

import org.valnomex.service.runtime.common.InputMode;

final class SpeechResultHandler implements ResultCallback {
    final KnowledgeSearchFragment searchFragment;
    SpeechResultHandler(KnowledgeSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onResult(String text, InputMode mode) {
        searchFragment.search(text, mode);
    }
}
