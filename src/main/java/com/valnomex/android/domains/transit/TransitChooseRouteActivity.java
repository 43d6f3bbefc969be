/*
 * Hosts a single-tab transit screen for choosing a route at a stop. loadContent copies the stop
 * name, agency name and stop index from the intent extras into fields. It then gives this activity
 * and the ApiClient instance to a LoadRoutesTask on a fresh single-thread executor and shows the
 * loading state. Tab id 0 is the only tab: it maps to TransitChooseRouteFragment with an empty
 * title, and search is disabled.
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

public class TransitChooseRouteActivity extends MetroActivity {
    public static final String TAG = TransitChooseRouteActivity.class.getSimpleName();
    Handler handler = new Handler();
    String stopIndex;
    private String stopName;
    private String agencyName;

    @Override
    protected final int getLoaderDrawable() {
        return R.drawable.loader_transit;
    }

    @Override
    protected final void loadContent() {
        stopName = getIntent().getStringExtra("STOP_NAME");
        agencyName = getIntent().getStringExtra("AGENCY_NAME");
        stopIndex = getIntent().getStringExtra("STOP_INDEX");
        Executors.newSingleThreadExecutor().submit(new LoadRoutesTask(TransitChooseRouteActivity.this, ApiClient.getInstance(TransitChooseRouteActivity.this)));
        showLoading();
    }

    @Override
    protected final Collection<Integer> getTabIds() {
        // A one-element fixed-size list, and createTabFragment and getTabTitle accept exactly
        // these ids.
        return Arrays.asList(new Integer[]{0});
    }

    @Override
    protected final DomainFragment createTabFragment(int i) {
        switch (i) {
            default:
                // Any id other than 0 is rejected, so getTabIds must stay in step with this switch
                // and the one in getTabTitle.
                throw new IllegalArgumentException("Unrecognized tab ID " + i);
            case 0:
                return instantiateFragment(TransitChooseRouteFragment.class);
        }
    }

    @Override
    protected final String getTabTitle(int i) {
        switch (i) {
            default:
                throw new IllegalArgumentException("Unrecognized tab ID " + i);
            case 0:
                return "";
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

    @Override
    protected final boolean isSearchEnabled() {
        return false;
    }

    /**
     * Null until loadContent runs, and also null when the launching intent lacks the STOP_NAME
     * extra. The same holds for getAgencyName and AGENCY_NAME.
     */
    public final String getStopName() {
        return stopName;
    }

    public final String getAgencyName() {
        return agencyName;
    }
}
