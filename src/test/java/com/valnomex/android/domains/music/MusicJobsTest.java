/*
 * Checks that music phrases typed at the launcher pick songs from the device's media store, start
 * MusicPlayer and open MusicActivity. The setup fills the media store with DeviceSongs, registers
 * each song file with Robolectric's shadow media player, clears the static song list and launches
 * MusicService, which reads the songs. Each test then types a phrase and checks the returned
 * screen intent and the singleton player's state. The player outlives a test, so the setup resets
 * its shuffle flag.
 */
package com.valnomex.android.domains.music;

import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.contacts.CommsJobsTest;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.valnomex.service.music.MusicSongOutput;

/** Music requests found among the device's songs and played. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {

    /** The device's media store: three songs, two of them in the genre Jazz. */
    public static final class DeviceSongs extends ContentProvider {
        /**
         * Each row holds a title, an artist and a genre id; the row index serves as the song's _id
         * and its file name.
         */
        private static final String[][] SONGS = {{"So What", "Miles Davis", "1"}, {"Yellow", "Coldplay", "2"}, {"Take Five", "Dave Brubeck", "1"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Genre ids 1 and 2 in the path match the third field of SONGS, so "/genres/1/members"
            // lists songs 0 and 2, So What and Take Five.
            String path = uri.getPath();
            if (path.endsWith("/genres")) {
                MatrixCursor genres = new MatrixCursor(new String[]{"_id", "name"});
                genres.addRow(new Object[]{"1", "Jazz"});
                genres.addRow(new Object[]{"2", "Rock"});
                return genres;
            }
            // A members query gets only an _id column. Other queries get the caller's projection,
            // and the named adds below fill only the columns that projection holds.
            MatrixCursor cursor = new MatrixCursor(path.endsWith("/members") ? new String[]{"_id"} : projection);
            for (int i = 0; i < SONGS.length; i++) {
                if (path.endsWith("/media")) {
                    // The file path /sdcard/Music/i.mp3 must match a path registered in the setup.
                    // A duration of 185000 ms is 185 seconds, shown as 3:05.
                    cursor.newRow().add("_id", "" + i).add("album", "Album").add("artist", SONGS[i][1]).add("_data", "/sdcard/Music/" + i + ".mp3")
                            .add("duration", "185000").add("title", SONGS[i][0]).add("track", "1").add("album_id", "-1");
                } else if (path.contains("/genres/" + SONGS[i][2] + "/")) {
                    cursor.addRow(new Object[]{"" + i});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Created fresh for each test and stopped after it.
     */
    private StandInHome home;

    /** The device holds DeviceSongs; the launcher starts the music service, which reads them. */
    @Before
    public void deviceSongsSynced() throws Exception {
        CommsJobsTest.forgetPlatform();
        home = new StandInHome();
        for (int i = 0; i < 3; i++) {
            // Robolectric's shadow player rejects data sources with no registered media info, so
            // each song file gets a 185000 ms entry before anything plays.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/" + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(185000, 0));
        }
        // The list is static, so songs left by an earlier test would throw off the counts checked
        // here.
        MusicPlaylistBuilder.songs.clear();
        // The player outlives a test in the sandbox; a shuffle left on would reorder the next.
        MusicPlayer.getInstance().setShuffle(false);
        // Must come before the launch, because the service reads the media store as it starts.
        Robolectric.setupContentProvider(DeviceSongs.class, MediaStore.AUTHORITY);
        home.launchWithServices(MusicService.class);
    }

    @After
    public void stop() throws Exception {
        home.stop();
        CommsJobsTest.forgetPlatform();
    }

    @Test
    public void playSomeJazzPlaysTheJazzSongsAndPausesAndResumes() throws Exception {
        Intent screen = typeAtLauncher("play some jazz");
        assertEquals(MusicActivity.class.getName(), screen.getComponent().getClassName());
        MusicPlayer player = MusicPlayer.getInstance();
        // Only So What and Take Five are in genre 1, so the player holds two songs and starts on
        // the first.
        assertEquals(2, player.getSongs().size());
        assertEquals("So What", player.getSongName());
        assertTrue(player.isPlaying());

        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, screen).setup().get();
        // The play button toggles, so the first click pauses and the second resumes.
        music.findViewById(R.id.music_tab_player_play_button).performClick();
        assertFalse(player.isPlaying());
        music.findViewById(R.id.music_tab_player_play_button).performClick();
        assertTrue(player.isPlaying());
        // With shuffle reset in the setup, next moves from So What to Take Five in list order.
        player.playNext(true);
        assertEquals("Take Five", player.getSongName());
        assertEquals("3:05", MusicPlayer.formatTime(player.getDuration()));
    }

    /** The blank row under the songs takes a tap, and the screen is left, shown again and left again. */
    @Test
    public void theNowPlayingListTakesAFooterTapAndASecondVisit() throws Exception {
        ActivityController<MusicActivity> music = Robolectric.buildActivity(MusicActivity.class, typeAtLauncher("play some jazz")).setup();
        ListView songs = (ListView) music.get().findViewById(R.id.music_tab_now_playing_song_list);
        // With two songs in the list, position 2 is the blank row under them. Tapping it leaves
        // the current song as it was.
        songs.performItemClick(null, 2, 2);
        assertEquals("So What", MusicPlayer.getInstance().getSongName());

        // Passes as long as leaving, showing again and leaving again throws nothing.
        music.pause().resume().pause();
    }

    /** A service made again syncs the device's songs again, each of them once. */
    @Test
    public void aRestartedMusicServiceListsEachSongOnce() throws Exception {
        // This is the second launch, after the one in the setup. Three songs rather than six shows
        // that songs are not added twice.
        home.launchWithServices(MusicService.class);
        assertEquals(3, MusicPlaylistBuilder.songs.size());
    }

    @Test
    public void playASongByNamePlaysThatSong() throws Exception {
        assertEquals(MusicActivity.class.getName(), typeAtLauncher("play Yellow").getComponent().getClassName());
        assertEquals(1, MusicPlayer.getInstance().getSongs().size());
        assertEquals("Yellow", MusicPlayer.getInstance().getSongName());
        assertTrue(MusicPlayer.getInstance().isPlaying());
    }

    @Test
    public void shuffleMyMusicPlaysAllSongsShuffled() throws Exception {
        assertEquals(MusicActivity.class.getName(), typeAtLauncher("shuffle my music").getComponent().getClassName());
        assertEquals(3, MusicPlayer.getInstance().getSongs().size());
        assertTrue(MusicPlayer.getInstance().isShuffling());
        assertTrue(MusicPlayer.getInstance().isPlaying());
    }

    @Test
    public void pauseTheMusicStopsTheSong() throws Exception {
        MusicPlayer.getInstance().play();
        // A null result means this phrase pauses playback without opening a screen. The bare
        // "pause" below does open the player.
        assertNull(typeAtLauncher("pause the music"));
        assertFalse(MusicPlayer.getInstance().isPlaying());
    }

    /** "pause", "next" and "stop" are answered on the phone, each doing what it says. */
    @Test
    public void pauseNextAndStopActOnThePlayingSong() throws Exception {
        typeAtLauncher("play some jazz");
        MusicPlayer player = MusicPlayer.getInstance();
        assertEquals(MusicActivity.class.getName(), typeAtLauncher("pause").getComponent().getClassName());
        assertFalse(player.isPlaying());
        typeAtLauncher("next");
        assertEquals("Take Five", player.getSongName());
        // Moving to the next song leaves shuffle off.
        assertFalse(player.isShuffling());
        typeAtLauncher("stop");
        assertFalse(player.isActive());
    }

    @Test
    public void resumeTheMusicOpensThePlayerAndResumesThePausedSong() throws Exception {
        MusicPlayer player = MusicPlayer.getInstance();
        player.play();
        player.pause();
        assertEquals(MusicActivity.class.getName(), typeAtLauncher("resume the music").getComponent().getClassName());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aTitleAloneMatchesAnyFieldAndEveryNamedFieldMustMatch() throws Exception {
        MusicSongOutput byTitle = JsonUtils.parse("{\"song\":\"coldplay\"}", MusicSongOutput.class);
        // The value "coldplay" sits in the song field but matches Yellow by its artist.
        assertEquals("Yellow", MusicSongLibrary.getInstance().resolve(byTitle).get(0).title);
        MusicSongOutput wrongArtist = JsonUtils.parse("{\"genre\":\"jazz\",\"artist\":\"Coldplay\"}", MusicSongOutput.class);
        // Coldplay's only song is in genre 2, so no song meets both the genre and the artist.
        assertTrue(MusicSongLibrary.getInstance().resolve(wrongArtist).isEmpty());
    }
}
