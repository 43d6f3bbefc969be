/*
 * Starts the AsrOverlay activity when the attached button is clicked, using the fragment's
 * activity as the intent context and launching through the fragment itself.
 */
package com.valnomex.android.timeline.ui;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.asr.AsrOverlay;

final class AsrOverlayClickListener implements View.OnClickListener {

    private final TimelineFragment fragment;

    AsrOverlayClickListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent(fragment.getActivity(), AsrOverlay.class);
        fragment.startActivity(intent);
    }

}
