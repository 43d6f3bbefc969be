package com.valnomex.android.analytics;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.valnomex.android.networking.DelegateClient;

/**
 * Sends the events that AnalyticsService posts to the platform, one at a time on this service's
 * worker thread: each event's JSON goes through the app's DelegateClient, by its sync client, as
 * the "postEvent" call of the context service. Events posted before the phone is registered are
 * dropped, since no request can be made without the ids.
 */
public class EventUploadService extends IntentService {
    static final String TAG = EventUploadService.class.getSimpleName();

    private DelegateClient client;

    public EventUploadService() {
        // The name labels the service's worker thread.
        super(TAG);
    }

    /**
     * Runs on the main thread, where DelegateClient must be made.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        client = DelegateClient.getInstance(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String json = intent.getStringExtra(AnalyticsService.EXTRA_EVENT_JSON);
        // Checked for each event, so events queued before registration are dropped, not held back.
        if (json == null || !DelegateClient.hasCredentials()) {
            Log.w(TAG, "Event not sent: " + (json == null ? "no JSON" : "phone not registered"));
            return;
        }
        // A sync call suits this place: it runs on the worker thread, and the next intent waits
        // until it returns.
        client.getSyncClient().postContext("postEvent", json, DelegateClient.createRequestInfo());
    }
}
