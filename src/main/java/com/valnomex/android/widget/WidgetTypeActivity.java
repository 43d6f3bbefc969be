/*
 * Overlay activity opened by the widget's type button. With stored credentials it shows a
 * full-width, vertically centred text field. An editor action there hands the text to AsrOverlay,
 * and a back press finishes the activity. Without credentials it opens the main activity and
 * closes itself.
 */
package com.valnomex.android.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.run.ValnomexMainActivity;
import com.valnomex.android.view.DetectBackEditText;

public class WidgetTypeActivity extends OverlayActivity {
    private DetectBackEditText searchField;

    @Override
    protected final WindowManager.LayoutParams getWindowLayoutParams() {
        // Edits the window's current attributes in place and returns that same object.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.FILL_HORIZONTAL
                | Gravity.CENTER_VERTICAL;

        return layoutParams;
    }

    @Override
    protected final int getOverlayPadding() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The client is initialised with this context before the static credential check, in the
        // same order the widget launcher uses.
        DelegateClient.getInstance(this);
        if (DelegateClient.hasCredentials()) {
            setContentView(R.layout.widget_type_activity);

            searchField = (DetectBackEditText) findViewById(R.id.widget_type_activity_searchfield);
            searchField.setOnEditorActionListener(new TypingSubmitListener(this));
            searchField.setOnBackPressedListener(new BackPressFinishListener(this));
        } else {
            // finish() follows so that the overlay, which has no content view in this branch, does
            // not stay behind the main activity.
            startActivity(new Intent(this, ValnomexMainActivity.class));
            finish();
        }
    }
}
