/*
 * Plays the end chime on the thread that runs it and, when closeOnResponse is set, closes the
 * overlay after playback completes. If MediaPlayer.create returns null, nothing plays and the
 * overlay is not closed here.
 */
package com.valnomex.android.asr;

import android.media.MediaPlayer;

import com.valnomex.android.R;

final class EndChimeTask implements Runnable {
    final AsrUpdateReceiver receiver;

    EndChimeTask(AsrUpdateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        MediaPlayer mp = MediaPlayer.create(receiver.overlay, R.raw.chime_end);
        if (mp != null) {
            // closeOnResponse is read once, when the chime starts.
            final MediaPlayer.OnCompletionListener closer = receiver.overlay.closeOnResponse
                    ? new EndChimeCompletionListener(this) : null;
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    if (closer != null) {
                        closer.onCompletion(player);
                    }
                    player.release();
                }
            });
            mp.start();
        }
    }
}
