/*
 * Message payload for a day query: the day to read, the consumer that receives the local results,
 * and optional credentials. When the credentials are present, they also start a network sync of
 * that day.
 */
package com.valnomex.android.timeline.sync;

import com.valnomex.android.timeline.DayDate;

public final class DayQueryRequest {
    DayDate day;
    EventConsumer consumer;
    SyncCredentials callback;

    public DayQueryRequest(DayDate day, EventConsumer _consumer, SyncCredentials _callback) {
        this.day = day;
        this.consumer = _consumer;
        this.callback = _callback;
    }

}
