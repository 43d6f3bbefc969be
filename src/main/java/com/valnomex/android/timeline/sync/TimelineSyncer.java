/*
 * Keeps the local timeline database and the platform in step in both directions. pushLocalChanges
 * first makes sure a setup call has been made for the current credentials. It then sends each
 * active local event through the matching Sender, purges each one the platform accepts, and asks
 * for removal of archived events. syncTimeline pulls pages of updates into a SyncState, per
 * selected calendar or in one global fetch. It turns them into timeline items, saves them,
 * schedules their notifications, archives deleted events and finally stores the new version. The
 * senders read context, networkClient and credentials through their owner reference.
 */
package com.valnomex.android.timeline.sync;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.timeline.calendar.CalendarEventManager;
import com.valnomex.android.timeline.event.CalendarItem;
import com.valnomex.android.timeline.event.LocationReminderItem;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.notification.NotificationScheduler;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.storage.TimelineRecord;
import com.valnomex.android.timeline.ui.CalendarSelectionStore;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.timeline.CalendarInfo;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;
import org.valnomex.service.timeline.GetCalendarsParams;
import org.valnomex.service.timeline.GetCalendarsRequest;
import org.valnomex.service.timeline.GetCalendarsResponse;
import org.valnomex.service.timeline.GetUpdatesParams;
import org.valnomex.service.timeline.GetUpdatesRequest;
import org.valnomex.service.timeline.GetUpdatesResponse;
import org.valnomex.service.timeline.ReminderLocationTriggeredEvent;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;
import org.valnomex.service.timeline.SetupGoogleCalendarParams;
import org.valnomex.service.timeline.SetupGoogleCalendarRequest;
import org.valnomex.service.timeline.SetupGoogleCalendarResponse;

public class TimelineSyncer {
	static final String TAG = TimelineSyncer.class.getSimpleName();
	/**
	 * This is static, so it is shared by every syncer. It holds the credentials whose setup call
	 * last succeeded, and a later syncer with equal credentials skips that call.
	 */
	private static SyncCredentials lastCredentials = null;
	
	/**
	 * These are package-private so that the Sender classes can reach them through owner.
	 */
	Context context;
	DelegateClient networkClient;
	SyncCredentials credentials;
	private SyncEventListener pending;
	
	public TimelineSyncer(Context context, DelegateClient networkClient, SyncCredentials credentials){
		this.context = context;
		this.networkClient = networkClient;
		this.credentials = credentials;
		this.pending = null;
	}
	
	private void releasePending() {
		if (pending != null) {
			SyncEventListener listener = pending;
		}
	}
	
