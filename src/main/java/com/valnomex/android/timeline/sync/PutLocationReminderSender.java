/*
 * Wraps one location-triggered reminder in a put request with freshly created request info. It
 * serializes the request to JSON and posts it as putReminderLocationTriggeredEvent. Unlike the
 * calendar sender, it sends no account name and writes nothing locally. It returns the raw reply
 * for sendEvent to check.
 */
package com.valnomex.android.timeline.sync;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.timeline.PutReminderLocationTriggeredEventParams;
import org.valnomex.service.timeline.PutReminderLocationTriggeredEventRequest;
import org.valnomex.service.timeline.ReminderLocationTriggeredEvent;

final class PutLocationReminderSender implements Sender<ReminderLocationTriggeredEvent> {
	final TimelineSyncer owner;
	PutLocationReminderSender(final TimelineSyncer owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final String send(ReminderLocationTriggeredEvent event) {
		PutReminderLocationTriggeredEventRequest request = new PutReminderLocationTriggeredEventRequest(
				event);

		PutReminderLocationTriggeredEventParams params = new PutReminderLocationTriggeredEventParams();
		params.request = request;
		// requestInfo must be set before toJson so that it is part of the body, and the same
		// object is passed to postTimeline.
		params.requestInfo = DelegateClient.createRequestInfo();
		String requestJson = JsonUtils.toJson(params);

		return owner.networkClient.getSyncClient().postTimeline("putReminderLocationTriggeredEvent",
				requestJson, params.requestInfo);
	}
}
