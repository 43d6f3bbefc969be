/*
 * Maps a few Actions to the DomainFragment class that displays them, each paired with a
 * ResponseHandler that is run on the response when that fragment is resolved. Both tables are
 * filled in the static initializer before any method can run. resolveFragment reads them by the
 * response's Action and throws for an Action with no fragment.
 */
package com.valnomex.android.domains;

import com.valnomex.android.domains.places.PlacesDirectionsFragment;
import com.valnomex.android.domains.places.PlacesMenuFragment;
import com.valnomex.android.domains.places.EmptyResponseHandler;
import com.valnomex.android.domains.weather.WeatherResponseValidator;
import com.valnomex.android.domains.weather.WeatherTodayTab;

import java.util.HashMap;
import java.util.Map;

import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.ValnomexResponse;

public final class FragmentRegistry {
    private static Map<Action, Class<? extends DomainFragment>> fragmentClasses;
    private static FragmentRegistry instance;
    private static Map<Action, ResponseHandler> responseHandlers;

    static {
        fragmentClasses = new HashMap<>();
        responseHandlers = new HashMap<>();
        register(Action.WEATHER_TODAY, WeatherTodayTab.class, new WeatherResponseValidator());
        register(Action.TRANSIT_DIRECTIONS, PlacesDirectionsFragment.class, new TransitRouteValidator());
        register(Action.PLACES_BUSINESSFINDER_DETAILS, PlacesMenuFragment.class, new EmptyResponseHandler());
        instance = new FragmentRegistry();
    }

    /**
     * Writes both maps under the same key, which is why resolveFragment can call
     * responseHandlers.get without a null check once the class lookup succeeds.
     */
    private static void register(Action action, Class<? extends DomainFragment> cls, ResponseHandler responseHandler) {
        fragmentClasses.put(action, cls);
        responseHandlers.put(action, responseHandler);
    }

    public static FragmentRegistry getInstance() {
        return instance;
    }

    public static Class<? extends DomainFragment> resolveFragment(ValnomexResponse response) {
        Action action = response.getPlatformResponse().getAction();
        Class<? extends DomainFragment> cls = fragmentClasses.get(action);
        if (cls != null) {
            // The paired handler runs before the class is returned, so it sees every response that
            // resolves successfully.
            responseHandlers.get(action).onResponse(response);
            return cls;
        }
        throw new IllegalArgumentException("No fragment registered for " + action);
    }
}
