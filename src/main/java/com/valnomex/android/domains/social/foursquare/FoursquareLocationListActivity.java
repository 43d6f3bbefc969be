/*
 * Venue picker list. onCreate sets the layout and starts LoadVenuesRunnable on a new thread; that
 * runnable fills venues and posts LocationListUpdateRunnable, which sets filterBox, adapter and
 * the item click listener. VenueFilterWatcher then filters the adapter as the user types, and a
 * tap opens the checkin screen.
 */
package com.valnomex.android.domains.social.foursquare;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valnomex.android.R;

import java.util.List;

public class FoursquareLocationListActivity extends ListActivity {
    List<Venue> venues;

    EditText filterBox;
    VenueAdapter adapter;

    TextWatcher filterWatcher = new VenueFilterWatcher(this);

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_foursquare_location_list);
        new Thread(new LoadVenuesRunnable(this)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches startActivityForResult in VenueClickListener; RESULT_OK is set by
        // CheckinResultRunnable after a checkin.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // filterBox is still null if the activity is destroyed before the venue load reaches the
        // UI thread.
        if (filterBox != null && filterWatcher != null) {
            filterBox.removeTextChangedListener(filterWatcher);
        }
    }
}
