/*
 * Shows one day of timeline cards in a ListView and keeps it current. m_CurrentDay selects the
 * day; loadEvents asks SyncManager to sync it, EventsResultListener rebuilds m_Events from the
 * result, and updateList sorts a copy into TimelineAdapter, scrolls to a pending ScrollTarget and
 * posts display analytics. The helper listeners and receivers all hold this fragment and act
 * through its package-visible fields and methods. Lifecycle methods pair up: onCreate and onResume
 * bind the sync manager and add its listener, onPause and onDestroy undo that, and onResume also
 * authenticates, registers the first-sync receiver and starts a refresh each minute.
 */
package com.valnomex.android.timeline.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsActivity;
import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.account.GoogleAuthManager;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.run.ValnomexMainActivity;
import com.valnomex.android.timeline.DayDate;
import com.valnomex.android.timeline.hints.Hint;
import com.valnomex.android.timeline.event.AlarmOccurrence;
import com.valnomex.android.timeline.event.CalendarItem;
import com.valnomex.android.timeline.event.Occurrence;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.sync.EventConsumer;
import com.valnomex.android.timeline.sync.SyncCredentials;
import com.valnomex.android.timeline.sync.SyncListener;
import com.valnomex.android.timeline.sync.SyncManager;
import com.valnomex.android.view.DomainScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.valnomex.analytics.timeline.TimelineEventsDisplayed;

public class TimelineFragment extends Fragment {
    protected static final String TAG = TimelineFragment.class.getSimpleName();

    /**
     * Defaults to today; loading, the header and the calendar and reminder editors all read the
     * shown day from here.
     */
    DayDate m_CurrentDay = new DayDate();
    private ListView m_EventsList;
    private Button m_AsrButton;
    private Button m_AddAlarmButton;
    private Button m_AddCalendarButton;
    private Button m_AddReminderButton;
    /**
     * Null until onCreateView runs; EventsResultListener checks for that before rebuilding the
     * list.
     */
    TimelineAdapter m_Adapter;
    private SyncManager m_SyncManager;
    /**
     * Null until SyncAccountListener receives a token; loadEvents passes whatever is held,
     * including null.
     */
    SyncCredentials m_SyncCredentials;

    /**
     * Set by showEventDay and consumed by updateList, which marks it scrolled once the row is
     * found.
     */
    private ScrollTarget m_ScrollTarget;

    // toolbar/header
    private TextView m_TodayDateTextView;
    private Button m_PreviousDayButton;
    private Button m_NextDayButton;
    private ViewSwitcher m_TodayViewSwitcher;
    private View m_TodayViewSwitcherToday;

    // stats for analytics
    int lastCountH = 0, lastCountE = 0, lastCountB = 0, lastCountC = 0;
    /**
     * Together with the lastCount fields, holds the values updateList last compared, so analytics
     * posts again only when a count or the shown day changes.
     */
    long lastDisplayedTime = 0;

    /**
     * Runs m_RefreshEventsRunnable; its callbacks are removed in onPause.
     */
    Handler m_Handler = new Handler();
    /**
     * One instance per fragment, so onPause removes exactly the callback that onResume and the
     * runnable itself posted.
     */
    Runnable m_RefreshEventsRunnable = new RefreshRunnable(this);

    // This is the list that includes actual events, synced cards (hints etc), and the sync placeholder card.
    // These live inside the adapter.
    List<Occurrence> m_Events = new ArrayList<Occurrence>();

    /**
     * Each of these holds this fragment and calls back into its fields and methods.
     */
    EventConsumer m_EventsResultListener = new EventsResultListener(this);
    SyncListener m_SyncFinishedListener = new SyncFinishedListener(this);
    BroadcastReceiver m_SyncProgressReceiver = new SyncProgressReceiver(this);
    private BroadcastReceiver m_FirstSyncReceiver = new FirstSyncReceiver(this);

