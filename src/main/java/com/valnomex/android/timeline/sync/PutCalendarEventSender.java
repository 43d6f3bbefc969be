/*
 * Sends one calendar event to the platform as a put request and returns the raw JSON reply. The
 * request carries the owning syncer's account name, and it goes out through the owner's network
 * client. When the reply includes an external id, the id is written into the event and the event's
 * card is saved again in the local timeline database. The caller decides success from the returned
 * text.
 */
package com.valnomex.android.timeline.sync;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;
import org.valnomex.service.timeline.PutCalendarTimeTriggeredEventParams;
import org.valnomex.service.timeline.PutCalendarTimeTriggeredEventRequest;
import org.valnomex.service.timeline.PutCalendarTimeTriggeredEventResponse;

final class PutCalendarEventSender implements Sender<CalendarTimeTriggeredEvent> {
	final TimelineSyncer owner;
	PutCalendarEventSender(final TimelineSyncer owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final String send(CalendarTimeTriggeredEvent calEvent) {
		PutCalendarTimeTriggeredEventRequest request = new PutCalendarTimeTriggeredEventRequest(
				calEvent, owner.credentials.accountName, true);

		PutCalendarTimeTriggeredEventParams params = new PutCalendarTimeTriggeredEventParams();
		params.request = request;
		params.requestInfo = DelegateClient.createRequestInfo();
		String requestJson = JsonUtils.toJson(params);

		// The same requestInfo object is serialized into the body and passed beside it, so both
		// describe one request.
		String resultJson = owner.networkClient.getSyncClient().postTimeline("putCalendarTimeTriggeredEvent",
				requestJson, params.requestInfo);

		ValnomexResponse response = JsonUtils.parseOrNull(resultJson,
				ValnomexResponse.class);
		PutCalendarTimeTriggeredEventResponse putResponse = JsonUtils
				.extractPlatformResponse(response,
						PutCalendarTimeTriggeredEventResponse.class);
		// If the reply can't be read or has no id, the local record is left alone, but the raw
		// reply is still returned to the caller.
		if (putResponse != null && putResponse.getGoogleId() != null) {
			// store the returned Google id with the local record as well
			calEvent.setGoogleId(putResponse.getGoogleId());
			// This save runs inside send, before sendEvent checks the status and purges the event
			// id from the database.
			TimelineDatabase.getInstance(owner.context).saveRecord(
					TimelineItemFactory.createCalendarItem(calEvent).toCard());
		}
		return resultJson;
	}
}
