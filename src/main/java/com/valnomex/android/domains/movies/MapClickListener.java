/*
 * Opens a URI that the showtimes fragment built from a theatre's location, using a view intent
 * started from that fragment, so the system picks the app that handles it.
 */
package com.valnomex.android.domains.movies;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MapClickListener implements View.OnClickListener {
    final MoviesShowtimesFragment fragment;
    final Uri uri;

    MapClickListener( MoviesShowtimesFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
