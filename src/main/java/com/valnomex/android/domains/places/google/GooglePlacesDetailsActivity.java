/*
 * In markLoaded, the item index from the intent selects one GoogleResult from the business list in
 * the response. getSubtitle and the reviews fragment read that result, so they depend on
 * markLoaded having run first. Tabs use indexes 0 and 2. Only tab 0 gets a fragment from
 * createDomain, and a transit directions interlink is sent to tab 2.
 */
package com.valnomex.android.domains.places.google;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.run.ValnomexMapActivity;
import com.valnomex.android.utils.JsonUtils;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.places.GoogleResult;
import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Details of one Google Places result out of a business list response: its reviews, and the
 * directions tab that the directions interlink fills.
 */
public abstract class GooglePlacesDetailsActivity extends ValnomexMapActivity {

    private GoogleResult googleResult;

    public abstract boolean isRestaurant();

    public final GoogleResult getGoogleResult() {
        return googleResult;
    }

    @Override
    protected void markLoaded() {
        // Defaults to 0, the first result, when the extra is absent; an index past the end of the
        // results makes get throw.
        int itemIndex = getIntent().getIntExtra("EXTRA_ITEM_ID", 0);
        googleResult = JsonUtils.extractPlatformResponse(((DomainActivity) this).response, GetBusinessListOutput.class)
                .getGoogleOutput().getResults().get(itemIndex);
        // The same index, as text, becomes the item id before the base class finishes loading.
        setItemId(String.valueOf(itemIndex));
        super.markLoaded();
    }

    @Override
    protected final String getSubtitle() {
        return googleResult.getName();
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Index 1 is skipped; getTabId accepts only 0 and 2 and throws for anything else.
        return Arrays.asList(0, 2);
    }

    @Override
    protected final String getTabId(final int index) {
        switch (index) {
        case 0:
            return getString(R.string.places_reviews_tab);
        case 2:
            return getString(R.string.places_directions_tab);
        default:
            throw new IllegalArgumentException("Unrecognized tab ID " + index);
        }
    }

    @Override
    public final int handleInterlink(final ValnomexResponse response) {
        // Transit directions is the only action accepted; any other action throws.
        switch (response.getPlatformResponse().getAction()) {
        case TRANSIT_DIRECTIONS:
            return 2;
        default:
            throw new IllegalArgumentException("Unexpected interlink: " + response.getPlatformResponse().getAction());
        }
    }

    @Override
    protected final DomainFragment createDomain(final int index) {
        // Tab 2 gets no fragment here; handleInterlink returns 2 for transit directions.
        return index == 0 ? createFromExtras(GooglePlacesReviewsFragment.class) : null;
    }
}
