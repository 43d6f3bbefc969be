package com.valnomex.android.domains.social.foursquare;

import android.widget.EditText;

import com.valnomex.android.R;

final class LocationListUpdateRunnable implements Runnable {

    final LoadVenuesRunnable loadTask;

    LocationListUpdateRunnable(LoadVenuesRunnable loadTask) {
        this.loadTask = loadTask;
    }

    // Called on the UI thread
    @Override
    public void run() {
        // The filter box is wired up only once venues exist, because the filter watcher uses the
        // adapter.
        loadTask.activity.filterBox = (EditText) loadTask.activity.findViewById(R.id.social_foursquare_location_list_filter_box);
        loadTask.activity.filterBox.addTextChangedListener(loadTask.activity.filterWatcher);
        // The venue lookup gives an empty list, never null, when it finds none.
        loadTask.activity.adapter = new VenueAdapter(loadTask.activity, loadTask.activity.venues);
        loadTask.activity.setListAdapter(loadTask.activity.adapter);

        loadTask.activity.getListView().setOnItemClickListener(new VenueClickListener(loadTask.activity));
    }
}
