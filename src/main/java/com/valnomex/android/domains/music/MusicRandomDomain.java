/*
 * Starts shuffled playback of the whole library: it opens the music screen, builds a RANDOM-mode
 * playlist, loads it into the MusicPlayer singleton under the name "All Songs", and turns shuffle
 * on before playing.
 */
package com.valnomex.android.domains.music;

import android.content.Context;
import android.util.Pair;

import com.valnomex.android.domains.DomainActionHandler;

import java.util.ArrayList;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class MusicRandomDomain extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        startDomainActivity(MusicActivity.class, context, response);
        
        MusicPlayer playlist = MusicPlayer.getInstance();
        Pair<MusicPlayMode, String> pair = new Pair<MusicPlayMode, String>(MusicPlayMode.RANDOM, "");
        // The RANDOM mode is paired with an empty string, so no filter term is passed to the
        // builder.
        final ArrayList<MusicSong> list = MusicPlaylistBuilder.build(pair);

        //Populate the active play list
        playlist.setPlaylistName("All Songs");
        // The player is reset before the new songs are loaded, so loading starts from a cleared
        // player.
        playlist.reset();
        playlist.loadSongs(list, context);

        // Set random and then start a fresh new play
        playlist.toggleShuffle();
        // Whatever toggleShuffle leaves behind, setShuffle(true) is applied last, so play() starts
        // with shuffle requested on.
        playlist.setShuffle(true);

        playlist.play();
    }
}
