/*
 * Pauses the shared player when a call rings or is answered while music plays, and records this on
 * the service. On return to idle it resumes only if that flag is set and the player is ready and
 * paused.
 */
package com.valnomex.android.domains.music;

import android.telephony.PhoneStateListener;

final class PhoneCallStateListener extends PhoneStateListener {
    final MusicService service;

    PhoneCallStateListener(MusicService ms) {
        this.service = ms;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        if (state == 1) {
            if (MusicPlayer.getInstance().isReady() && MusicPlayer.getInstance().isPlaying()) {
                this.service.pausedByCall = true;
                MusicPlayer.getInstance().pausePlayback();
            }
        } else if (state == 0) {
            // Checking the flag leaves paused any music that the user paused, rather than a call.
            if (MusicPlayer.getInstance().isReady() && !MusicPlayer.getInstance().isPlaying() && this.service.pausedByCall) {
                this.service.pausedByCall = false;
                MusicPlayer.getInstance().resumePlayback();
            }
        } else if (state == 2 && MusicPlayer.getInstance().isReady() && MusicPlayer.getInstance().isPlaying()) {
            this.service.pausedByCall = true;
            MusicPlayer.getInstance().pausePlayback();
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
