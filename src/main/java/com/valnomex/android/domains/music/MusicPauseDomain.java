package com.valnomex.android.domains.music;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainHandler;

/**
 * Pauses playback and then opens the player screen, marked as a touch launch.
 */
public class MusicPauseDomain extends DomainHandler {
    @Override
    public final void handle(Context context) {
        MusicPlayer.getInstance().pause();

        Intent intent = new Intent(context, MusicActivity.class);
        intent.putExtra("EXTRA_START_BY_TOUCH", true);
        context.startActivity(intent);
    }
}
