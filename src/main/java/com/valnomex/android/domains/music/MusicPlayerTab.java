/*
 * Player tab that shows the current song with its elapsed and remaining time and a progress bar,
 * and sends play, pause, next and previous taps to the shared MusicPlayer. Two paths keep the
 * display fresh. updateProgress reposts itself through a Handler every 900 ms while music plays. A
 * receiver registered in onCreateView refreshes the button, progress and song info when status
 * broadcasts arrive. The loop starts in onResume and is cancelled in onPause, and the receiver is
 * unregistered in onDestroy. The progress bar shows position only, since touches on it are
 * consumed.
 */
package com.valnomex.android.domains.music;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.DisplayUtils;
import com.valnomex.android.utils.ImageLoader;

public class MusicPlayerTab extends DomainFragment implements View.OnClickListener {
    private Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
    private ImageView albumArtView;
    private TextView artistNameView;
    private Handler handler;
    private ImageLoader imageLoader;
    private ImageButton nextButton;
    /**
     * Package-visible so PlayerStatusReceiver can swap the play and pause images.
     */
    ImageButton playButton;
    private ImageButton prevButton;
    private Runnable progressUpdater = new ProgressUpdateTask(this);
    private ProgressBar seekBar;
    private TextView songNameView;
    BroadcastReceiver statusReceiver = new PlayerStatusReceiver(this);
    private TextView timePlayedView;
    private TextView timeRemainingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imageLoader = ImageLoader.getInstance(this.activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView;
        // The layout is picked by screen size: HVGA and WVGA screens each get their own layout,
        // and any other size gets the default one. The lookups below need the same view ids in all
        // three.
        Point screenSize = DisplayUtils.getScreenSize(this.activity.getWindowManager().getDefaultDisplay());
        if (DisplayUtils.isHvga(screenSize)) {
            parentView = inflater.inflate(R.layout.music_tab_player_hvga, null);
        } else if (DisplayUtils.isWvga(screenSize)) {
            parentView = inflater.inflate(R.layout.music_tab_player_wvga, null);
        } else {
            parentView = inflater.inflate(R.layout.music_tab_player, null);
        }
        this.playButton = (ImageButton) parentView.findViewById(R.id.music_tab_player_play_button);
        this.nextButton = (ImageButton) parentView.findViewById(R.id.music_tab_player_next_button);
        this.prevButton = (ImageButton) parentView.findViewById(R.id.music_tab_player_prev_button);
        this.albumArtView = (ImageView) parentView.findViewById(R.id.music_tab_player_album_art);
        this.seekBar = (ProgressBar) parentView.findViewById(R.id.music_tab_player_seekbar);
        this.timeRemainingView = (TextView) parentView.findViewById(R.id.music_tab_player_time_remaining);
        this.timePlayedView = (TextView) parentView.findViewById(R.id.music_tab_player_time_played);
        this.artistNameView = (TextView) parentView.findViewById(R.id.music_tab_player_artist_name);
        this.songNameView = (TextView) parentView.findViewById(R.id.music_tab_player_song_name);
        this.handler = new Handler();
        this.playButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.prevButton.setOnClickListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MUSIC_SERVICES");
        intentFilter.addAction("PAUSE_MUSIC");
        intentFilter.addAction("STARTUPDATE");
        // Registered on the hosting activity; the matching unregister is in onDestroy.
        this.activity.registerReceiver(this.statusReceiver, intentFilter);
        // The pause image is restored only when a ready player is already playing. Otherwise the
        // layout's default image stays.
        if (MusicPlayer.getInstance().isReady()) {
            if (MusicPlayer.getInstance().isPlaying()) {
                this.playButton.setImageDrawable(getResources().getDrawable(R.drawable.music_pausebutton_selector));
            }
            updateSongInfo();
        }
        this.seekBar.setOnTouchListener(new SeekBarTouchBlocker(this));
        return parentView;
    }

    @Override
    public final void onResume() {
        updateProgress();
        super.onResume();
    }

    @Override
    public final void onPause() {
        this.handler.removeCallbacks(this.progressUpdater);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // The play button toggles. It pauses when music is playing and resumes only if a song is
        // ready, so with nothing ready a tap does nothing.
        if (v == this.playButton) {
            if (MusicPlayer.getInstance().isPlaying()) {
                MusicPlayer.getInstance().pausePlayback();
                this.playButton.setImageDrawable(getResources().getDrawable(R.drawable.music_playbutton_selector));
            } else if (MusicPlayer.getInstance().isReady()) {
                MusicPlayer.getInstance().resumePlayback();
                updateSongInfo();
                this.playButton.setImageDrawable(getResources().getDrawable(R.drawable.music_pausebutton_selector));
            }
        } else if (v == this.nextButton) {
            // Skips with the current playing state as the argument, then refreshes the text and
            // restarts the progress loop for the new song.
            MusicPlayer.getInstance().playNext(MusicPlayer.getInstance().isPlaying());
            updateSongInfo();
            updateProgress();
        } else if (v == this.prevButton) {
            MusicPlayer.getInstance().playPrevious(MusicPlayer.getInstance().isPlaying());
            updateSongInfo();
            updateProgress();
        }
    }

    final void updateProgress() {
        // Any pending update is removed first, so at most one stays queued however this is
        // reached: from the loop, a tap, a resume or a broadcast.
        this.handler.removeCallbacks(this.progressUpdater);
        // Only a ready, playing player updates the display and reposts. When paused, the loop ends
        // and the last values stay shown.
        if (this.activity != null && MusicPlayer.getInstance() != null && MusicPlayer.getInstance().isReady() && MusicPlayer.getInstance().isPlaying()) {
            this.seekBar.setMax(MusicPlayer.getInstance().getDuration());
            this.seekBar.setProgress(MusicPlayer.getInstance().getCurrentPosition());
            this.timePlayedView.setText(MusicPlayer.formatTime((long) MusicPlayer.getInstance().getCurrentPosition()));
            // Remaining time is duration minus position, shown with a leading minus. For example,
            // duration 200000 and position 50000 format 150000.
            this.timeRemainingView.setText("-" + MusicPlayer.formatTime((long) (MusicPlayer.getInstance().getDuration() - MusicPlayer.getInstance().getCurrentPosition())));
            // Reposts through ProgressUpdateTask 900 ms later, which keeps the display refreshed
            // about once a second.
            this.handler.postDelayed(this.progressUpdater, 900);
        }
    }

    final void updateSongInfo() {
        if (MusicPlayer.getInstance() != null && MusicPlayer.getInstance().isReady()) {
            this.artistNameView.setText(MusicPlayer.getInstance().getArtistName());
            this.songNameView.setText(MusicPlayer.getInstance().getSongName());
            this.timePlayedView.setText(MusicPlayer.formatTime((long) MusicPlayer.getInstance().getCurrentPosition()));
            this.timeRemainingView.setText("-" + MusicPlayer.formatTime((long) (MusicPlayer.getInstance().getDuration() - MusicPlayer.getInstance().getCurrentPosition())));
            long albumId = MusicPlayer.getInstance().getAlbumId();
            // An album id of -1 skips loading art, which leaves the view's current image.
            if (albumId != -1) {
                this.imageLoader.displayWithResource(ContentUris.withAppendedId(this.albumArtUri, albumId), this.albumArtView, R.drawable.music_place_holder);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Unregister failures are printed and swallowed so the fragment's own teardown still runs.
        try {
            this.activity.unregisterReceiver(this.statusReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }
}
