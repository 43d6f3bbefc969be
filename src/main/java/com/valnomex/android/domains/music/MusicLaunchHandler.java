package com.valnomex.android.domains.music;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainHandler;

/**
 * Stops playback and opens the music screen from a touch, which gives the two-tab layout.
 */
public class MusicLaunchHandler extends DomainHandler {
    @Override
    public final void handle(Context context) {
        MusicPlayer.getInstance().stopPlayback();
        // Prepares the library before the activity starts, so the tabs find it ready.
        MusicPlayer.getInstance().prepareLibrary();
        Intent i = new Intent(context, MusicActivity.class);
        i.putExtra("EXTRA_START_BY_TOUCH", true);
        context.startActivity(i);
    }
}
