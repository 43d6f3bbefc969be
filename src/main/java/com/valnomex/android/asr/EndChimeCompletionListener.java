/*
 * Completion listener that closes the overlay, reached through the chime task's update receiver,
 * once the end chime finishes playing.
 */
package com.valnomex.android.asr;

import android.media.MediaPlayer;

final class EndChimeCompletionListener implements MediaPlayer.OnCompletionListener {
    final EndChimeTask task;

    EndChimeCompletionListener(EndChimeTask task) {
        this.task = task;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        task.receiver.overlay.finish();
    }
}
