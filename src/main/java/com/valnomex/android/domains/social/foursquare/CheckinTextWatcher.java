/*
 * TextWatcher registered on the checkin text field in onCreate and removed in onDestroy; all three
 * callbacks are empty, so typing triggers nothing here.
 */
package com.valnomex.android.domains.social.foursquare;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Does nothing; it is attached to the checkin text field
 */
final class CheckinTextWatcher implements TextWatcher {
    /**
     * Kept for access to the activity, though no callback reads it.
     */
    final FoursquareCheckinActivity activity;

    CheckinTextWatcher(FoursquareCheckinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
