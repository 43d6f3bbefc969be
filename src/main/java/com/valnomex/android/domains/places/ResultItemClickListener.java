/*
 * Opens the detail screen for a tapped result row. The screen type depends on two things: whether
 * the list is the restaurant (header) flavour, and whether the output came from Google Places.
 * That gives one of four activities, which is started with the original response and the row's
 * item id. When analytics is enabled and the tapped row is a PlacesBusiness, the selection is also
 * recorded.
 */
package com.valnomex.android.domains.places;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.places.business.BusinessSingleResultActivity;
import com.valnomex.android.domains.places.business.GooglePlacesBusinessDetailsActivity;
import com.valnomex.android.domains.places.restaurant.GooglePlacesRestaurantDetailsActivity;
import com.valnomex.android.domains.places.restaurant.RestaurantSingleResultActivity;

import org.valnomex.analytics.list.PlacesListSeletion;
import org.valnomex.service.places.PlaceProvider;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.runtime.common.ValnomexResponse;

final class ResultItemClickListener implements AdapterView.OnItemClickListener {

    final PlacesResultListFragment fragment;
    final ValnomexResponse response;
    final PlacesListAdapter adapter;

    ResultItemClickListener(PlacesResultListFragment fragment, ValnomexResponse response, PlacesListAdapter adapter) {
        this.fragment = fragment;
        this.response = response;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The extra carries the adapter's item id rather than the raw list position, so what the
        // detail screen receives depends on how PlacesListAdapter numbers its rows.
        final int itemIndex = (int) adapter.getItemId(position);

        Class<? extends DomainActivity> castActivity;

        if (fragment.headerFooter.isHeaderShown()) {
            /* Restaurants */
            if (fragment.output.getType() == PlaceProvider.GOOGLE_PLACES) {
                castActivity = GooglePlacesRestaurantDetailsActivity.class;
            } else {
                castActivity = RestaurantSingleResultActivity.class;
            }
        } else {
            /* Business */
            if (fragment.output.getType() == PlaceProvider.GOOGLE_PLACES) {
                castActivity = GooglePlacesBusinessDetailsActivity.class;
            } else {
                castActivity = BusinessSingleResultActivity.class;
            }
        }

        // The whole response travels with the intent, and the detail screen picks its business
        // using EXTRA_ITEM_ID.
        final Intent intent = DomainActionHandler.createDomainIntent(castActivity, fragment.getActivity(), response);
        intent.putExtra("EXTRA_ITEM_ID", itemIndex);
        fragment.startActivity(intent);

        Object item = adapter.getItem(position);
        // Rows that are not businesses still open a detail screen above, but they produce no
        // analytics event.
        if (item instanceof PlacesBusiness) {
            PlacesBusiness business = (PlacesBusiness) item;
            fragment.getActivity();
            if (AnalyticsState.isEnabled()) {
                fragment.getDomainActivity().trackEvent(new PlacesListSeletion(position, business.getId(), business.getName(),
                        business.getRating(), PlacesGpsUtils.toGpsData(business)));
            }
        }
    }
}
