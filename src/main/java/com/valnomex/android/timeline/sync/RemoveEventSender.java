/*
 * Asks the platform to remove one event, given its id and the syncer's account name, and returns
 * the raw reply. pushLocalChanges uses it for each archived event id.
 */
package com.valnomex.android.timeline.sync;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.timeline.RemoveEventParams;
import org.valnomex.service.timeline.RemoveEventRequest;

final class RemoveEventSender implements Sender<String> {
	final TimelineSyncer owner;
	RemoveEventSender(final TimelineSyncer owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final String send(String eventId) {
		RemoveEventParams params = new RemoveEventParams();
		params.request = new RemoveEventRequest(eventId, owner.credentials.accountName);
		params.requestInfo = DelegateClient.createRequestInfo();
		String json = JsonUtils.toJson(params);
		
		return owner.networkClient.getSyncClient().postTimeline("removeEvent", json, params.requestInfo);
	}
}
