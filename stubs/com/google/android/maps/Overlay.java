// Stand-in for Google Maps v1 (Google APIs add-on maps.jar, not served by any registry): Overlay.
// Draws nothing; the stand-in MapView shows a plain placeholder.
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    public boolean onTap(GeoPoint p, MapView mapView) {
        return false;
    }
}
