package com.valnomex.android.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.run.ValnomexMainActivity;

// Finishes itself and starts WidgetAsrOverlay (or the main activity). The static
// flag blocks repeated launches until this activity is destroyed.
public class WidgetAsrOverlayLauncher extends Activity {
    private static final String TAG = WidgetAsrOverlayLauncher.class.getSimpleName();

    private static boolean launching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishing first keeps this step off the back stack; onCreate still runs to the end.
        finish();

        // Static, so it spans instances: taps arriving before an onDestroy resets it start
        // nothing.
        if (!launching) {
            launching = true;
            Intent asrIntent;

            DelegateClient.getInstance(this);
            // When hasCredentials() returns false the full main activity opens, without NO_ANIMATION.
            if (DelegateClient.hasCredentials()) {
                asrIntent = new Intent(this, WidgetAsrOverlay.class);
                asrIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            } else {
                asrIntent = new Intent(this, ValnomexMainActivity.class);
            }

            startActivity(asrIntent);
        }
    }

    @Override
    protected void onDestroy() {
        launching = false;
        super.onDestroy();
    }
}
