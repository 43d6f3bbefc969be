/*
 * A map overlay with at most one marker, placed at a given location or at the device's last known
 * location. Each constructor centres the marker on the point and, when a location exists, adds one
 * item. addItem calls populate, after which ItemizedOverlay reads items back through size and
 * createItem.
 */
package com.valnomex.android.domains.places;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.valnomex.android.R;
import com.valnomex.android.location.LocationHelper;

import java.util.ArrayList;

import org.valnomex.service.runtime.common.GpsData;

public final class UserLocationOverlay extends ItemizedOverlay<OverlayItem> {

    private ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
    private GpsData location;

    /**
     * The location must not be null, because it is dereferenced to build the item.
     */
    public UserLocationOverlay(Drawable marker, GpsData location) {
        super(boundCenter(marker));
        this.location = location;

        addItem(new OverlayItem(new GeoPoint((int) (this.location.latitude * 1E6),
                (int) (this.location.longitude * 1E6)), "", ""));
    }

    /**
     * This uses the transit_here drawable and the current location. With no location it stays
     * empty, which PlacesMapFragment checks through size.
     */
    public UserLocationOverlay(MapView mapView) {
        super(boundCenter(mapView.getContext().getResources().getDrawable(R.drawable.transit_here)));
        this.location = LocationHelper.getLocation();

        if (this.location != null) {
            addItem(new OverlayItem(new GeoPoint((int) (this.location.latitude * 1E6),
                    (int) (this.location.longitude * 1E6)), "", ""));
        }
    }

    @Override
    protected OverlayItem createItem(int arg0) {
        // The size check keeps an empty overlay from indexing its list.
        return size() > 0 ? items.get(arg0) : null;
    }

    @Override
    public int size() {
        return items.size();
    }

    private void addItem(OverlayItem overlayItem) {
        items.add(overlayItem);
        // populate must follow each change to items so that ItemizedOverlay picks up the new
        // marker.
        populate();
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // Forcing shadow to false means no shadow is drawn, and the marker is drawn on both the
        // shadow pass and the normal pass.
        super.draw(canvas, mapView, false);
    }
}
