/*
 * Keeps MusicPlayerTab's play button in step with player broadcasts. A services status of play or
 * pause sets the pause or play image. A pause request sets the play image. A start-update notice
 * sets the image from the player's state, then refreshes progress and song info. Actions and
 * status values are matched without regard to case.
 */
package com.valnomex.android.domains.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnomex.android.R;

final class PlayerStatusReceiver extends BroadcastReceiver {
    final MusicPlayerTab tab;

    PlayerStatusReceiver(MusicPlayerTab mpt) {
        this.tab = mpt;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equalsIgnoreCase("MUSIC_SERVICES")) {
            // A status other than play or pause leaves the button as it is.
            if (intent.getStringExtra("EXTRA_MUSIC_SERVICES_PLAY_STATUS").equalsIgnoreCase("MUSIC_PLAYER_PLAY")) {
                this.tab.playButton.setImageDrawable(this.tab.getResources().getDrawable(R.drawable.music_pausebutton_selector));
            } else if (intent.getStringExtra("EXTRA_MUSIC_SERVICES_PLAY_STATUS").equalsIgnoreCase("MUSIC_PLAYER_PAUSE")) {
                this.tab.playButton.setImageDrawable(this.tab.getResources().getDrawable(R.drawable.music_playbutton_selector));
            }
        } else if (action.equalsIgnoreCase("PAUSE_MUSIC")) {
            this.tab.playButton.setImageDrawable(this.tab.getResources().getDrawable(R.drawable.music_playbutton_selector));
        } else if (action.equalsIgnoreCase("STARTUPDATE")) {
            if (MusicPlayer.getInstance().isPlaying()) {
                this.tab.playButton.setImageDrawable(this.tab.getResources().getDrawable(R.drawable.music_pausebutton_selector));
            } else {
                this.tab.playButton.setImageDrawable(this.tab.getResources().getDrawable(R.drawable.music_playbutton_selector));
            }
            // updateProgress also restarts the tab's 900 ms refresh loop if music is playing.
            this.tab.updateProgress();
            this.tab.updateSongInfo();
        }
    }
}
