/*
 * Single business result screen: it tells PlacesSingleResultActivity the place is not a restaurant
 * and gives it the businesses tile colour and title.
 */
package com.valnomex.android.domains.places.business;

import com.valnomex.android.R;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.places.PlacesSingleResultActivity;

public class BusinessSingleResultActivity extends PlacesSingleResultActivity {
    @Override
    public final boolean isRestaurant() {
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
}