    /**
     * Takes header views from the caller and wires the day navigation buttons; until this runs,
     * updateHeader does nothing because m_TodayDateTextView is null.
     */
    final void bindViews(TextView dateTextView, Button previousDayButton, Button nextDayButton, ViewSwitcher todayViewSwitcher, View todayViewSwitcherToday) {
        m_TodayDateTextView = dateTextView;
        m_PreviousDayButton = previousDayButton;
        m_NextDayButton = nextDayButton;
        m_TodayViewSwitcher = todayViewSwitcher;
        m_TodayViewSwitcherToday = todayViewSwitcherToday;

        m_PreviousDayButton.setOnClickListener(new PreviousDayListener(this));
        m_NextDayButton.setOnClickListener(new NextDayListener(this));
        m_TodayViewSwitcherToday.setOnClickListener(new TodayClickListener(this));

        updateHeader();
    }

    /**
     * Shows switcher child 0 on today and child 1 on any other day, then writes the day as
     * abbreviated weekday, full month, day and four-digit year in the default locale.
     */
    private void updateHeader() {
        if (m_TodayDateTextView != null) {
            DayDate now = new DayDate();

            if (!m_CurrentDay.equals(now)) {
                m_TodayViewSwitcher.setDisplayedChild(1);
            } else {
                m_TodayViewSwitcher.setDisplayedChild(0);
            }

            SimpleDateFormat format = new SimpleDateFormat("EE, MMMM d, yyyy", Locale.getDefault());
            String s = format.format(new Date(m_CurrentDay.toCalendar().getTimeInMillis()));
            m_TodayDateTextView.setText(s);
        }
    }

    /**
     * Ignores null with a warning; otherwise replaces the shown day and reloads, which also
     * refreshes the header.
     */
    public final void switchToDay(DayDate dayDate) {
        if (dayDate == null) {
            Log.w(TAG, "switchToDay() called with null");
            return;
        }

        m_CurrentDay = dayDate;
        loadEvents();
    }

    /**
     * Switch to an event, by eventId.
     */
    public final void switchToEvent(String eventId) {

        // A detached fragment has no activity for the item lookup or the pending id, so the call
        // is dropped.
        if (getActivity() == null) {
            Log.e(TAG, "switchToEvent() called but fragment is not attached. Ignoring.");
            return;
        }

        ((ValnomexMainActivity) getActivity()).clearPendingEventId();

        // A null result from the lookup is only logged and the shown day stays unchanged.
        TimelineItem event = CalendarEventHelper.findItem(getActivity(), eventId);

        if (event == null) {
            Log.e(TAG, "switchToEvent() failed");
        } else {
            Occurrence occurrence = event.getOccurrence();

            // Without a single occurrence, the fallback searches one week from the current day and
            // jumps to the first occurrence in the returned list.
            if (occurrence != null) {
                showEventDay(occurrence);
            } else {
                // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, computed with long literals.
                final long WEEK_MS = 7L * 24L * 60L * 60L * 1000L;
                List<Occurrence> occurrences = event.occurrencesBetween(m_CurrentDay.toCalendar().getTimeInMillis(), m_CurrentDay.toCalendar().getTimeInMillis() + WEEK_MS);
                // If nothing occurs within that week, the timeline stays where it is.
                if (!occurrences.isEmpty()) {
                    showEventDay(occurrences.get(0));
                }
            }
        }
    }

    /**
     * Called when switching to an event card--switch to the day the card is on, and set up
     * m_ScrollTarget
     */
    private void showEventDay(Occurrence occurrence) {
        // Moves to the day containing the occurrence before loading, so the reload fetches the day
        // the target row is on.
        m_CurrentDay = new DayDate(occurrence.getTime());
        // A new target starts with scrolled false, so updateList scrolls to it once the loaded row
        // appears.
        m_ScrollTarget = new EventScrollTarget(occurrence.getItem().getEventId());
        loadEvents();
    }

