/*
 * Reopens the music screen and resumes playback only when the player singleton exists and reports
 * itself active.
 */
package com.valnomex.android.domains.music;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class MusicResumeDomain extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        startDomainActivity(MusicActivity.class, context, response);
        // If the player is missing or inactive, only the screen opens and no playback call is
        // made.
        if (MusicPlayer.getInstance() != null && MusicPlayer.getInstance().isActive()) {
            MusicPlayer.getInstance().resume();
        }
    }
}
