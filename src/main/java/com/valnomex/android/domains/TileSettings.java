/*
 * Reads and writes per-feature on/off flags in a private SharedPreferences file, where any flag
 * never written counts as enabled. The getters read keys that match service names, so a server
 * pair named "Tv" sets what isTvEnabled returns. updateServices copies the server's
 * service-support pairs and country into that file on the main thread, commits, and then
 * broadcasts ACTION_UPDATE_TILES.
 */
package com.valnomex.android.domains;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valnomex.android.utils.ThreadUtils;

import java.util.List;

import org.valnomex.service.geo.GetServicesOutput;
import org.valnomex.service.geo.ServiceSupportedPair;

public class TileSettings {
    private static final String TAG = TileSettings.class.getSimpleName();
    private SharedPreferences prefs;
    private Context context;

    /**
     * Despite the name, this returns a new object on every call. Instances share state only
     * through the preferences file, and each holds the application context rather than the
     * caller's context.
     */
    public static synchronized TileSettings getInstance(Context context) {
        return new TileSettings(context.getApplicationContext());
    }

    private TileSettings(Context context) {
        this.prefs = context.getSharedPreferences("com.valnomex.android.ENABLED_TILES", Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Defaults to true, so a tile stays enabled until updateServices stores false under its name.
     */
    private boolean isTileEnabled(String tile) {
        return this.prefs.getBoolean(tile, true);
    }

    public final boolean isShoppingEnabled() {
        return isTileEnabled("Shopping");
    }

    public final boolean isTvEnabled() {
        return isTileEnabled("Tv");
    }

    public final boolean isYelpEnabled() {
        return isTileEnabled("Yelp");
    }

    public final boolean isEventsEnabled() {
        return isTileEnabled("Events");
    }

    public final boolean isMoviesEnabled() {
        return isTileEnabled("Movies");
    }

    public final boolean isNavigationEnabled() {
        return isTileEnabled("Navigation");
    }

    public final boolean isWeatherEnabled() {
        return isTileEnabled("Weather");
    }

    public final boolean isKnowledgeEnabled() {
        return isTileEnabled("Knowledge");
    }

    /**
     * A null pair list returns before any write, skipping the country update and the broadcast
     * too. Pairs missing a name or value are skipped and keep their old flag. Flags are only ever
     * overwritten, never cleared, so a service absent from a later list keeps its last stored
     * value.
     */
    public final void updateServices(GetServicesOutput output) {
        ThreadUtils.assertMainThread();
        List<ServiceSupportedPair> pairs = output.getPairs();
        if (pairs == null) {
            return;
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        for (ServiceSupportedPair pair : pairs) {
            if (!(pair.getValue() == null || pair.getServiceName() == null)) {
                String name = pair.getServiceName();
                boolean isSupported = pair.getValue().booleanValue();
                editor.putBoolean(name, isSupported);
            }
        }
        // A null country removes the stored code instead of writing null.
        if (output.getCountryName() == null) {
            editor.remove("com.valnomex.android.COUNTRY_CODE");
        } else {
            editor.putString("com.valnomex.android.COUNTRY_CODE", output.getCountryName());
        }
        // commit writes synchronously, so the preferences are saved before the broadcast goes out
        // and receivers that read them see the new values.
        editor.commit();
        this.context.sendBroadcast(new Intent("com.valnomex.android.ACTION_UPDATE_TILES"));
    }
}
