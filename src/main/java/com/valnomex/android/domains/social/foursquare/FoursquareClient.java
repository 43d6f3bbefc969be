package com.valnomex.android.domains.social.foursquare;

import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.valnomex.android.location.LocationHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.valnomex.service.runtime.common.GpsData;

/**
 * Foursquare's API (v2) with the signed-in user's token: venues near the device, and a check-in.
 * The "foursquareUrl" setting moves the API to another place; it is read when the venues load,
 * which every check-in follows.
 */
final class FoursquareClient {
    private static final String TAG = FoursquareClient.class.getSimpleName();

    /**
     * Kept between calls; every request built by call() uses the value last set by
     * findNearbyVenues.
     */
    private static String apiUrl = "https://api.foursquare.com";

    private FoursquareClient() {
    }

    /** The venues near the device's last position; empty when there is none or the call fails. */
    static List<Venue> findNearbyVenues(FoursquareLocationListActivity activity) {
        // The current value is the fallback, so with the setting removed the last address read
        // stays in use.
        apiUrl = PreferenceManager.getDefaultSharedPreferences(activity).getString("foursquareUrl", apiUrl);
        List<Venue> venues = new ArrayList<Venue>();
        GpsData location = LocationHelper.getLocation();
        // With no position yet there is no search and no network call.
        if (location == null) {
            return venues;
        }
        try {
            // For example, latitude 40.7 and longitude -74.0 give "ll=40.7,-74.0".
            JSONArray found = new JSONObject(call("GET", "venues/search?ll=" + location.latitude + "," + location.longitude))
                    .getJSONObject("response").getJSONArray("venues");
            for (int i = 0; i < found.length(); i++) {
                JSONObject venue = found.getJSONObject(i);
                JSONObject place = venue.getJSONObject("location");
                // Name, id and location are required: a venue lacking one throws, the loop stops,
                // and the venues read before it are still returned. Cross street, address and
                // distance may be absent and become null.
                venues.add(new Venue(venue.getString("name"), venue.getString("id"), place.optString("crossStreet", null),
                        place.optString("address", null), place.optString("distance", null)));
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not load the venues", e);
        }
        return venues;
    }

    /** Checks the user in at the venue, with the shout as the check-in's message. */
    static void checkIn(String venueId, String shout) {
        try {
            // A failure is only logged; the caller is not told whether the check-in went through.
            call("POST", "checkins/add?venueId=" + Uri.encode(venueId) + "&shout=" + Uri.encode(shout));
        } catch (Exception e) {
            Log.e(TAG, "Could not check in", e);
        }
    }

    private static String call(String method, String path) throws Exception {
        // The path must already carry a query string, since the token is appended with "&".
        HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl + "/v2/" + path
                + "&oauth_token=" + Uri.encode(FoursquareLoginActivity.getAccessToken()) + "&v=20130101").openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            // "\\A" makes the whole body one token; an empty body makes next() throw, as an HTTP
            // error status makes getInputStream() throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            connection.disconnect();
        }
    }
}
