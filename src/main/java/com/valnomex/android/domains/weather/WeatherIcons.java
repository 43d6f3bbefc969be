/*
 * Keeps the text after the last character 47, drops its final four characters when it has at least
 * four, and points the result at a bundled .png under weather_icons.
 */
package com.valnomex.android.domains.weather;

import android.net.Uri;

public final class WeatherIcons {
    public static Uri toIconUri(String url) {
        String s = url.substring(url.lastIndexOf(47) + 1);
        if (s.length() >= 4) {
            s = s.substring(0, s.length() - 4);
        }
        return Uri.parse("file:///android_asset/weather_icons/" + s + ".png");
    }
}
