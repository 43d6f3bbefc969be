/*
 * Wraps one time-triggered reminder in a put request with freshly created request info. It posts
 * the request as putReminderTimeTriggeredEvent and returns the raw JSON reply. It sends no account
 * name and makes no local change. The caller decides from that reply whether the push worked.
 */
package com.valnomex.android.timeline.sync;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.timeline.PutReminderTimeTriggeredEventParams;
import org.valnomex.service.timeline.PutReminderTimeTriggeredEventRequest;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

final class PutTimeReminderSender implements Sender<ReminderTimeTriggeredEvent> {
	final TimelineSyncer owner;
	PutTimeReminderSender(final TimelineSyncer owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final String send(ReminderTimeTriggeredEvent event) {
		PutReminderTimeTriggeredEventRequest request = new PutReminderTimeTriggeredEventRequest(
				event);

		PutReminderTimeTriggeredEventParams params = new PutReminderTimeTriggeredEventParams();
		params.request = request;
		params.requestInfo = DelegateClient.createRequestInfo();
		String requestJson = JsonUtils.toJson(params);

		return owner.networkClient.getSyncClient().postTimeline("putReminderTimeTriggeredEvent",
				requestJson, params.requestInfo);
	}
}
