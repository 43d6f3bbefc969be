/*
 * HTTP helper for Twitter's REST API. Each public method builds a path and passes it to call. call
 * reads the base url from the twitterUrl setting, adds the bearer token from TwitterLoginActivity,
 * and returns the whole response body as one string, which the caller parses as JSON. Nothing is
 * caught here, so network errors, error statuses and missing JSON keys all reach the caller as
 * exceptions.
 */
package com.valnomex.android.domains.social.twitter;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Twitter's API (v1.1) with the signed-in user's token: trends, followers and a tweet. The
 * "twitterUrl" setting moves the API to another place.
 */
final class TwitterClient {

    private TwitterClient() {
    }

    /** The names of the worldwide trends. */
    static List<String> trends(Context context) throws Exception {
        // The reply is an array; its first object carries the trends list.
        JSONArray trends = new JSONArray(call(context, "GET", "trends/place.json?id=1")).getJSONObject(0).getJSONArray("trends");
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < trends.length(); i++) {
            names.add(trends.getJSONObject(i).getString("name"));
        }
        return names;
    }

    /** The names of the user's followers. */
    static List<String> followers(Context context) throws Exception {
        // One request is made, so only the users in this single reply are returned.
        JSONArray users = new JSONObject(call(context, "GET", "followers/list.json")).getJSONArray("users");
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < users.length(); i++) {
            names.add(users.getJSONObject(i).getString("name"));
        }
        return names;
    }

    static void tweet(Context context, String message) throws Exception {
        // The message is sent as a query parameter and encoded so that spaces, '&' and '#' cannot
        // split or cut the url.
        call(context, "POST", "statuses/update.json?status=" + Uri.encode(message));
    }

    private static String call(Context context, String method, String path) throws Exception {
        // Read on every call, so a changed setting takes effect on the next request.
        String apiUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("twitterUrl", "https://api.twitter.com");
        HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl + "/1.1/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + TwitterLoginActivity.getAccessToken());
        // getInputStream throws an IOException for error status codes, so a refused call reaches
        // the caller as an exception.
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter matches only at the start of input, so next returns the entire body
            // as one token; an empty body makes next throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            connection.disconnect();
        }
    }
}
