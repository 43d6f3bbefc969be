/*
 * Empties the shared debug request log when the header's clear button is pressed, and the log then
 * calls onChanged on its listeners.
 */
package com.valnomex.android.debug;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    final HeaderFragment fragment;

    ClearClickListener(HeaderFragment headerFragment) {
        this.fragment = headerFragment;
    }

    @Override
    public final void onClick(View view) {
        DebugRequestLog.getInstance().clearEntries();
    }
}
