/*
 * Message payload for deleting events by id. When credentials are present, the deletion is
 * followed by a network push.
 */
package com.valnomex.android.timeline.sync;

import java.util.Collection;

public final class DeleteEventsRequest {
    Collection<String> eventIds;
    SyncCredentials callback;

    public DeleteEventsRequest(Collection<String> _eventIds, SyncCredentials _callback) {
        this.eventIds = _eventIds;
        this.callback = _callback;
    }

}
