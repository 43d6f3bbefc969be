package com.valnomex.android.timeline.sync;

import com.valnomex.android.timeline.YearWeek;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class that keeps track of the last time we've synced a particular week.
 */
final class SyncTimestampCache {
    /**
     * Maps each week to the wall-clock millis at which its day and week syncs last both succeeded.
     */
    Map<YearWeek, Long> lastSyncTimes = new HashMap<YearWeek, Long>();
}