	/**
	 * Returns FAILED if setup fails or if any active event fails to push. Removal of archived
	 * events never changes the result.
	 */
	public final PostResult pushLocalChanges() {
		if (!ensureLoggedIn()) {
			return PostResult.FAILED;
		}
		PostResult res = PostResult.SUCCEEDED;
		Collection<String> ids = TimelineDatabase.getInstance(context).getActiveEventIds();
		for (String id : ids) {
			// The JSON is read again from the database for each id and deserialized into its typed
			// item.
			String json = TimelineDatabase.getInstance(context).getJsonObject(id);
			TimelineItem item = TimelineItemFactory.deserialize(json);
			PostResult itemRes;
			// An unreadable or unknown item counts as a failure, but the loop goes on to the
			// remaining events.
			if (item == null) {
				Log.e(TAG, "Failed to parse event " + json);
				itemRes = PostResult.FAILED;
			} else if (item instanceof CalendarItem) {
				CalendarItem ci = (CalendarItem) item;
				CalendarTimeTriggeredEvent cal = ci.getEvent();
				itemRes = sendEvent(new PutCalendarEventSender(this), cal.getEventId(), cal);
			} else if (item instanceof TimeReminderItem) {
				TimeReminderItem ti = (TimeReminderItem) item;
				ReminderTimeTriggeredEvent reminder = ti.getEvent();
				itemRes = sendEvent(new PutTimeReminderSender(this), reminder.getEventId(), reminder);
			} else if (item instanceof LocationReminderItem) {
				LocationReminderItem li = (LocationReminderItem) item;
				ReminderLocationTriggeredEvent reminder = li.getEvent();
				itemRes = sendEvent(new PutLocationReminderSender(this), reminder.getEventId(), reminder);
			} else {
				Log.e(TAG, "Unknown event type " + json);
				itemRes = PostResult.FAILED;
			}
			// A failure sticks. For example, the results SUCCEEDED, FAILED, SUCCEEDED end as
			// FAILED.
			res = itemRes == PostResult.FAILED ? PostResult.FAILED : res;
		}
		Collection<String> archivedIds = TimelineDatabase.getInstance(context).getArchivedEventIds();
		for (String aid : archivedIds) {
			// Each archived id is both the event id to purge and the payload. A successful removal
			// purges it, so it is not sent again.
			sendEvent(new RemoveEventSender(this), aid, aid);
		}
		return res;
	}
	
	
	/**
	 * Succeeds only when the reply is non-null, parses, and has STATUS_OK. Only then is the event
	 * id purged from the database so that it is not pushed again. Any exception thrown while
	 * sending or parsing is printed and treated as FAILED.
	 */
	private <T> PostResult sendEvent(Sender<T> sender, String eventId, T data) {
		try {
			String resultJson = sender.send(data);
			if (resultJson == null) {
				return PostResult.FAILED;
			}
			ValnomexResponse response = JsonUtils.parseOrNull(resultJson,
					ValnomexResponse.class);
			if (response == null || response.status != StatusCode.STATUS_OK) {
				return PostResult.FAILED;
			} else {
				TimelineDatabase.getInstance(context).purgeEvents(Collections.singleton(eventId));
				return PostResult.SUCCEEDED;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return PostResult.FAILED;
	}
	
	
	/**
	 * Makes no network call, and returns true, when the credentials equal the cached
	 * lastCredentials. Otherwise it posts setupGoogleCalendar with the auth token and caches the
	 * credentials only on success, so a failure is retried on the next call. credentials must be
	 * non-null here because equals is called on it.
	 */
	private boolean ensureLoggedIn() {
		boolean loggedIn = true;
		if (!credentials.equals(lastCredentials)){
			SetupGoogleCalendarRequest request = new SetupGoogleCalendarRequest(
					credentials.authToken);
	
			SetupGoogleCalendarParams params = new SetupGoogleCalendarParams();
			params.request = request;
			params.requestInfo = DelegateClient.createRequestInfo();
			String requestJson = JsonUtils.toJson(params);
	
			String resultJson = networkClient.getSyncClient().postTimeline("setupGoogleCalendar",
					requestJson, params.requestInfo);
	
			SetupGoogleCalendarResponse result = parseResponse(resultJson, SetupGoogleCalendarResponse.class);
			if (result != null){
				lastCredentials = credentials;
			}else{
				loggedIn = false;	
			}
		}
		return loggedIn;
	}
	
	
	/**
	 * Pages through getUpdates into localState, for at most 128 requests. Each request sends the
	 * version reached so far. Returns true once a reply says there is no more. Returns false on an
	 * unreadable reply, a bad timestamp, or when all 128 pages still ask for more.
	 */
	private boolean fetchUpdates(long startTimeMillis, long endTimeMillis, boolean waitForEvents, String calendarId, SyncState localState) {
		GetUpdatesParams params = new GetUpdatesParams();
		// The account name is sent only when waitForEvents is true.
		String accountName = waitForEvents ? credentials.accountName : null;
		for (int i = 0; i < 128; i++) {
			if (i == 1) {
				// only the first request carries the account name
				accountName = null;
			}
			// params is reused, and each pass replaces its request and requestInfo.
			GetUpdatesRequest request = new GetUpdatesRequest(localState.version, accountName, calendarId, startTimeMillis, endTimeMillis);
			params.request = request;
			params.requestInfo = DelegateClient.createRequestInfo();
			String requestJson = JsonUtils.toJson(params);
	
			String resultJson = networkClient.getSyncClient().postTimeline("getUpdates",
					requestJson, params.requestInfo);
	
			GetUpdatesResponse result = parseResponse(resultJson, GetUpdatesResponse.class);
			if (result == null) {
				Log.e(TAG, String.format("getUpdates # %d failed", i));
				return false;
			}
			
			if (result.getNumPages() != null) {
				// we have a page count, broadcast progress.
				int iPages = result.getNumPages().intValue() + i;
				// This avoids dividing by zero when i is 0 and the reply reports 0 pages.
				if (iPages > 0) {
					float fraction = (float) i / (iPages);
					Intent broadcastIntent = new Intent(
							"com.valnomex.android.SYNC_PROGRESS_BROADCAST");
					broadcastIntent
							.putExtra(
									"com.valnomex.android.SYNC_PROGRESS_BROADCAST_EXTRA_FRACTION",
									fraction);
					context.sendBroadcast(broadcastIntent);
				}
			}
			
			// Do some basic sanity checks before persisting
			Long newVersion = result.getTimestamp();
			if  (newVersion == null) {
				Log.e(TAG, String.format("getUpdates %d returned null timestamp", i));
				return false;
			}
			// The version may stay the same but never go back. For example, local 100 with a reply
			// of 90 fails. Pages already added to localState stay there.
			if (newVersion < localState.version) {
				Log.e(TAG, String.format("getUpdates %d returned lower timestamp", i));
				return false;
			}
			
			// we are consistent, add the data.
			localState.version = newVersion;
			if (result.getDeletedEvents() != null) {
				localState.deletedEvents.addAll(result.getDeletedEvents());
			}
			if (result.getCalendarEvents() != null) {
				localState.calendarEvents.addAll(result.getCalendarEvents());
			}
			if (result.getGenericEvents() != null) {
				localState.genericEvents.addAll(result.getGenericEvents());
			}
			if (result.getReminderTimeEvents() != null) {
				localState.reminderTimeEvents.addAll(result.getReminderTimeEvents());
			}
			if (result.getReminderLocationEvents() != null) {
				localState.reminderLocationEvents.addAll(result.getReminderLocationEvents());
			}
			
			// A null getMore is treated as the end of the updates.
			if (result.getGetMore() == null || !result.getGetMore()) {
				return true;
			}
		}
		
		// Reached only when every one of the 128 replies asked for more.
		return false;
	}
	

	/**
	 * Always returns CHANGES_SYNCED unless the update fetch fails.
	 */
	public final SyncResult syncTimeline(long startTimeMillis, long endTimeMillis) {
		// This makes the setup call for credentials not yet cached before fetching.
		ensureLoggedIn();
		
		SyncState localState = new SyncState(this);
		// Fetching starts from the version last stored in the database.
		localState.version = TimelineDatabase.getInstance(context).getVersion();
		// On older platforms updates are fetched per selected calendar. Otherwise there is one
		// fetch with a 0 to 0 range, no calendar id and no account name.
		if(!CalendarEventManager.IS_ICS_OR_LATER){
			List<CalendarInfo> selectedCalendars = (List<CalendarInfo>) CalendarSelectionStore.getInstance().getCalendars(context);
			if (selectedCalendars == null){
				// no stored selection: fetch the calendar list and keep the selected ones
				selectedCalendars = new ArrayList<CalendarInfo>();
				List<CalendarInfo> allCalendars = fetchCalendars();
				if (allCalendars != null) {  // null when the calendars could not be fetched
					for (CalendarInfo c : allCalendars){
						// A null selected flag counts as not selected.
						if (c.getSelected() != null && c.getSelected()){
							selectedCalendars.add(c);
						}
					}
					
					String auth = credentials != null ? credentials.authToken : null;
					CalendarSelectionStore.getInstance().setSelectedCalendars(context, selectedCalendars, auth);
				}
			}
			boolean success = false;
			long baseVersion = localState.version;
			// The lowest version any calendar reached is kept. For example, base 100 with
			// calendars reaching 150 and 120 stores 120, so the slower calendar is asked for again
			// from 120.
			long syncedVersion = Long.MAX_VALUE;
			for (CalendarInfo c : selectedCalendars){
				// All calendars share one localState, but each fetch starts from the stored
				// version and the lowest version reached is kept.
				localState.version = baseVersion;
				// |= does not short-circuit, so every calendar is fetched. The sync succeeds if
				// any one calendar succeeds.
				success |= fetchUpdates(startTimeMillis, endTimeMillis, true, c.getId(), localState);
				syncedVersion = Math.min(syncedVersion, localState.version);
			}
			if(!success){
				return SyncResult.FAILED;
			}
			localState.version = syncedVersion;
		}else{
			if (!fetchUpdates(0, 0, false, null, localState)){
				return SyncResult.FAILED;
			}
		}
		
		// now we have all the data, we can insert it in desired order.
		// create the timeline items from platform responses
		Collection<TimelineItem> items = new ArrayList<TimelineItem>();
		// Items are built in this order: calendar events, then time reminders, then location
		// reminders.
		for(CalendarTimeTriggeredEvent calEvent : localState.calendarEvents){
			CalendarItem ci = TimelineItemFactory.createCalendarItem(calEvent);
			items.add(ci);
		}
		for(ReminderTimeTriggeredEvent reminderEvent : localState.reminderTimeEvents){
			TimeReminderItem remItem = TimelineItemFactory.createReminderItem(reminderEvent);
			items.add(remItem);
		}
		for(ReminderLocationTriggeredEvent locEvent : localState.reminderLocationEvents){
			LocationReminderItem loc = TimelineItemFactory.createLocationItem(locEvent);
			items.add(loc);
		}
		
		NotificationScheduler scheduler = NotificationScheduler.getInstance(context);
		
		// updated and new events
		if(items.size() > 0){
			Collection<TimelineRecord> records = new ArrayList<TimelineRecord>();
			for(TimelineItem item : items){
				records.add(item.toCard());
				// Each item is registered with the notification scheduler as its record is built.
				scheduler.registerItem(item);
			}
			TimelineDatabase.getInstance(context).saveRecords(records, false);
			for (TimelineRecord r : records) {
				releasePending();
			}
		}
		
		// events deletion
		if(localState.deletedEvents.size() > 0){
			// Deleted ids are archived, not purged, and their scheduled notifications are
			// cancelled below.
			TimelineDatabase.getInstance(context).archiveEvents(localState.deletedEvents, false);
			for (String s : localState.deletedEvents) {
				releasePending();
			}
			for(String id : localState.deletedEvents){
				scheduler.cancelRegistrations(id);	
			}
		}
		
		// The version is written last. Each FAILED return comes earlier and leaves the stored
		// version as it was.
		TimelineDatabase.getInstance(context).setVersion(localState.version);

		return SyncResult.CHANGES_SYNCED;
	}
	
	/**
	 * Returns the typed response only for a reply with STATUS_OK. Otherwise it logs either the
	 * platform's exception or, for null or unreadable content, a missing-field message, and
	 * returns null.
	 */
	private static <T extends PlatformResponse> T parseResponse(String content, Class<T> clazz) {
		ValnomexResponse response = JsonUtils.parseOrNull(content, ValnomexResponse.class);
		if (response != null && response.status == StatusCode.STATUS_OK)
			return JsonUtils.extractPlatformResponse(response, clazz);
		
		if (response != null && response.status != StatusCode.STATUS_OK)
			Log.e(TAG, "Error from platform: " + response.exception);
		else
			Log.e(TAG, "Missing required field in delegate response");
		
		return null;
	}
	
	/**
	 * Returns null when there are no credentials or the request fails. Otherwise it returns the
	 * calendar list from the response.
	 */
	public final List<CalendarInfo> fetchCalendars() {
		if (credentials == null)
			return null;
			
		GetCalendarsRequest request = new GetCalendarsRequest(
				credentials.accountName);

		GetCalendarsParams params = new GetCalendarsParams();
		params.request = request;
		params.requestInfo = DelegateClient.createRequestInfo();
		String requestJson = JsonUtils.toJson(params);

		String resultJson = networkClient.getSyncClient().postTimeline("getCalendars",
				requestJson, params.requestInfo);
		GetCalendarsResponse result = parseResponse(resultJson, GetCalendarsResponse.class);
		return result != null ? result.getCalendars() : null;
	}

}
