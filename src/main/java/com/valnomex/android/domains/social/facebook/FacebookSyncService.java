/*
 * Service that loads Facebook birthdays into the timeline. Creating the service records a start
 * time and executes the sync task with the shared DelegateClient. syncFinished then saves the
 * resulting items, records completion and stops the service. A static flag caches the saved synced
 * state, so isSynced reads preferences once per process. Only the first completed sync is
 * announced with a toast and an analytics event.
 */
package com.valnomex.android.domains.social.facebook;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.FacebookSyncCompleted;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.timeline.event.BirthdayItem;
import com.valnomex.android.timeline.sync.SyncManager;

import java.util.Collection;

public class FacebookSyncService extends Service {
	protected static final String TAG = FacebookSyncService.class.getSimpleName();
	
	/**
	 * Null until isSynced first loads the preference, then mirrors it; syncFinished sets it to
	 * true.
	 */
	static Boolean synced = null;
	
	/**
	 * Built with the service; onCreate executes it once, passing the client.
	 */
	private AsyncTask<DelegateClient, Object, Collection<BirthdayItem>> syncTask = new FacebookSyncTask(this);
	
	long startTime;
	
	// Stores the synced items in the timeline, marks the sync as done and stops the service
	void syncFinished(Collection<BirthdayItem> items) {
		SyncManager timelineSync = SyncManager.create(getApplicationContext());
		// The save runs on a fresh manager between bind and unbind.
		timelineSync.bind();
		timelineSync.saveEvents(items, null);
		timelineSync.unbind();
		
		// Checked before the flag is set, so only the first completed sync shows the toast and
		// sends the event.
		if (!isSynced(this)) {
			Toast.makeText(this, "Done syncing with Facebook", Toast.LENGTH_LONG).show();
			MixpanelTracker.trackEvent(new FacebookSyncCompleted());
		}
		
		synced = true;
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putBoolean("FacebookSyncService.synced", true);
		editor.commit();
		
		// A started service keeps running until stopped, so this ends it once the results are
		// stored.
		stopSelf();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		startTime = System.currentTimeMillis();
		
		DelegateClient client = DelegateClient.getInstance(this);
		
		// Like the completion toast, shown only while no sync has ever finished.
		if (!isSynced(this)) {
			Toast.makeText(this, "Syncing with Facebook...", Toast.LENGTH_LONG).show();
		}
		
		syncTask.execute(client);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service if it is killed, and onCreate would
		// then run a new sync.
		return START_STICKY; 
	}
	
	public static boolean isSynced(Context context) {
		// Reads preferences only on the first call; later calls in the same process return the
		// cached value.
		if (synced == null) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			synced = sp.getBoolean("FacebookSyncService.synced", false);
		}
		
		return synced;
	}
	
}
