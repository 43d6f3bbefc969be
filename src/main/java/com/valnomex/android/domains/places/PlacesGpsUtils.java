/*
 * Converts a business's location into a GpsData value, returning null when the business or its
 * location is missing.
 */
package com.valnomex.android.domains.places;

import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.runtime.common.GpsData;

public final class PlacesGpsUtils {

    public static GpsData toGpsData(final PlacesBusiness business) {

        return (business == null || business.getLocation() == null) ? null 
        		: new GpsData(business.getLocation().getLatitude(), business.getLocation().getLongitude(), Double.valueOf(-1.0));
    }

}
