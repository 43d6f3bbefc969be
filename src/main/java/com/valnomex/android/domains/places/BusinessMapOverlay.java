/*
 * Turns a list of places businesses into map markers that all share one default marker image.
 * setBusinesses converts each business location to a GeoPoint and appends an OverlayItem, then
 * populate() makes the base overlay read the items back through size() and createItem(). Taps are
 * not handled, and draw ignores the shadow argument it receives.
 */
package com.valnomex.android.domains.places;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.service.places.PlacesBusiness;

public final class BusinessMapOverlay extends ItemizedOverlay<OverlayItem> { 
    private ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    private List<PlacesBusiness> businesses;

    public BusinessMapOverlay(final Drawable defaultMarker) {
        // boundCenter sets the marker bounds so the image is centred on its map point.
        super(boundCenter(defaultMarker)); 
    }
  
    @Override 
    protected final OverlayItem createItem(final int i) {
        return overlayItems.get(i);
    }
  
    @Override 
    public final int size() {
        return overlayItems.size();
    }
     
    @Override
    public final void draw(final Canvas canvas, final MapView mapView, final boolean shadow) {
        super.draw(canvas, mapView, false);
    }

  
    public final void setBusinesses(List<PlacesBusiness> businesses) {
        this.businesses = businesses;
        for (final PlacesBusiness business : this.businesses) {
            // GeoPoint takes integer microdegrees, so degrees are multiplied by one million and
            // truncated: 12.5 becomes 12500000.
            GeoPoint point = new GeoPoint((int) (business.location.latitude * 1E6), (int) (business.location.longitude * 1E6));
            OverlayItem overlayItem = new OverlayItem(point, "", "");
            // Items are appended, so a second call keeps the earlier markers; populate() follows
            // each add so size() and createItem() stay in step.
            overlayItems.add(overlayItem);  
            populate(); 
        } 
    } 

    @Override
    public final boolean onTap(final int index) {
        return false;
    }
}
