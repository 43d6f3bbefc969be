/*
 * Analytics event recording the people and businesses the call screen offered. It has no
 * constructor, so each list is filled through its setter, and a list never set stays null.
 */
package org.valnomex.analytics.uidisplayed;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;
import org.valnomex.service.runtime.common.GpsData;

/**
 * The contacts and businesses the call screen offered; the person lists and the place lists are
 * each index-aligned.
 */
@JsonAutoDetect
public class CallListDisplayed extends AbstractEvent {
    /**
     * Entry i of the three person lists describes one person. Each setter keeps the caller's list
     * object itself, so later changes to that list show in the event.
     */
    public List<String> personIds;
    public List<String> personNames;
    public List<String> personNumbers;
    /**
     * Entry i of the five place lists, placeIds through placeGps, describes one place, and the
     * caller must keep their lengths equal.
     */
    public List<String> placeIds;
    public List<String> placeNames;
    public List<String> placeNumbers;
    public List<Double> placeRatings;
    public List<GpsData> placeGps;

    public void setPersonIds(List<String> personIds) { this.personIds = personIds; }

    public void setPersonNames(List<String> personNames) { this.personNames = personNames; }

    public void setPersonNumbers(List<String> personNumbers) { this.personNumbers = personNumbers; }

    public void setPlaceIds(List<String> placeIds) { this.placeIds = placeIds; }

    public void setPlaceNames(List<String> placeNames) { this.placeNames = placeNames; }

    public void setPlaceNumbers(List<String> placeNumbers) { this.placeNumbers = placeNumbers; }

    public void setPlaceRatings(List<Double> placeRatings) { this.placeRatings = placeRatings; }

    public void setPlaceGps(List<GpsData> placeGps) { this.placeGps = placeGps; }
}
