/*
 * Map overlay that draws one marker at a GPS position. The constructor builds the single
 * OverlayItem and calls populate, after which the ItemizedOverlay base reads its items through
 * size, which reports 1, and createItem, which returns the stored item.
 */
package com.valnomex.android.domains.places;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import org.valnomex.service.runtime.common.GpsData;

/**
 * One marker, centred on its position, at the given coordinates.
 */
final class MarkerOverlay extends ItemizedOverlay<OverlayItem> {
    private final OverlayItem item;

    MarkerOverlay(final Drawable marker, final GpsData gps) {
        // boundCenter sets the drawable's bounds so the marker is centred on the point.
        super(boundCenter(marker));
        // GeoPoint takes whole microdegrees, so degrees are scaled by a million and truncated:
        // latitude 51.5074 becomes 51507400.
        this.item = new OverlayItem(new GeoPoint((int) (gps.latitude * 1E6), (int) (gps.longitude * 1E6)), "", "");
        populate();
    }

    @Override
    protected final OverlayItem createItem(final int i) {
        return item;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final void draw(final Canvas canvas, final MapView mapView, final boolean shadow) {
        // Always passes false as the shadow flag.
        super.draw(canvas, mapView, false);
    }
}
