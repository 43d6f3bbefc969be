/*
 * Shows the route of one transit trip in a single tab. loadContent reads the trip id from the
 * EXTRA_TRIP_ID intent extra. It submits a LoadTripRouteTask, built with this activity, the
 * ApiClient instance and that id, to a new single-thread executor, then shows the loading state.
 * Tab 0, titled route, is filled by TransitRouteFragment.
 */
package com.valnomex.android.domains.transit;

import android.os.Handler;

import com.valnomex.android.R;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.networking.ApiClient;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Executors;

public class TransitCurrentViewableRouteActivity extends MetroActivity {

    Handler handler = new Handler();
    private String tripId;
    public String tag = TransitCurrentViewableRouteActivity.class.getSimpleName();

    @Override
    protected final int getLoaderDrawable() {
        return R.drawable.loader_transit;
    }

    @Override
    protected final void loadContent() {
        tripId = getIntent().getStringExtra("EXTRA_TRIP_ID");
        // tripId is null when the extra is missing, and it is passed to the task unchanged in that
        // case.
        Executors.newSingleThreadExecutor().submit(new LoadTripRouteTask(this, ApiClient.getInstance(this), tripId));
        showLoading();
    }

    @Override
    protected final Collection<Integer> getTabIds() {
        return Arrays.asList(0);
    }

    @Override
    protected final DomainFragment createTabFragment(int i) {
        switch (i) {
            default:
                // getTabIds lists only id 0, so any other id throws IllegalArgumentException here
                // and in getTabTitle.
                throw new IllegalArgumentException("Unrecognized tab ID " + i);
            case 0:
                return instantiateFragment(TransitRouteFragment.class);
        }
    }

    @Override
    protected final String getTabTitle(int i) {
        switch (i) {
            default:
                throw new IllegalArgumentException("Unrecognized tab ID " + i);
            case 0:
                return "route";
        }
    }

    @Override
    protected final TabStyle createActivityTheme() {
        return new TabStyle(this, getResources().getColor(R.color.domain_tile_transit));
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.domain_transit);
    }
}
