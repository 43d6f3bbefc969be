/*
 * Handles a tap on the overview's create-event control by building a new calendar event from the
 * fragment's business, serializing it to JSON and opening CalendarEditEventActivity with it, then
 * logging a "places" analytics event. It reads the fragment's package-private business and
 * activity fields when clicked, so the fragment must have finished onCreate first.
 */
package com.valnomex.android.domains.places;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.DomainEvent;
import com.valnomex.android.domains.calendar.CalendarEditEventActivity;
import com.valnomex.android.timeline.sync.EventIdGenerator;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import org.valnomex.service.timeline.BookingType;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;
import org.valnomex.service.timeline.TimelineEventCategory;

final class CreateEventClickListener implements View.OnClickListener {
	CreateEventClickListener(PlacesOverviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		final CalendarTimeTriggeredEvent event = new CalendarTimeTriggeredEvent();
		event.setEventId(EventIdGenerator
				.generateId(TimelineEventCategory.CALENDAR));
		if (fragment.activity.isRestaurant()) {
			event.setBookingType(BookingType.RESTAURANT);
		} else {
			event.setBookingType(BookingType.BUSINESS);
		}
		event.setMeetingTitle(fragment.business.getName());
		if (fragment.business.getLocation() != null) {
			// Address lines are joined with single spaces, so ["1 Main St", "Suite 2"] becomes "1
			// Main St Suite 2". A business with no location leaves the event's location unset.
			event.setLocation(StringUtils.join(
					fragment.business.getLocation().getAddress(), " "));
		}

		Intent intent = new Intent(fragment.getActivity(),
				CalendarEditEventActivity.class);
		// The event travels as JSON text rather than as an object. Both extra keys must match the
		// strings the receiving activity reads.
		intent.putExtra(
				"EditCalendarEventActivity.CREATE_CALENDAR_EVENT_EXTRA_JSON",
				JsonUtils.toJson(event));
		intent.putExtra("CalendarEditEventActivity.EXTRA_GO_TO_TIMELINE", true);
		fragment.startActivity(intent);

		MixpanelTracker.trackEvent(new DomainEvent("places"));
	}

	final PlacesOverviewFragment fragment;
}
