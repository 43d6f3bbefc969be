/*
 * Turns broadcast actions, matched without regard to case, into player and service commands. A
 * pause request pauses the shared player. A playing notice puts the service in the foreground with
 * a music notification built from the player. A cancel notice leaves the foreground and removes
 * that notification, and other actions are ignored.
 */
package com.valnomex.android.domains.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnomex.android.notification.NotificationHelper;

final class MusicCommandReceiver extends BroadcastReceiver {
    final MusicService service;

    MusicCommandReceiver(MusicService ms) {
        this.service = ms;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equalsIgnoreCase("PAUSE_MUSIC")) {
            MusicPlayer.getInstance().pausePlayback();
        } else if (action.equalsIgnoreCase("MUSIC_IS_PLAYING")) {
            this.service.startForeground(1, NotificationHelper.getInstance(this.service).buildMusicNotification(MusicPlayer.getInstance()));
        } else if (action.equalsIgnoreCase("CANCEL_MUSIC_NOTIFICATION")) {
            this.service.stopForeground(true);
        }
    }
}
