/*
 * Binder returned from MusicService.onBind, holding a reference to that service instance.
 */
package com.valnomex.android.domains.music;

import android.os.Binder;

public final class MusicServiceBinder extends Binder {
    final MusicService service;

    public MusicServiceBinder(MusicService ms) {
        this.service = ms;
    }
}
