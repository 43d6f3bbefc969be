package com.valnomex.android.domains.music;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainHandler;

/**
 * Plays the next song before opening the player, so the screen shows it from the start.
 */
public class MusicNextDomain extends DomainHandler {
    @Override
    public final void handle(Context context) {
        MusicPlayer.getInstance().playNext(true);

        Intent intent = new Intent(context, MusicActivity.class);
        // Marks the launch as coming from a touch rather than a voice response.
        intent.putExtra("EXTRA_START_BY_TOUCH", true);
        context.startActivity(intent);
    }
}
