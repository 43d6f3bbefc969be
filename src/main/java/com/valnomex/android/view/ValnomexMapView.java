/*
 * A MapView built with a map API key whose layout step only delegates to the standard MapView
 * layout.
 */
package com.valnomex.android.view;

import android.content.Context;

import com.google.android.maps.MapView;

public class ValnomexMapView extends MapView {

    public ValnomexMapView(Context context, String apiKey) {
        super(context, apiKey);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
