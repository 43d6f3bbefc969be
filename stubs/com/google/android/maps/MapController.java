// Stand-in for Google Maps v1 (Google APIs add-on maps.jar, not served by any registry):
// MapController. Keeps the centre and zoom on its MapView.
package com.google.android.maps;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
    }

    public int setZoom(int zoomLevel) {
        // Unclamped, unlike the library's setZoom.
        mapView.zoomLevel = zoomLevel;
        return zoomLevel;
    }

    public void stopPanning() {
    }
}
