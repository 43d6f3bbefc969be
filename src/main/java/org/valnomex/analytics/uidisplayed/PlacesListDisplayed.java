/*
 * Analytics event recording the places a result list showed, filled list by list through setters.
 * The six lists are index-aligned, and a list never set stays null.
 */
package org.valnomex.analytics.uidisplayed;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;
import org.valnomex.service.runtime.common.GpsData;

/**
 * The places a result list showed; the lists are index-aligned, one entry per place.
 */
@JsonAutoDetect
public class PlacesListDisplayed extends AbstractEvent {
    public List<String> placeIds;
    public List<String> placeNames;
    public List<String> placeNumbers;
    public List<Double> placeRatings;
    public List<GpsData> placeGps;
    /**
     * One flag per place, at the same index as that place's id and name in the other lists.
     */
    public List<Boolean> placeHasImage;

    public void setPlaceIds(List<String> placeIds) { this.placeIds = placeIds; }

    public void setPlaceNames(List<String> placeNames) { this.placeNames = placeNames; }

    public void setPlaceNumbers(List<String> placeNumbers) { this.placeNumbers = placeNumbers; }

    public void setPlaceRatings(List<Double> placeRatings) { this.placeRatings = placeRatings; }

    public void setPlaceGps(List<GpsData> placeGps) { this.placeGps = placeGps; }

    public void setPlaceHasImage(List<Boolean> placeHasImage) { this.placeHasImage = placeHasImage; }
}
