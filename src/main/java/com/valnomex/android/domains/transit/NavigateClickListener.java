/*
 * Turns the two address fields and the currently selected travel-mode icon into a directions URL
 * and opens it with a view intent from the fragment's activity. The icons are only read here;
 * their selection is set elsewhere by the mode listener.
 */
package com.valnomex.android.domains.transit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.view.AsrField;

final class NavigateClickListener implements View.OnClickListener {
    private final TransitNavigationFragment fragment;
    private final AsrField fromField;
    private final AsrField toField;
    private final TextView alertView;
    private final ImageView walkIcon, busIcon, carIcon, bikeIcon;

    NavigateClickListener(TransitNavigationFragment f, AsrField from, AsrField to, TextView alert, ImageView walk, ImageView bus, ImageView car, ImageView bike) {
        fragment = f; fromField = from; toField = to;
        alertView = alert; walkIcon = walk; busIcon = bus;
        carIcon = car; bikeIcon = bike;
    }

    @Override
    public final void onClick(View view) {
        // Navigate button clicked, send off intent
        String from = fromField.getText().toString();
        String to = toField.getText().toString();
        // At least one address must have text: an empty start with a filled destination still
        // navigates, and only two empty fields show the alert.
        if (from != null && to != null && (!from.isEmpty() || !to.isEmpty())) {
            alertView.setVisibility(View.GONE);
            String dirflg;
            // Icons are checked in the order walk, bus, car, bike, so the first selected one wins;
            // with none selected the flag falls back to the car value.
            if (walkIcon.isSelected()) {
                dirflg = "w";
            } else if (busIcon.isSelected()) {
                dirflg = "r";
            } else if (carIcon.isSelected()) {
                dirflg = "d";
            } else if (bikeIcon.isSelected()) {
                dirflg = "b";
            } else {
                dirflg = "d";
            }
            final String formatUrl = "http://maps.google.com/maps?saddr=%s&daddr=%s&hl=en&t=v&dirflg=%s&ttype=now&noexp=0&noal=0&sort=def&mra=ltm&start=0";
            // Each address is URI-encoded so spaces or ampersands can't split the query; for
            // example 1 Main St becomes 1%20Main%20St.
            String url = String.format(formatUrl, Uri.encode(from), Uri.encode(to), dirflg);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.getActivity().startActivity(i);
        } else {
            alertView.setVisibility(View.VISIBLE);
        }
    }
}
