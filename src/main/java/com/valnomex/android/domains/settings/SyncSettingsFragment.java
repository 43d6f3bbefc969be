/*
 * Accounts tab that lists CalendarStore's calendars and lets each be shown or hidden. onCreateView
 * hides the spinner, gets the store and asks it to refresh. onResume starts the RefreshRunnable
 * loop, and onPause stops it.
 */
package com.valnomex.android.domains.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.timeline.calendar.CalendarStore;

public class SyncSettingsFragment extends DomainFragment {

    protected static final String TAG = SyncSettingsFragment.class.getSimpleName();
    LinearLayout contentLayout;
    /**
     * Created with the fragment; RefreshRunnable posts itself to it.
     */
    Handler handler = new Handler();
    Runnable refreshTask = new RefreshRunnable(this);
    CalendarStore calendarStore;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_accounts, container, false);
        contentLayout = (LinearLayout) view.findViewById(R.id.settings_accounts_content_layout);
        ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.settings_accounts_progress_bar);
        progressBar.setVisibility(View.GONE);
        this.calendarStore = CalendarStore.getInstance(getActivity());
        calendarStore.refreshCalendars();
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // One direct run draws the list at once and schedules the next run.
        refreshTask.run();
    }

    @Override
    public final void onPause() {
        // Without this removal the runnable would keep reposting and rebuilding the view while the
        // fragment is paused.
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }
}
