/*
 * Overlay that shows the GPS alert fragment in a narrow, centred window with a GPS-tinted
 * background and no title. It sends no request for its content.
 */
package com.valnomex.android.activity;

import android.view.Gravity;
import android.view.WindowManager;

import com.valnomex.android.R;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.DomainFragment;

public class GpsConnectionAlertActivity extends MetroOverlayActivity {
    @Override
    protected final void onStartWithoutResponse() {
        // Sets an empty response directly instead of sending a request.
        ValnomexResponse emptyResponse = new ValnomexResponse();
        setResponse(emptyResponse);
    }

    @Override
    protected final OverlayTab getOverlayTab() {
        return new OverlayTab(this, getResources().getColor(R.color.domain_tile_gps_connection), null);
    }

    @Override
    protected final String getOverlayTitle() {
        // An empty title makes MetroOverlayActivity hide the title and its separator, so the null
        // icon passed in getOverlayTab is never drawn.
        return "";
    }

    @Override
    protected final DomainFragment createContentDomain() {
        return createFromExtras(GpsConnectionAlertFragment.class);
    }

    @Override
    protected final WindowManager.LayoutParams getWindowLayoutParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is only as wide as the alert.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Centres the alert on screen.
        params.gravity = Gravity.CENTER;
        return params;
    }
}
