package com.valnomex.android.domains.music;

import android.content.Context;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.DomainHandler2;

/**
 * Stops playback on the shared player; the response is not read.
 */
public final class MusicPlaybackStopHandler extends DomainHandler2 {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        MusicPlayer.getInstance().stopPlayback();
    }
}
