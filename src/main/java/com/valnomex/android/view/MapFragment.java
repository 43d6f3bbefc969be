/*
 * Fragment that borrows the MapView owned by its host ValnomexMapActivity instead of creating one.
 * On pause it removes the map from whatever parent holds it and stores that parent in
 * mapContainer. On resume it adds the map back to that container, but only when the map has no
 * parent.
 */
package com.valnomex.android.view;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.google.android.maps.MapView;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.run.ValnomexMapActivity;

public class MapFragment extends DomainFragment {

    private ViewGroup mapContainer = null;

    public final MapView getMapView() {
        FragmentActivity activity = this.activity;
        // A host of any other type, or a host whose map is null, throws IllegalStateException
        // instead of returning null.
        if (activity instanceof ValnomexMapActivity) {
            MapView result = ((ValnomexMapActivity) activity).getMapView();
            if (result != null) {
                return result;
            } else {
                throw new IllegalStateException("Trying to create a map fragment, but the parent ValnomexMapActivity " +
                        "is either not created or already destroyed");
            }
        } else {
            throw new IllegalStateException("This fragment can only be used inside a MapActivity");
        }
    }

    @Override
    public final void onResume() {
        // mapContainer stays null until the first onPause, so the first resume attaches nothing.
        if (mapContainer != null) {
            if (getMapView().getParent() == null) {
                mapContainer.addView(getMapView());
            }
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        MapView mapView = getMapView();
        if (mapView != null) {
            ViewGroup parent = (ViewGroup) mapView.getParent();
            if (parent != null) {
                this.mapContainer = parent;
                parent.removeView(mapView);
            }
        }
        super.onPause();
    }
}
