/*
 * ArrayAdapter that renders venue rows. getView reuses or inflates a row and fills in the name and
 * address. It shows the distance through UnitsManager when one is available. Otherwise it shows
 * feet below 500 ft and miles from 500 ft upward.
 */
package com.valnomex.android.domains.social.foursquare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.utils.UnitsManager;

import java.util.List;

/**
 * Adapter of venues to display in the location list
 */
public final class VenueAdapter extends ArrayAdapter<Venue> {
    private Context context;

    private UnitsManager unitsManager;

    public VenueAdapter(Context context, List<Venue> venues) {
        super(context, R.layout.social_foursquare_location_list_row, venues);
        this.context = context;

        // May be null; getView checks for that and then formats distance itself.
        unitsManager = UnitsManager.getInstance(this.context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Venue venue = getItem(position);

        // A recycled row keeps its old texts until they are overwritten below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.social_foursquare_location_list_row, null);
        }

        if (venue != null) {
            TextView name = (TextView) convertView.findViewById(R.id.social_foursquare_location_list_name);
            TextView address = (TextView) convertView.findViewById(R.id.social_foursquare_location_list_address);
            name.setText(venue.name);
            address.setText(venue.address);

            TextView distanceView = (TextView) convertView.findViewById(R.id.social_foursquare_location_list_distance);
            // A null or non-numeric distance string makes parseDouble throw, which fails the whole
            // row.
            Double distanceMetres = Double.parseDouble(venue.distance);
            if (this.unitsManager == null) {
                // metres to feet, shown in miles from 500 ft on
                double dFt = distanceMetres * 3.28084;
                // For example, 100 m is 328.084 ft and shows "328ft"; 200 m is 656.168 ft, which
                // is 0.124 mi and shows "0.1mi"; the format uses the default locale.
                String distance = dFt < 500D ? String.format("%.0fft", dFt)
                        : String.format("%.1fmi", dFt / 5280.0);
                distanceView.setText(distance);
            } else {
                // The raw metre value is handed over, and UnitsManager handles conversion and
                // formatting.
                this.unitsManager.bindDistance(distanceView, "%s", distanceMetres);
            }
        }

        return convertView;
    }
}
