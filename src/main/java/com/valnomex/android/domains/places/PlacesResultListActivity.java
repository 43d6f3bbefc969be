/*
 * Base for place-result screens. It keeps the business list parsed from the current response,
 * decides which tabs to show from it, and builds each tab's fragment. resultsLoaded drives the
 * footer. It is cleared on a new intent and set when no cached result can be restored, in which
 * case an empty response is installed. Subclasses can use the static helper to build a
 * business-finder request for a category.
 */
package com.valnomex.android.domains.places;

import android.content.Intent;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.networking.RequestBuilder;
import com.valnomex.android.run.ValnomexMapActivity;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.runtime.common.ValnomexResponse;

public abstract class PlacesResultListActivity extends ValnomexMapActivity implements PlacesListHeaderFooter {
    private GetBusinessListOutput businessList;
    /**
     * isFooterShown returns this flag directly; in this class it becomes true only in
     * onStartWithoutResponse.
     */
    protected boolean resultsLoaded = false;

    @Override
    public void onNewIntent(Intent intent) {
        // The flag is cleared before the superclass handles the new intent, so the footer stays
        // hidden until that intent's results are settled.
        resultsLoaded = false;
        super.onNewIntent(intent);
    }

    @Override
    protected void markLoaded() {
        // The list is parsed from the inherited response before super.markLoaded runs, so subtitle
        // and tab decisions made afterwards see the new data.
        businessList = JsonUtils.extractPlatformResponse(response, GetBusinessListOutput.class);
        super.markLoaded();
    }

    @Override
    protected void onStartWithoutResponse() {
        // When the cache restore fails, an empty response is set and the footer is enabled.
        if (!restoreCachedResult(new BusinessResponseValidator())) {
            resultsLoaded = true;
            setResponse(new ValnomexResponse());
        }
    }

    protected static ValnomexNlpRequest buildCategoryRequest(String category) {
        RequestBuilder builder = new RequestBuilder();
        builder.classification = new Classification(Domain.BUSINESSFINDER, IntentType.BUSINESSFINDER);
        // The request carries the business-finder classification and one CATEGORY entity holding
        // the given value.
        return builder.addEntity("CATEGORY", category).build();
    }

    @Override
    protected final String getSubtitle() {
        // The search location is used only when a list exists and anyEmpty rejects neither case;
        // otherwise the inherited subtitle is returned.
        return businessList != null && !StringUtils.anyEmpty(businessList.searchLocation) ? businessList.searchLocation
                : super.getSubtitle();
    }

    @Override
    public final boolean isFooterShown() {
        return resultsLoaded;
    }

    @Override
    protected Collection<Integer> listTabIndexes() {
        // A null list, a null business collection and an empty collection all give the single tab
        // at index 0.
        if (businessList == null || businessList.listOfBusinesses == null || businessList.listOfBusinesses.size() == 0) {
            // Only show the "fallback" tab
            return Arrays.asList(0);
        }
        // Show the results and map tabs
        return Arrays.asList(0, 1);
    }

    @Override
    protected String getTabId(int index) {
        switch (index) {
        case 0:
            return getString(R.string.places_results_tab);
        case 1:
            return getString(R.string.places_map_tab);
        // Index 2 maps to the online-search label, and createDomain also builds a list fragment
        // for it.
        case 2:
            return getString(R.string.places_online_search_tab);
        default:
            // Any other index fails fast, and createDomain does the same for unknown ids.
            throw new IllegalArgumentException("Unrecognized tab ID " + index);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected DomainFragment createDomain(int id) {
        switch (id) {
        case 0:
            return createFromExtras(PlacesResultListFragment.class);
        case 1:
            return createFromExtras(PlacesMapFragment.class);
        case 2:
            return createFromExtras(PlacesResultListFragment.class);
        default:
            throw new IllegalArgumentException("Unknown tab ID " + id);
        }
    }
}
