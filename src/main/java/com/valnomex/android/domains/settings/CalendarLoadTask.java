/*
 * Loads the account's calendars off the UI thread and hands them to CalendarAccountsFragment.
 * doInBackground expects exactly three arguments in order: DelegateClient, SyncCredentials and
 * Context, as GoogleAuthCallback passes them. It fetches through TimelineSyncer and wraps each
 * result in a SelectableCalendar, marking as primary the one whose id equals the account name.
 * onPostExecute sorts, applies the stored selection, drops entries without an id or name, and
 * redraws the fragment.
 */
package com.valnomex.android.domains.settings;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.timeline.sync.SyncCredentials;
import com.valnomex.android.timeline.sync.TimelineSyncer;
import com.valnomex.android.timeline.ui.CalendarSelectionStore;
import com.valnomex.android.timeline.ui.SelectableCalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.valnomex.service.timeline.CalendarInfo;

final class CalendarLoadTask extends AsyncTask {
    CalendarLoadTask(CalendarAccountsFragment fragment) {
        super();
        owner = fragment;
    }

    protected final Object doInBackground(Object aobj[]) {
        DelegateClient client = (DelegateClient)aobj[0];
        credentials = (SyncCredentials)aobj[1];
        context = (Context)aobj[2];

        TimelineSyncer syncer = new TimelineSyncer(context, client, credentials);
        List<CalendarInfo> fetchedCalendars = syncer.fetchCalendars();
        List<SelectableCalendar> calendars = new ArrayList<SelectableCalendar>();
        // A null fetch result yields an empty list rather than null, so onPostExecute still marks
        // the data loaded.
        if (fetchedCalendars != null) {
            for (CalendarInfo cal : fetchedCalendars) {
                SelectableCalendar calendar = new SelectableCalendar(cal);
                if (credentials != null && credentials.accountName != null && credentials.accountName.equals(calendar.getId())) {
                    calendar.markPrimary();
                }
                calendars.add(calendar);
            }
        }
        return calendars;
    }

    protected final void onPostExecute(Object o) {
        List<SelectableCalendar> calendars = (List<SelectableCalendar>) o;
        FragmentActivity parent = owner.getActivity();
        // If the fragment is no longer attached, the result is discarded.
        if (parent != null) {
            owner.calendars.clear();
            if (calendars != null) {
                // Sorted by SelectableCalendar's natural order.
                Collections.sort(calendars);
                Set<String> selectedCalendars = CalendarSelectionStore.getInstance().getAllCalendarIds(parent);
                for (SelectableCalendar calendar : calendars) {
                    // A null stored set leaves each calendar's selection as it was constructed.
                    if (selectedCalendars != null) {
                        calendar.setSelected(selectedCalendars.contains(calendar.getId()));
                    }

                    if (calendar.getId() != null && calendar.getName() != null) {
                        owner.calendars.add(calendar);
                    } else {
                        Log.w(CalendarAccountsFragment.TAG, "ignoring CalendarInfo with null name or id");
                    }
                }
                // Set even for an empty list, so the spinner is hidden and onPause may save.
                owner.dataLoaded = true;
            }

            owner.refreshCalendars();
        }
    }

    final CalendarAccountsFragment owner;
    private Context context;
    private SyncCredentials credentials;
}
