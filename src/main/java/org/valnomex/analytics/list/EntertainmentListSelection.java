/*
 * ListSelection event that records the chosen entertainment item: its id, name, time, location,
 * GpsData and a type string. The constructor passes the index to ListSelection and fills every
 * other field except type. Getters and setters mirror the public fields for Jackson.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.GpsData;

@JsonAutoDetect
public class EntertainmentListSelection extends ListSelection {

    /**
     * A boxed Long, so a missing time is stored as null rather than 0.
     */
    public Long entertainmentTime;
    public String entertainmentLocation;
    public GpsData entertainmentGps;
    /**
     * No constructor fills this field; only setType or deserialization sets it.
     */
    public String type;
    public String entertainmentId;
    public String entertainmentName;

    /**
     * Leaves all fields null for Jackson to fill.
     */
    public EntertainmentListSelection() { }

    /**
     * The argument order is not the field order: id and name come second and third, then time,
     * location and gps. For example, (2, "a", "b", 5L, "c", g) sets entertainmentId "a",
     * entertainmentName "b", entertainmentTime 5.
     */
    public EntertainmentListSelection(
            int itemIndex, String entertainmentId, String entertainmentName,
            Long time, String location, GpsData gps) {
        super(itemIndex);
        this.entertainmentTime = time;
        this.entertainmentLocation = location;
        this.entertainmentGps = gps;
        // type is set to null on purpose, so a new selection has no type until setType is called.
        this.type = null;
        this.entertainmentId = entertainmentId;
        this.entertainmentName = entertainmentName;
    }

    public Long getEntertainmentTime() { return entertainmentTime; }

    public void setEntertainmentTime(Long time) { this.entertainmentTime = time; }

    public String getEntertainmentLocation() { return entertainmentLocation; }

    public void setEntertainmentLocation(String location) { this.entertainmentLocation = location; }

    public GpsData getEntertainmentGps() { return entertainmentGps; }

    public void setEntertainmentGps(GpsData gps) { this.entertainmentGps = gps; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getEntertainmentId() { return entertainmentId; }

    public void setEntertainmentId(String entertainmentId) { this.entertainmentId = entertainmentId; }

    public String getEntertainmentName() { return entertainmentName; }

    public void setEntertainmentName(String entertainmentName) { this.entertainmentName = entertainmentName; }
}
