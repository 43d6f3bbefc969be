/*
 * Handles a tap on a business row. If analytics is enabled, it first posts a selection event with
 * the row position and the business's id, name, rating, location and phone. It then starts a phone
 * call to that business through PhoneCallOnClickListener.
 */
package com.valnomex.android.domains.call;

import android.view.View;

import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.places.PlacesGpsUtils;
import com.valnomex.android.utils.PhoneCallOnClickListener;

import org.valnomex.analytics.list.CallPlacesListSeletion;
import org.valnomex.service.places.PlacesBusiness;

final class BusinessClickListener implements View.OnClickListener {

    final PlacesListAdapter adapter;
    final int position;
    final PlacesBusiness business;

    BusinessClickListener(PlacesListAdapter adapter, int position, PlacesBusiness business) {
        this.adapter = adapter;
        this.position = position;
        this.business = business;
    }

    @Override
    public final void onClick(View view) {
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(this.adapter.context, new CallPlacesListSeletion(position, business.getId(), business.getName(), business.getRating(), PlacesGpsUtils.toGpsData(business), business.getPhone()));
        }

        // The call is started after the analytics event, and the same view is passed on to the
        // phone listener.
        new PhoneCallOnClickListener(this.adapter.context, business.phone).onClick(view);
    }
}
