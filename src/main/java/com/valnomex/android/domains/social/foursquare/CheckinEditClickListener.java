package com.valnomex.android.domains.social.foursquare;

import android.view.View;

/**
 * When the edit text is clicked we show the cursor
 */
final class CheckinEditClickListener implements View.OnClickListener {
    final FoursquareCheckinActivity activity;

    CheckinEditClickListener(FoursquareCheckinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The cursor is shown only after the first tap, since the activity hides it at creation.
        this.activity.editText.setCursorVisible(true);
    }
}
