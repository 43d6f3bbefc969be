/*
 * Handles music search results: it parses the platform response into a MusicSongOutput and
 * resolves it against the song library. If songs match, they are loaded into the shared player,
 * played, and the music screen is opened. If nothing matches, it builds a YouTube search from the
 * song, artist and album fields instead. Subclasses add no behaviour of their own.
 */
package com.valnomex.android.domains.music;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.service.music.MusicSongOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Plays the songs of the device library that match the query.
 * The search is accessed through MusicSongLibrary getInstance().
 * <p/>
 * If no song matches, a YouTube search for the query is opened instead.
 */
public abstract class MusicSearchDomain extends DomainActionHandler {
    /**
     * The validator that receives every raw response through handleResponse before any action is
     * taken.
     */
    private ResponseHandler responseHandler = new MusicSongResponseValidator();
    /**
     * The library singleton is captured once when the handler is constructed and is used only to
     * resolve queries.
     */
    private MusicSongResolver typeResolver = MusicSongLibrary.getInstance();
    private MusicPlayer playlist = MusicPlayer.getInstance();

    @Override
    public final void handleResponse(ValnomexResponse response) {
        responseHandler.onResponse(response);
    }

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        // Both the resolver and the YouTube fallback read this parsed output, so it is extracted
        // once and shared.
        MusicSongOutput songInput = JsonUtils.extractPlatformResponse(response, MusicSongOutput.class);
        final List<MusicSong> songs = typeResolver.resolve(songInput);
        // A null list and an empty list from the resolver are treated the same way and both lead
        // to the YouTube fallback.
        if (songs == null || songs.size() == 0) {
            // Give them YouTube if possible

            // Construct a youtube search query
            List<String> searchTerms = new ArrayList<String>();
            // Only non-null fields are added, in the order song, artist, album, and genre is never
            // used. For example, song "Yellow" with album "Parachutes" and no artist gives the
            // terms "Yellow" and "Parachutes", joined with a space.
            if (songInput.getSong() != null) {
                searchTerms.add(songInput.getSong());
            }
            if (songInput.getArtist() != null) {
                searchTerms.add(songInput.getArtist());
            }
            if (songInput.getAlbum() != null) {
                searchTerms.add(songInput.getAlbum());
            }
            final String query = StringUtils.join(searchTerms, " ");

            // If anyEmpty reports the joined query as empty, for example when all three fields are
            // null, an IllegalArgumentException reaches the caller and no browser opens.
            if (!StringUtils.anyEmpty(query)) {
                // About to send the request to YouTube
                String uri = "http://www.youtube.com/results?search_query=" + Uri.encode(query);
                // Uri.encode percent-escapes the spaces and reserved characters, so the query
                // survives as one search_query parameter.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, because
                // Android refuses to start an activity from such a context without it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                throw new IllegalArgumentException("No searchable fields, not searching YouTube");
            }
        } else {
            // The player is reset, loaded and started before the screen opens, which is the
            // opposite order from the random and resume handlers.
            playlist.reset();
            playlist.loadSongs(songs, context); 
            playlist.play();
            
            startDomainActivity(MusicActivity.class, context, response);
        }
    }
}
