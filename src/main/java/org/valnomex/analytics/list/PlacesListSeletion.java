/*
 * Analytics record of a picked place row, holding the row position, id, name, rating and GPS data.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.GpsData;

@JsonAutoDetect
public class PlacesListSeletion extends ListSelection {
    public String placeId;
    public String placeName;
    /**
     * The rating is a boxed Double, so it can be null when the row had none.
     */
    public Double placeRating;
    public GpsData placeGps;

    public PlacesListSeletion() { }

    public PlacesListSeletion(int position, String placeId, String placeName, Double placeRating, GpsData placeGps) {
        super(position);
        this.placeId = placeId;
        this.placeName = placeName;
        this.placeRating = placeRating;
        this.placeGps = placeGps;
    }
}
