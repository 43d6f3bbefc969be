/*
 * List-selection event that adds a number string. The position, place id, name, rating and GpsData
 * go to PlacesListSeletion.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.GpsData;

@JsonAutoDetect
public class CallPlacesListSeletion extends PlacesListSeletion {

    public String number;

    /**
     * Passes the first five arguments on unchanged in the same order; only number is stored in
     * this class.
     */
    public CallPlacesListSeletion(
            int position,
            String placeId, String placeName,
            Double placeRating, GpsData placeGPS,
            String number) {
        super(position, placeId, placeName, placeRating, placeGPS);
        this.number = number;
    }

    /**
     * The empty constructor for Jackson; number stays null until setNumber or deserialization sets
     * it.
     */
    public CallPlacesListSeletion() { }

    public String getNumber() { return number; }

    public void setNumber(String number) { this.number = number; }
}
