/*
 * Background job that scans music on external storage, attaches each song's genre, refills the
 * shared song list and posts that list to the sync service. First it maps song ids to genre names
 * by listing all genres and querying the member songs of each. Then it reads every music row into
 * a MusicSong and tells the library the songs are loaded. Finally it sends title, artist, album
 * and genre for each song in one syncSongData request. It runs off the main thread through
 * MusicService's executor and reads that service's networking client.
 */
package com.valnomex.android.domains.music;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.valnomex.service.context.SongData;
import org.valnomex.service.context.SyncSongDataInput;
import org.valnomex.service.context.SyncSongDataParams;
import org.valnomex.sync.client.SyncServiceClient;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

final class MusicSongSyncTask implements Runnable {
    final MusicService service;
    private ContentResolver contentResolver;

    public MusicSongSyncTask(MusicService ms, ContentResolver cr) {
        this.service = ms;
        this.contentResolver = cr;
    }

    /**
     * Fills genresById with genre id to name from the cursor and closes it. It then queries each
     * genre's members URI and maps every member song id to that genre's name. A song in several
     * genres keeps the name from whichever genre is visited last, in HashMap key order.
     */
    private Map<Long, String> loadGenreNames(Map<String, String> genresById, Cursor genresCursor, Uri genresUri, String genreId, String genreName, String genreMembers) {
        if (genresCursor != null) {
            while (genresCursor.moveToNext()) {
                genresById.put(genresCursor.getString(genresCursor.getColumnIndex(genreId)), genresCursor.getString(genresCursor.getColumnIndex(genreName)));
                genresCursor.getString(genresCursor.getColumnIndex(genreName));
            }
            genresCursor.close();
        }
        Map<Long, String> songReference = new HashMap<>();
        StringBuilder uriString = new StringBuilder();
        for (String genre : genresById.keySet()) {
            // For genre id 7, this builds the genres URI followed by /7/members.
            uriString.append(genresUri.toString()).append("/").append(genre).append("/").append(genreMembers);
            String uriString2 = uriString.toString();
            // The builder is cleared after each use so one URI does not run into the next.
            uriString.delete(0, uriString.length());
            Cursor methodCursor = this.contentResolver.query(Uri.parse(uriString2), null, null, null, null);
            String name = genresById.get(genre);
            // A null cursor skips that genre, so its songs get no genre entry.
            if (methodCursor != null) {
                while (methodCursor.moveToNext()) {
                    songReference.put(Long.valueOf(methodCursor.getLong(methodCursor.getColumnIndex("_id"))), name);
                }
                methodCursor.close();
            }
        }
        return songReference;
    }

    @Override
    public final void run() {
        Uri uriGenre = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
        Uri uriSong = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projectionSong = {"_id", "album", "artist", "_data", "duration", "title", "track", "album_id"};
        // Only rows flagged as music are read, with just the columns a MusicSong needs.
        Cursor songCursor = this.contentResolver.query(uriSong, projectionSong, "is_music=1", null, null);
        Cursor genreCursor = this.contentResolver.query(uriGenre, null, null, null, null);
        Map<Long, String> songReference = loadGenreNames(new HashMap<>(), genreCursor, uriGenre, "_id", "name", "members");
        MusicPlaylistBuilder.songs.clear();
        while (songCursor.moveToNext()) {
            // Id and duration are parsed from strings, so a null or non-numeric value
            // throws and ends the whole scan.
            long id = Long.parseLong(songCursor.getString(songCursor.getColumnIndex("_id")));
            String album = songCursor.getString(songCursor.getColumnIndex("album"));
            String artist = songCursor.getString(songCursor.getColumnIndex("artist"));
            String path = songCursor.getString(songCursor.getColumnIndex("_data"));
            long duration = Long.parseLong(songCursor.getString(songCursor.getColumnIndex("duration")));
            String unknown = "unknown";
            String title = songCursor.getString(songCursor.getColumnIndex("title"));
            int track = songCursor.getInt(songCursor.getColumnIndex("track"));
            // album_id is parsed separately, so a bad value leaves -1 for that song instead of
            // stopping the scan.
            long albumId = -1;
            try {
                albumId = Long.parseLong(songCursor.getString(songCursor.getColumnIndex("album_id")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Songs missing from the genre map get "Unknown".
            String genre = "Unknown";
            if (songReference.containsKey(Long.valueOf(id))) {
                genre = songReference.get(Long.valueOf(id));
            }
            // The list is cleared before the scan, so running this task again does not add songs twice.
            MusicPlaylistBuilder.songs.add(new MusicSong(id, album, artist, path, duration, unknown, genre, title, track, albumId));
        }
        // The library is told once the list is fully rebuilt, so the local list is ready before
        // the network call.
        MusicSongLibrary.getInstance().onSongsLoaded();
        SyncServiceClient syncServiceClient = this.service.networking.getSyncClient();
        ArrayList<SongData> songList = new ArrayList<>();
        // Sends every song in the shared list.
        for (MusicSong song : MusicPlaylistBuilder.songs) {
            songList.add(new SongData(song.title, song.artist, song.album, song.genre));
        }
        SyncSongDataParams params = new SyncSongDataParams();
        params.input = new SyncSongDataInput(songList);
        // The same request info goes into the params body and into the postContext call.
        params.requestInfo = DelegateClient.createRequestInfo();
        syncServiceClient.postContext("syncSongData", JsonUtils.toJson(params), params.requestInfo);
    }
}
