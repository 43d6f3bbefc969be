/*
 * Music action handler that ignores the context and the response, and stops playback on the shared
 * player each time an action is handled.
 */
package com.valnomex.android.domains.music;

import android.content.Context;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.DomainActionHandler;

public final class MusicPlaybackStopHandler extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        MusicPlayer.getInstance().stopPlayback();
    }
}