    final void loadEvents() {
        // Called from lifecycle methods and listeners that may run before attach; those callers
        // reach it again later.
        if (getActivity() == null) {
            // not attached yet
            return;
        }
        // While the sync manager is unbound nothing loads; SyncFinishedListener calls loadEvents
        // again on onConnected.
        if (!m_SyncManager.isBound()) {
            // syncer not prepared
            return;
        }

        // Results are delivered to m_EventsResultListener, which rebuilds m_Events and calls
        // updateList.
        m_SyncManager.sync(m_CurrentDay, m_EventsResultListener, m_SyncCredentials);
        updateHeader();
    }

    /**
     * Copies m_Events, refreshes any NowCard, sorts the copy by time and refills the adapter, then
     * performs a pending scroll and posts analytics when the counts change.
     */
    final void updateList() {

        // Refresh the 'Now' card with the current time

        List<Occurrence> eventList = new ArrayList<Occurrence>(m_Events);
        // Working on a copy means sorting never reorders m_Events, which EventsResultListener owns
        // and rebuilds.
        for (Occurrence event : eventList)
        {
            if (event instanceof NowCard) {
                ((NowCard) event).refreshTimestamp();
            }
        }
        // sort by time
        Collections.sort(eventList, new EventTimeComparator(this));
        // The adapter is cleared and refilled in sorted order, with a single notifyDataSetChanged
        // after all adds.
        m_Adapter.clearEvents();
        for (Occurrence event : eventList)
        {
            m_Adapter.addEvent(event);
        }
        m_Adapter.notifyDataSetChanged();

        // perform initial scroll if needed
        if (m_ScrollTarget != null) {
            // A target not found yet stays pending, so a later updateList, such as the minute
            // refresh, can still scroll to it.
            if (!m_ScrollTarget.scrolled) {
                int pos = m_ScrollTarget.findPosition(m_Adapter);

                if (pos != -1) {
                    // Offset 0 places the matching row at the top of the list.
                    m_EventsList.setSelectionFromTop(pos, 0);
                    m_ScrollTarget.scrolled = true;
                }
            }
        }

        // tally up analytics
        int countH = 0, countE = 0, countB = 0, countC = 0;
        // Hints, TimeReminderItems, CalendarItems and AlarmOccurrences are counted; other cards
        // such as NowCard and SyncingCard are not.
        for (Occurrence event : eventList)
        {
            // count for hints
            if (event instanceof Hint) {
                countH++;
            } else if (event instanceof TimeReminderItem) {
                countB++;
            } else if (event instanceof CalendarItem) {
                countE++;
            } else if (event instanceof AlarmOccurrence) {
                countC++;
            }
        }

        // ms is m_CurrentDay's Calendar time, so switching days posts an event even when every
        // count stays the same.
        if (m_CurrentDay != null) {
            long ms = m_CurrentDay.toCalendar().getTimeInMillis();
            if (countB != lastCountH || countE != lastCountE || countC != lastCountB || countH != lastCountC || ms != lastDisplayedTime) {
                if (AnalyticsState.isEnabled()) {
                    AnalyticsService.postEvent(getActivity(), new TimelineEventsDisplayed(countB, countE, countC, countH, ms));
                }

                // The stored values update even when analytics is disabled, so enabling it later
                // posts only on the next change.
                lastCountH = countB;
                lastCountE = countE;
                lastCountB = countC;
                lastCountC = countH;
                lastDisplayedTime = ms;
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_activity_timeline, null);

        m_EventsList = (ListView) view.findViewById(R.id.main_activity_timeline_list);
        // The hosting activity must be an AnalyticsActivity for this cast and the adapter's.
        m_EventsList.setOnScrollListener(new DomainScrollListener((AnalyticsActivity) getActivity()));

        m_AsrButton = (Button) view.findViewById(R.id.main_activity_timeline_speak_button);
        m_AddAlarmButton = (Button) view.findViewById(R.id.main_activity_timeline_alarm_button);
        m_AddCalendarButton = (Button) view.findViewById(R.id.main_activity_timeline_calendar_button);
        m_AddReminderButton = (Button) view.findViewById(R.id.main_activity_timeline_reminder_button);

        m_AsrButton.setOnClickListener(new AsrOverlayClickListener(this));
        m_AddAlarmButton.setOnClickListener(new EditAlarmClickListener(this));
        m_AddCalendarButton.setOnClickListener(new CalendarEditClickListener(this));
        m_AddReminderButton.setOnClickListener(new ReminderEditClickListener(this));

        // EventsResultListener drops sync results until this adapter exists.
        m_Adapter = new TimelineAdapter((AnalyticsActivity) getActivity(), this);
        m_EventsList.setAdapter(m_Adapter);

        // register for events
        getActivity().registerReceiver(m_SyncProgressReceiver, new IntentFilter("com.valnomex.android.SYNC_PROGRESS_BROADCAST"));

        // Header views may already be bound, so the header is redrawn for the current day.
        updateHeader();

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Pairs with the registration in onCreateView, stopping progress updates once the view is
        // gone.
        getActivity().unregisterReceiver(m_SyncProgressReceiver);
        super.onDestroyView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The sync manager is created and bound before any load; loadEvents checks isBound and
        // returns until binding succeeds.
        m_SyncManager = SyncManager.create(getActivity());
        m_SyncManager.bind();
        SyncManager.addListener(m_SyncFinishedListener);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // onPause runs before onDestroy and normally unbinds already, so the check stops a second
        // unbind and listener removal.
        if (m_SyncManager.isBound()) {
            SyncManager.removeListener(m_SyncFinishedListener);
            m_SyncManager.unbind();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Rebinds after onPause unbound the manager, re-adding the listener so a reload happens
        // once connected.
        if (!m_SyncManager.isBound()) {
            m_SyncManager.bind();
            SyncManager.addListener(m_SyncFinishedListener);
        }

        // May return without loading while binding is unfinished; the onConnected listener reloads
        // afterwards.
        loadEvents();

        final Activity activity = getActivity();
        GoogleAuthManager authManager = GoogleAuthManager.getInstance(activity);
        // SyncAccountListener stores a received token as sync credentials and reloads, so the day
        // loads again once authentication finishes.
        authManager.authenticate(activity, new SyncAccountListener(this), false);

        // register for first sync
        activity.registerReceiver(m_FirstSyncReceiver, new IntentFilter("com.valnomex.android.START_FIRST_SYNC_BROADCAST"));

        // The first refresh waits for the next whole minute, e.g. 15,000 ms past a minute gives
        // 60,000 − 15,000 = 45,000 ms; RefreshRunnable then repeats every 60,000 ms.
        m_Handler.postDelayed(m_RefreshEventsRunnable, (60 * 1000) - (System.currentTimeMillis() % (60 * 1000)));

        // switch to a pending event, if any
        String pendingEventId = ((ValnomexMainActivity) getActivity()).getPendingEventId();
        // The pending id is cleared both here and inside switchToEvent, so it is acted on only
        // once.
        if (pendingEventId != null) {
            // switchToEvent changes m_CurrentDay and reloads again, this time with a scroll
            // target.
            this.switchToEvent(pendingEventId);
            ((ValnomexMainActivity) (getActivity())).clearPendingEventId();
        }

        super.onResume();
    }

    @Override
    public final void onPause() {
        // Unbinding here means no sync results arrive while paused; onResume binds again.
        if (m_SyncManager.isBound()) {
            SyncManager.removeListener(m_SyncFinishedListener);
            m_SyncManager.unbind();
        }

        // Stops the minute refresh started in onResume.
        m_Handler.removeCallbacks(m_RefreshEventsRunnable);

        // Pairs with the registration in onResume.
        getActivity().unregisterReceiver(m_FirstSyncReceiver);
        super.onPause();
    }

    /**
     * Converts m_CurrentDay's Calendar milliseconds to a Joda LocalDate, which applies the default
     * time zone to that instant.
     */
    final org.joda.time.LocalDate getCurrentDate() {
        return new org.joda.time.LocalDate(m_CurrentDay.toCalendar().getTimeInMillis());
    }

}
