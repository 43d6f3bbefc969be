package com.valnomex.android.domains.music;

import android.content.Context;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.DomainHandler2;

/**
 * Resets the shared music player whatever the response contains.
 */
public final class MusicResetHandler extends DomainHandler2 {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        MusicPlayer.getInstance().reset();
    }
}
