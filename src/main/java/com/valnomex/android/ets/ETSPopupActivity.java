package com.valnomex.android.ets;

import android.app.Activity;
import android.os.Bundle;

import com.valnomex.android.R;

/**
 * The popup opened from the search tab's ETS indicator; once shown, the indicator goes away.
 */
public class ETSPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ets_popup_activity);
        // Called on every creation, including recreation after a rotation; a repeat only writes
        // the same flag and broadcasts again.
        EtsState.onPopupShown(this);
    }
}
