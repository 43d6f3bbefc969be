/*
 * Specializes the Google place details screen for restaurants: it marks the place as a restaurant
 * and uses the restaurant tile color for the tab style and the restaurant title as the heading.
 */
package com.valnomex.android.domains.places.restaurant;

import com.valnomex.android.R;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.places.google.GooglePlacesDetailsActivity;

public class GooglePlacesRestaurantDetailsActivity extends GooglePlacesDetailsActivity {
    @Override
    public final boolean isRestaurant() {
        return true;
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.domain_tile_restaurants));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_restaurants);
    }
}
