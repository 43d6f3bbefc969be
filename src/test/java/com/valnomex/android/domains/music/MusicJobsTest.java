package com.valnomex.android.domains.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valnomex.android.utils.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.valnomex.service.music.MusicSongOutput;

/** Music requests found among the device's songs and played. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceSongs() {
        MusicPlaylistBuilder.songs.clear();
        String[][] songs = {{"So What", "Miles Davis", "Jazz"}, {"Yellow", "Coldplay", "Rock"}, {"Take Five", "Dave Brubeck", "Jazz"}};
        for (int i = 0; i < songs.length; i++) {
            String path = "/sdcard/Music/" + i + ".mp3";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(185000, 0));
            MusicPlaylistBuilder.songs.add(new MusicSong(i, "Album", songs[i][1], path, 185000, "unknown", songs[i][2], songs[i][0], 1, -1));
        }
    }

    @Test
    public void playSomeJazzPlaysTheJazzSongsAndPausesAndResumes() throws Exception {
        MusicSongOutput jazz = JsonUtils.parse("{\"action\":\"MUSIC_PLAY_GENRE\",\"genre\":\"jazz\"}", MusicSongOutput.class);
        MusicPlayer player = MusicPlayer.getInstance();
        player.reset();
        player.loadSongs(MusicSongLibrary.getInstance().resolve(jazz), app);
        player.play();
        assertEquals(2, player.getSongs().size());
        assertEquals("So What", player.getSongName());
        assertTrue(player.isPlaying());

        player.pausePlayback();
        assertFalse(player.isPlaying());
        player.resumePlayback();
        assertTrue(player.isPlaying());
        player.playNext(true);
        assertEquals("Take Five", player.getSongName());
        assertEquals("3:05", MusicPlayer.formatTime(player.getDuration()));
    }

    @Test
    public void aTitleAloneMatchesAnyFieldAndEveryNamedFieldMustMatch() throws Exception {
        MusicSongOutput byTitle = JsonUtils.parse("{\"song\":\"coldplay\"}", MusicSongOutput.class);
        assertEquals("Yellow", MusicSongLibrary.getInstance().resolve(byTitle).get(0).title);
        MusicSongOutput wrongArtist = JsonUtils.parse("{\"genre\":\"jazz\",\"artist\":\"Coldplay\"}", MusicSongOutput.class);
        assertTrue(MusicSongLibrary.getInstance().resolve(wrongArtist).isEmpty());
    }
}
