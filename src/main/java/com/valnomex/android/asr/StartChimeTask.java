/*
 * Plays the start chime on whichever thread runs the task; if MediaPlayer.create returns null,
 * nothing plays.
 */
package com.valnomex.android.asr;

import android.media.MediaPlayer;

import com.valnomex.android.R;

final class StartChimeTask implements Runnable {
    final AsrOverlay overlay;

    StartChimeTask(AsrOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        MediaPlayer mp = MediaPlayer.create(overlay, R.raw.chime_start);
        if (mp != null) {
            // The player is released only on completion, so it stays alive for as long as the
            // chime plays.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
        }
    }
}
