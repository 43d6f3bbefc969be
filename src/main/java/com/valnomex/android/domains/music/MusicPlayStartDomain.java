package com.valnomex.android.domains.music;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainHandler;

/**
 * Resumes playback and then opens the player screen, marked as a touch launch.
 */
public class MusicPlayStartDomain extends DomainHandler {
    @Override
    public final void handle(Context context) {
        MusicPlayer.getInstance().resume();

        Intent intent = new Intent(context, MusicActivity.class);
        intent.putExtra("EXTRA_START_BY_TOUCH", true);
        context.startActivity(intent);
    }
}
