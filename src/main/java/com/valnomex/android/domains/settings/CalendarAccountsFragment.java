/*
 * Settings tab that lists an authenticated account's calendars as checkboxes and saves the chosen
 * ones when paused. The first onCreateView starts authentication with GoogleAuthCallback. On a
 * token, that callback runs CalendarLoadTask, whose onPostExecute fills calendars, sets dataLoaded
 * and calls refreshCalendars. Each row's CalendarCheckListener flips selection on the shared
 * SelectableCalendar objects, and onPause writes the selected ones to CalendarSelectionStore under
 * accountName.
 */
package com.valnomex.android.domains.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valnomex.android.R;
import com.valnomex.android.account.GoogleAuthManager;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.timeline.sync.NetworkSyncHandler;
import com.valnomex.android.timeline.ui.CalendarSelectionStore;
import com.valnomex.android.timeline.ui.SelectableCalendar;

import java.util.ArrayList;
import java.util.List;

public class CalendarAccountsFragment extends DomainFragment {

    /**
     * Also used as the log tag by GoogleAuthCallback and CalendarLoadTask.
     */
    protected static final String TAG = CalendarAccountsFragment.class.getSimpleName();

    private LinearLayout contentLayout;

    private ProgressBar progressBar;
    /**
     * Filled by CalendarLoadTask on the UI thread, then read by refreshCalendars and onPause.
     */
    ArrayList<SelectableCalendar> calendars = new ArrayList<SelectableCalendar>();
    /**
     * Set by GoogleAuthCallback from the token result and used as the key when saving the
     * selection.
     */
    String accountName;
    /**
     * Stops authentication from starting again when onCreateView runs a second time on the same
     * fragment.
     */
    private boolean initialized = false;
    /**
     * Set only after a non-null load result; until then onPause saves nothing, so an early pause
     * cannot store an empty selection.
     */
    boolean dataLoaded = false;
    AsyncTask<Object, Object, List<SelectableCalendar>> loadTask = new CalendarLoadTask(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_accounts, container, false);
        contentLayout = (LinearLayout) view.findViewById(R.id.settings_accounts_content_layout);
        progressBar = (ProgressBar) view.findViewById(R.id.settings_accounts_progress_bar);
        // A re-created view redraws whatever was already loaded; before loading the list is empty
        // and the spinner stays visible.
        this.refreshCalendars();

        if (!initialized) {
            initialized = true;
            final FragmentActivity parent = getActivity();
            final GoogleAuthManager authManager = GoogleAuthManager.getInstance(parent);
            authManager.authenticate(parent, new GoogleAuthCallback(this), false);
        }

        return view;
    }
    
    final void refreshCalendars() {
        // Every row is rebuilt from calendars on each call, so clearing first avoids duplicate
        // rows.
        contentLayout.removeAllViews();
        for (SelectableCalendar calendar : calendars) {
            CheckBox checkbox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.settings_accounts_cell, contentLayout, false);
            checkbox.setText(calendar.toString());
            checkbox.setChecked(calendar.isSelected());
            // Each row's listener is bound to its own SelectableCalendar object, which onPause
            // later reads.
            checkbox.setOnCheckedChangeListener(new CalendarCheckListener(this, calendar));
            contentLayout.addView(checkbox);
            // The spinner is hidden when at least one calendar row is added, or once loading has
            // finished even with an empty list.
            progressBar.setVisibility(View.GONE);
        }
        if (dataLoaded) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        if (dataLoaded) {
            // Only selected calendars are collected; deselected ones are left out of what the
            // store receives.
            ArrayList<SelectableCalendar> newSelected = new ArrayList<SelectableCalendar>();
            for (SelectableCalendar calendar : calendars) {
                if (calendar.isSelected()) {
                    newSelected.add(calendar);
                }
            }

            final FragmentActivity parent = getActivity();
            final CalendarSelectionStore store = CalendarSelectionStore.getInstance();
            store.setSelectedCalendars(parent, newSelected, accountName);

            // The sync times are cleared so that the next sync, with the new selection, is not
            // skipped.
            NetworkSyncHandler.clearSyncTimestamps();
        }

        super.onPause();
    }
}
