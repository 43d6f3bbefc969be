/*
 * Draws the business results on a map. When created, it keeps the parsed business list only if
 * that list is present and not empty. Building the view then centres the map on the first
 * business, adds one marker overlay for all businesses, and adds the user's position when a
 * location is known. With no businesses, the bare map view is returned unchanged.
 */
package com.valnomex.android.domains.places;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.valnomex.android.R;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.view.MapFragment;

import java.util.List;

import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.places.PlacesBusiness;

public class PlacesMapFragment extends MapFragment {

    /**
     * This stays null when the response is missing or has no businesses, and the null check in
     * onCreateView relies on that.
     */
    private List<PlacesBusiness> businesses;
    private PlacesResultListActivity resultListActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final GetBusinessListOutput response = JsonUtils.extractPlatformResponse(getResponse(), GetBusinessListOutput.class);

        if (response != null) {
            if (response.listOfBusinesses != null && response.listOfBusinesses.size() != 0) {
                businesses = response.listOfBusinesses;
            }
        }

        // The hosting activity must be a PlacesResultListActivity, because onCreateView asks it
        // which marker style to use.
        resultListActivity = (PlacesResultListActivity) getActivity();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView mapView = getMapView();

        if (businesses != null) {
            mapView.setBuiltInZoomControls(false);
            // GeoPoint takes integer microdegrees, so each coordinate is multiplied by 1E6. For
            // example, a latitude of 37.5 becomes 37500000.
            mapView.getController().setCenter(new GeoPoint((int) (businesses.get(0).location.latitude * 1E6),
                    (int) (businesses.get(0).location.longitude * 1E6)));
            mapView.getController().setZoom(16);
            mapView.setClickable(true);

            List<Overlay> mapOverlays = mapView.getOverlays();
            Drawable drawable;

            // The restaurant marker is used when the header is shown, and the generic business
            // marker otherwise.
            if (resultListActivity.isHeaderShown()) {
                drawable = this.getResources().getDrawable(R.drawable.restaurants_marker);
            } else {
                drawable = this.getResources().getDrawable(R.drawable.business_marker);
            }
            BusinessMapOverlay itemizedOverlay = new BusinessMapOverlay(drawable);
            itemizedOverlay.setBusinesses(businesses);
            mapOverlays.add(itemizedOverlay);

            UserLocationOverlay userPositionOverlay = new UserLocationOverlay(mapView);
            // The user overlay has no items when no location is available, so it is only added
            // when it holds one.
            if (userPositionOverlay.size() > 0) {
                mapOverlays.add(userPositionOverlay);
            }
        }

        return mapView;
    }
}
