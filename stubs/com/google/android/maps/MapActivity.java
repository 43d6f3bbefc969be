// Stand-in for Google Maps v1 (Google APIs add-on maps.jar, not served by any registry): MapActivity.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
    protected abstract boolean isRouteDisplayed();
}
