/*
 * Shows a transit stop in two tabs: tab 0, details, uses TransitStopDetailsFragment, and tab 1,
 * schedule, uses TransitStopScheduleFragment. initialize first runs the superclass setup and then
 * reads the stop name, agency name and selected route from the intent extras. getStopName and
 * getRouteSelected expose two of these values publicly.
 */
package com.valnomex.android.domains.transit;

import com.valnomex.android.R;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

public class TransitStopDetailsActivity extends MetroActivity {
    /**
     * These empty-string defaults hold only until initialize, because getStringExtra replaces them
     * with null when the extra is missing.
     */
    private String stopName = "";
    private String agencyName = "";
    private String extraText = "";
    private int routeSelected = 0;

    @Override
    protected final int getLoaderDrawable() {
        return R.drawable.loader_transit;
    }

    @Override
    protected final void initialize() {
        super.initialize();
        stopName = getIntent().getStringExtra("STOP_NAME");
        agencyName = getIntent().getStringExtra("AGENCY_NAME");
        // routeSelected falls back to 0 when ROUTE_SELECTED is absent, which is the same value the
        // field starts with.
        routeSelected = getIntent().getIntExtra("ROUTE_SELECTED", 0);
    }

    @Override
    protected final DomainFragment createTabFragment(int tabId) {
        switch (tabId) {
            case 0:
                return instantiateFragment(TransitStopDetailsFragment.class);
            case 1:
                return instantiateFragment(TransitStopScheduleFragment.class);
        }
        // Reached for any id other than 0 and 1, which are the only ids getTabIds returns.
        throw new IllegalArgumentException("Unrecognized tab ID " + tabId);
    }

    @Override
    protected final Collection<Integer> getTabIds() {
        return Arrays.asList(0, 1);
    }

    @Override
    protected final String getTabTitle(int tabId) {
        switch (tabId) {
            case 0:
                return "details";
            case 1:
                return "schedule";
        }
        throw new IllegalArgumentException("Unrecognized tab ID " + tabId);
    }

    @Override
    protected final TabStyle createActivityTheme() {
        return new TabStyle(this, getResources().getColor(R.color.domain_tile_transit));
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.domain_transit);
    }

    @Override
    protected final boolean isSearchEnabled() {
        return false;
    }

    public final String getStopName() {
        return stopName;
    }

    public final int getRouteSelected() {
        return routeSelected;
    }
}
