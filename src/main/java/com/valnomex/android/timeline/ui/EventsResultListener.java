/*
 * Rebuilds the fragment's m_Events list from a sync result and then calls updateList to push it
 * into the adapter. Before the first sync on pre-ICS devices the list holds only a SyncingCard.
 * Otherwise it gets every visible item's occurrences on the current day, with hint cards for an
 * empty day and a NowCard for today.
 */
package com.valnomex.android.timeline.ui;

import com.valnomex.android.timeline.DayDate;
import com.valnomex.android.timeline.hints.HintRegistry;
import com.valnomex.android.timeline.event.BirthdayItem;
import com.valnomex.android.timeline.event.Occurrence;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.sync.EventConsumer;
import com.valnomex.android.timeline.sync.TimelineService;
import com.valnomex.android.timeline.calendar.CalendarEventManager;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;

final class EventsResultListener implements EventConsumer {

    private final TimelineFragment fragment;

    EventsResultListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEventsSynced(Collection<TimelineItem> events) {
        // Results can arrive after the fragment is detached or its activity is finishing, so they
        // are dropped.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // m_Adapter is created in onCreateView, so results that arrive before the view exists are
        // discarded.
        if (fragment.m_Adapter == null) {
            return;
        }
        // Cleared first so each sync replaces the previous day's cards instead of appending to
        // them.
        fragment.m_Events.clear();

        if (!CalendarEventManager.IS_ICS_OR_LATER && !TimelineService.hasSyncedBefore(fragment.getActivity())) {
            fragment.m_Events.add(new SyncingCard());
        } else {
            // add calendar events
            for (TimelineItem event : events) {
                if (event.isVisible(fragment.getActivity())) {
                    // The window runs from the current day's Calendar time to endOfDayMillis, and
                    // every Occurrence returned for it is added.
                    final List<Occurrence> occurrences = event.occurrencesBetween(fragment.m_CurrentDay.toCalendar().getTimeInMillis(), fragment.m_CurrentDay.endOfDayMillis());
                    for (Occurrence o : occurrences) {
                        fragment.m_Events.add(o);
                    }
                }
            }

            // there's a special case here where the day has only birthday cards
            boolean hasOnly = true;
            // hasOnly stays true when every entry is a BirthdayItem, and also when the list is
            // empty, which the hint branch handles.
            for (Occurrence o : fragment.m_Events) {
                if (!(o instanceof BirthdayItem)) {
                    hasOnly = false;
                    break;
                }
            }

            // add hints if the list is empty
            if (fragment.m_Events.isEmpty()) {
                if (HintRegistry.needsFacebookSync(fragment.getActivity())) {
                    fragment.m_Events.add(HintRegistry.getBirthdayHint());
                }

                // Multiplying the day of the year by four gives each date its own block of four
                // hint indices, e.g. day 10 asks for 40 to 43 and day 11 starts at 44.
                int day = fragment.m_CurrentDay.toCalendar().get(Calendar.DAY_OF_YEAR) * 4;

                fragment.m_Events.add(HintRegistry.getHint(day));
                fragment.m_Events.add(HintRegistry.getHint(day + 1));
                fragment.m_Events.add(HintRegistry.getHint(day + 2));
                fragment.m_Events.add(HintRegistry.getHint(day + 3));
            } else {
                // add 'now' timeline card
                if (!hasOnly) {
                    if (fragment.m_CurrentDay.equals(new DayDate())) {
                        fragment.m_Events.add(new NowCard());
                    }
                }
            }
        }

        fragment.updateList();
    }
}
