package com.valnomex.android.domains.social.foursquare;

import android.text.Editable;
import android.text.TextWatcher;

final class VenueFilterWatcher implements TextWatcher {
    final FoursquareLocationListActivity activity;

    VenueFilterWatcher(FoursquareLocationListActivity activity) {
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
        // The adapter is set in the same UI step that attaches this watcher, so it exists here;
        // ArrayAdapter filters asynchronously against each venue's toString, the name.
        activity.adapter.getFilter().filter(s);
    }
}
