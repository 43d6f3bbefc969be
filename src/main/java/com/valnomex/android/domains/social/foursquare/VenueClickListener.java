/*
 * Handles a tap on a venue row. It finishes the list activity, then starts
 * FoursquareCheckinActivity for result with request code 1, passing the venue id, name and address
 * as extras.
 */
package com.valnomex.android.domains.social.foursquare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VenueClickListener implements AdapterView.OnItemClickListener {
    final FoursquareLocationListActivity activity;

    VenueClickListener(FoursquareLocationListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list activity is finished before the checkin screen is started.
        this.activity.finish();
        // Positions refer to the adapter's current filtered items, so a tap after filtering yields
        // the venue shown.
        Venue venue = (Venue) activity.getListView().getItemAtPosition(position);
        Intent checkinIntent = new Intent(this.activity, FoursquareCheckinActivity.class);
        checkinIntent.putExtra("LOCATION_ID", venue.id);
        checkinIntent.putExtra("LOCATION", venue.name);
        checkinIntent.putExtra("ADDRESS", venue.address);
        activity.startActivityForResult(checkinIntent, 1);
    }
}
