/*
 * Loads nearby bus stops on a map-based transit screen. loadContent builds a request classified
 * under the transit domain's nearby-stops intent, with one entity, TRANSITTYPE, set to bus. It
 * passes the built request and a NearbyStopsResponseHandler to sendRequest, which is inherited
 * from ValnomexMapActivity. The screen has one untitled tab, id 0, backed by
 * TransitNearbyStopsFragment, and search is disabled.
 */
package com.valnomex.android.domains.transit;

import com.valnomex.android.R;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.networking.RequestBuilder;
import com.valnomex.android.run.ValnomexMapActivity;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.runtime.common.Domain;

public class TransitNearbyStopsActivity extends ValnomexMapActivity {

    @Override
    protected final void loadContent() {
        RequestBuilder request = new RequestBuilder();
        // The classification is assigned on the builder before build() is called. addEntity
        // returns a RequestBuilder, which lets build() chain directly onto it inside the
        // sendRequest call.
        request.classification = new Classification(Domain.TRANSIT, IntentType.TRANSIT_NEARBY_STOPS);
        sendRequest(request
                        .addEntity("TRANSITTYPE", "bus")
                        .build(),
                new NearbyStopsResponseHandler());
    }

    @Override
    protected final int getLoaderDrawable() {
        return R.drawable.loader_transit;
    }

    @Override
    protected final DomainFragment createTabFragment(int i) {
        DomainFragment fragment;
        // Only case 0 assigns fragment, and every other id goes to default and throws, so fragment
        // is always set when the return is reached.
        switch (i) {
            case 0:
                fragment = instantiateFragment(TransitNearbyStopsFragment.class);
                break;
            default:
                throw new IllegalArgumentException("Unrecognized tab ID " + i);
        }
        return fragment;
    }

    @Override
    protected final Collection<Integer> getTabIds() {
        return Arrays.asList(0);
    }

    @Override
    protected final String getTabTitle(int i) {
        String s;
        switch (i) {
            default:
                throw new IllegalArgumentException("Unrecognized tab ID " + i);
            case 0:
                s = "";
                break;
        }
        return s;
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

}
