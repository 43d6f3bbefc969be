/*
 * Shows restaurant search results, optionally with extra fast food and coffee tabs. With no
 * incoming response, it restores a cached result or sends a default restaurants category request.
 * When the footer is shown and results came from a provider other than Google Places, markLoaded
 * sends two more category requests for tabs 1 and 2, and listTabIndexes then reports three tabs.
 * Until markLoaded sets yelpResults, that flag is false and only tab 0 is listed.
 */
package com.valnomex.android.domains.places.restaurant;

import com.valnomex.android.R;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.places.BusinessResponseValidator;
import com.valnomex.android.domains.places.PlacesResultListFragment;
import com.valnomex.android.domains.places.PlacesResultListActivity;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.places.PlaceProvider;

public class RestaurantResultListActivity extends PlacesResultListActivity {
    /**
     * Set in markLoaded; it is true when the main response's provider is anything other than
     * Google Places.
     */
    private boolean yelpResults;

    @Override
    public final boolean isHeaderShown() {
        return true;
    }

    @Override
    protected final void onStartWithoutResponse() {
        // A cached result that passes the validator is reused, so a request is sent only when
        // nothing usable is cached.
        if (!restoreCachedResult(new BusinessResponseValidator())) {
            this.resultsLoaded = true;
            // The request is a category query built from JSON naming the Yelp "restaurants"
            // category.
            sendNlpRequest(buildCategoryRequest("{\"left\":[\"\"],\"right\":{\"label\":\"restaurants\",\"id\":\"restaurants\",\"source\":\"YELP\",\"broaderCategories\":null},\"value\":{\"label\":\"restaurants\",\"id\":\"restaurants\",\"source\":\"YELP\",\"broaderCategories\":null},\"key\":[\"\"]}"), new BusinessResponseValidator());
        }
    }

    @Override
    protected final void markLoaded() {
        if (isFooterShown()) {
            this.yelpResults = JsonUtils.extractPlatformResponse(((DomainActivity) this).response, GetBusinessListOutput.class).getType() != PlaceProvider.GOOGLE_PLACES;
            if (this.yelpResults) {
                // The integers 1 and 2 are the tab indexes these results fill, matching the fast
                // food and coffee tabs in getTabId.
                sendNlpRequest(buildCategoryRequest("{\"left\":[\"\"],\"right\":{\"label\":\"fast food\",\"id\":\"hotdogs\",\"source\":\"YELP\",\"broaderCategories\":null},\"value\":{\"label\":\"fast food\",\"id\":\"hotdogs\",\"source\":\"YELP\",\"broaderCategories\":null},\"key\":[\"\"]}"), 1, PlacesResultListFragment.class, new BusinessResponseValidator());
                sendNlpRequest(buildCategoryRequest("{\"left\":[\"\"],\"right\":{\"label\":\"coffee\",\"id\":\"coffee\",\"source\":\"YELP\",\"broaderCategories\":null},\"value\":{\"label\":\"coffee\",\"id\":\"coffee\",\"source\":\"YELP\",\"broaderCategories\":null},\"key\":[\"\"]}"), 2, PlacesResultListFragment.class, new BusinessResponseValidator());
            }
        }
        // The base class runs after the extra requests have been queued.
        super.markLoaded();
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.domain_tile_restaurants));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_restaurants);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Without the footer, the base class decides the tabs, just as it does in getTabId and
        // createDomain.
        if (!isFooterShown()) {
            return super.listTabIndexes();
        }
        if (this.yelpResults) {
            // Non-Google results get three tabs; Google Places results get only the restaurant
            // tab.
            return Arrays.asList(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)});
        }
        return Arrays.asList(new Integer[]{Integer.valueOf(0)});
    }

    @Override
    protected final String getTabId(int tabType) {
        if (!isFooterShown()) {
            return super.getTabId(tabType);
        }
        switch (tabType) {
            case 0:
                return getString(R.string.places_restaurant_tab);
            case 1:
                return getString(R.string.places_fast_food_tab);
            case 2:
                return getString(R.string.places_coffee_and_tea_tab);
            default:
                // Any index outside 0 to 2 is rejected.
                throw new IllegalArgumentException("Unrecognized tab ID " + tabType);
        }
    }

    @Override
    protected final DomainFragment createDomain(int type) {
        if (!isFooterShown()) {
            return super.createDomain(type);
        }
        switch (type) {
            case 0:
                return createFromExtras(PlacesResultListFragment.class);
            // Only tab 0 is built here, from the intent extras. Tabs 1 and 2 get null; their
            // requests in markLoaded name PlacesResultListFragment for those indexes.
            default:
                return null;
        }
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.loader_restaurants;
    }

    @Override
    protected final List<String> getHints() {
        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        List<String> hints = new ArrayList<>();
        hints.add("The potato is the first vegetable to be grown in space.");
        hints.add("A fresh apple is made out of 25% air.");
        hints.add("Ancient gladiators were mostly vegetarians.");
        hints.add("There are over 500 types of bananas.");
        hints.add("Carrots used to be purple until we started cross-breeding them.");
        hints.add("The world's first restaurant opened in Paris, France in 1765.");
        hints.add("McDonald's has more than 33,500 restaurants around the world.");
        hints.add("The first Coca Cola drink had 2 ingredients: caffeine and cocaine.");
        hints.add("Peanuts were once used for manufacturing dynamites.");
        hints.add("The first soup was made out of hippopotamus.");
        return hints;
    }

    @Override
    protected final boolean shouldShowTabBar() {
        return false;
    }
}
