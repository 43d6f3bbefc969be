package com.valnomex.android.run;

import android.os.Bundle;

import com.google.android.maps.MapView;
import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.view.ValnomexMapView;

/**
 * A tabbed result screen that owns one map view, shared by its map tabs (view.MapFragment moves
 * it between them); the view lives from onCreate to onDestroy.
 */
public abstract class ValnomexMapActivity extends MetroActivity {

    private MapView mapView = null;
    private String itemId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, so map fragments restored during that call can already get
        // the view.
        this.mapView = new ValnomexMapView(this, getString(R.string.maps_api_key));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // From here on getMapView returns null.
        this.mapView = null;
        super.onDestroy();
    }

    protected final void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    protected String getCurrentItemId() {
        // Null until a subclass calls setItemId.
        return this.itemId;
    }

    public MapView getMapView() {
        return this.mapView;
    }
}
