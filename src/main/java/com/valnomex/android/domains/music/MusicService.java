/*
 * Bound service behind music playback. On creation it does three things. It listens for pause,
 * playing and cancel-notification broadcasts. It starts a background scan and sync of the device's
 * songs. It watches phone call state so that calls can pause the shared player and later resume
 * it. onDestroy removes the receiver and the call listener, and binding returns a binder that
 * holds this service.
 */
package com.valnomex.android.domains.music;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.BackgroundExecutor;

public class MusicService extends Service {
    static final String TAG = MusicService.class.getSimpleName();
    private final IBinder binder = new MusicServiceBinder(this);
    private BroadcastReceiver commandReceiver = new MusicCommandReceiver(this);
    MusicPlayer player;
    /**
     * Set when a call paused playback, so that the end of the call resumes only music this service
     * paused.
     */
    boolean pausedByCall = false;
    PhoneStateListener phoneListener = new PhoneCallStateListener(this);
    DelegateClient networking;

    @Override
    public void onCreate() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAUSE_MUSIC");
        filter.addAction("MUSIC_IS_PLAYING");
        filter.addAction("CANCEL_MUSIC_NOTIFICATION");
        registerReceiver(this.commandReceiver, filter);
        // networking must be set before the sync task is submitted, because that task reads it
        // from this service to send the song list.
        this.networking = DelegateClient.getInstance(this);
        BackgroundExecutor.getExecutor().submit(new MusicSongSyncTask(this, getContentResolver()));
        TelephonyManager tmgr = (TelephonyManager) getSystemService("phone");
        if (tmgr != null) {
            tmgr.listen(this.phoneListener, 32);
        }
        this.player = MusicPlayer.getInstance();
        Log.w(getClass().getName(), "Got to play()!");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.commandReceiver);
        TelephonyManager tmgr = (TelephonyManager) getSystemService("phone");
        if (tmgr != null) {
            tmgr.listen(this.phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }
}
