// Stand-in for Google Maps v1 (Google APIs add-on maps.jar, not served by any registry): MapView.
// Renders no map: the view shows a plain placeholder and keeps its overlays, centre and zoom.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    GeoPoint center;
    int zoomLevel;

    public MapView(Context context, String apiKey) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public MapController getController() {
        return controller;
    }

    public final List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    /**
     * Shows no zoom controls, unlike the library.
     */
    public void setBuiltInZoomControls(boolean on) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
