package com.valnomex.android.domains.share;

import android.os.Bundle;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;

/**
 * Overlay activity that shows the sharing layout. Its lifecycle methods only add the layout and
 * delegate to the superclass.
 */
public class ShareActivity extends OverlayActivity {

    /******************************* ACTIVITY LIFE-CYCLE *********************************/

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        setContentView(R.layout.sharing_main);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
