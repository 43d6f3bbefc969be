/*
 * Base class for the alarm, reminder and timer receivers that owns one shared alarm tone and wake
 * lock in static fields. startAlarm creates and plays the tone only when no player exists.
 * stopAlarm, called from NotificationActivity.dismiss, stops and releases both and clears the
 * fields, so the next startAlarm starts afresh.
 */
package com.valnomex.android.timeline.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;

import java.io.IOException;

public abstract class NotificationBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = NotificationBroadcastReceiver.class.getSimpleName();
    private static MediaPlayer mediaPlayer;
    private static PowerManager.WakeLock wakeLock;


    public static void startAlarm(Context context) {
        // A second startAlarm while a player exists does nothing, so overlapping notifications
        // share one tone.
        if (mediaPlayer == null) {
            try {
                final Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(context, alert);
                final AudioManager manager = (AudioManager) context.getSystemService(
                        Context.AUDIO_SERVICE);
                // When the alarm stream volume is zero, the player is created but never started;
                // the wake lock below is still taken, and stopAlarm releases it.
                if (manager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }

                PowerManager powerManager = (PowerManager) context
                        .getSystemService(Context.POWER_SERVICE);
                // A partial wake lock keeps the CPU running while the tone plays; it is held until
                // stopAlarm.
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "app_alarm");
                wakeLock.acquire();
            } catch (IOException exception) {
                Log.e(TAG, "Error playing alarm");
                exception.printStackTrace();
            }
        }
    }
    
    public static void stopAlarm() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }
}
