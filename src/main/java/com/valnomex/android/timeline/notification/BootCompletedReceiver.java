package com.valnomex.android.timeline.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.TimelineDatabase;

import java.util.Collection;

/**
 * Broadcast receiver that receives the {@link android.content.Intent#ACTION_BOOT_COMPLETED} event,
 * signifying that the device is now fully booted. We trigger any necessary system alarms, e.g.
 * timeline reminders, at this point.
 */
public class BootCompletedReceiver extends BroadcastReceiver {
    
    private static final String TAG = BootCompletedReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final TimelineDatabase timeline = TimelineDatabase.getInstance(context);
        final NotificationScheduler helper = NotificationScheduler.getInstance(context);
        // Every record returned for the 0 to 0 range is registered again with the scheduler.
        final Collection<String> jsonObjects = timeline.queryJsonObjectsBetween(0L, 0L);
        if (jsonObjects != null) {
            for (final String json : jsonObjects) {
                final TimelineItem item = TimelineItemFactory.deserialize(json);
                // A record that fails to deserialize is logged and skipped, so one bad entry does
                // not stop the others.
                if (item != null) {
                    helper.registerItem(item);
                } else {
                    Log.e(TAG, "failed to deserialize " + json);
                }
            }
        }
    }
}
