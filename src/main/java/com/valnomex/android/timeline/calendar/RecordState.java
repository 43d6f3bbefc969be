package com.valnomex.android.timeline.calendar;

/**
 * Used to store meta information about event records (contacts, reminders, properties). INSERTED and DELETED are used
 * to track uncommitted changes to the collection, NORMAL is for committed records.
 *
 */
enum RecordState {
    /**
     * A record keeps one state; there is no combined inserted-then-deleted state.
     */
    INSERTED, DELETED, NORMAL
}
