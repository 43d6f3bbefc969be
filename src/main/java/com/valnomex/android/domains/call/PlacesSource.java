/*
 * Names the places source behind a PlacesListAdapter, which chooses its list and layouts.
 */
package com.valnomex.android.domains.call;

enum PlacesSource {
    GOOGLE,
    YELP
}
