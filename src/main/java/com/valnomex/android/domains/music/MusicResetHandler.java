/*
 * Music action handler that ignores its arguments and resets the shared MusicPlayer each time an
 * action is handled.
 */
package com.valnomex.android.domains.music;

import android.content.Context;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.DomainActionHandler;

public final class MusicResetHandler extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        MusicPlayer.getInstance().reset();
    }
}
