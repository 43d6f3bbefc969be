/*
 * Touch listener that reports every touch as handled, so the tab's progress bar cannot be dragged
 * or tapped.
 */
package com.valnomex.android.domains.music;

import android.view.MotionEvent;
import android.view.View;

final class SeekBarTouchBlocker implements View.OnTouchListener {
    final MusicPlayerTab tab;

    SeekBarTouchBlocker(MusicPlayerTab mpt) {
        this.tab = mpt;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
