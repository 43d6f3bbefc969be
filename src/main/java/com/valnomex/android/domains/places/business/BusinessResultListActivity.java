/*
 * Business variant of the places result list. It hides the header and gives the
 * PlacesResultListActivity base the businesses tile colour, the businesses title and the business
 * loading icon.
 */
package com.valnomex.android.domains.places.business;

import com.valnomex.android.R;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.places.PlacesResultListActivity;

public class BusinessResultListActivity extends PlacesResultListActivity {
    @Override
    public final boolean isHeaderShown() {
        return false;
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.domain_tile_businesses));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_businesses);
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.loader_business;
    }
}
