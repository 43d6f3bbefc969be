package org.valnomex.service.runtime.common;

import java.util.Arrays;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * GPS data is a data type that provides a latitude-longitude pair with an optional accuracy/precision radius.
 */
@JsonAutoDetect
public class GpsData {
    /**
     * The step size in degrees used to turn an offset inside a WMO square into grid cells.
     */
    private final Double OFFSET = 0.1;
    /**
     * The longitude of the GPS. Valid longitude values are -180.0 <= longitude <= 180.0.
     */
    public Double longitude;

    /**
     * The latitude of the GPS. Valid latitude values are -90.0 <= latitude <= 90.0.
     */
    public Double latitude;

    /**
     * Accuracy/Precision radius of the GPS. A null value represents an absent radius field.
     */
    public Double radius;

    public GpsData() {}

    /**
     * The arguments come in latitude, longitude order, while the fields are assigned longitude
     * first.
     */
    public GpsData(Double latitude, Double longitude, Double radius) {
        this();
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getRadius() {
        return radius;
    }


    @Override
    public boolean equals(final Object o) {
        if ((o == null) || (!(o instanceof GpsData))) {
            return false;
        }
        return equalFields((GpsData)o);
    }

    /**
     * Longitude, latitude and radius must each be null on both sides or equal; Double.equals is
     * exact, so no tolerance applies.
     */
    public final boolean equalFields(final GpsData o) {
        if (o == null)  
            return false;
        
        final boolean thisHasLongitude = (longitude != null);
        final boolean otherHasLongitude = (o.longitude != null);
        if ((thisHasLongitude || otherHasLongitude)
            && (!thisHasLongitude || !otherHasLongitude || !longitude.equals(o.longitude)))
            return false;
        final boolean thisHasLatitude = (latitude != null);
        final boolean otherHasLatitude = (o.latitude != null);
        if ((thisHasLatitude || otherHasLatitude)
            && (!thisHasLatitude || !otherHasLatitude || !latitude.equals(o.latitude)))
            return false;
        final boolean thisHasRadius = (radius != null);
        final boolean otherHasRadius = (o.radius != null);
        if ((thisHasRadius || otherHasRadius)
            && (!thisHasRadius || !otherHasRadius || !radius.equals(o.radius)))
            return false;
        return true;
    }

    /**
     * Computes the WMO square code: the quadrant digit (1, 3, 5 or 7) times 1000, plus the tens of the
     * absolute latitude times 100, plus the tens of the absolute longitude.
     *
     * @return the square code in integer format.
     * @throws IllegalStateException if the latitude or longitude is out of range.
     */

    @JsonIgnore
    public int getWMOSquare() {
        // Latitude and longitude must be set, since unboxing a null value here throws a
        // NullPointerException.
        if (latitude > 90 || latitude < -90 || longitude < -180 || longitude > 180) {
            throw new IllegalStateException();
        }

        int wmoSquare;
        // A value of exactly 0 counts as north or east, so the equator and prime meridian fall in
        // the positive quadrants.
        if (latitude >= 0 && longitude >= 0) {
            wmoSquare = 1;
        } else if (latitude < 0 && longitude >= 0) {
            wmoSquare = 3;
        } else if (latitude < 0 && longitude < 0) {
            wmoSquare = 5;
        } else {
            wmoSquare = 7;
        }

        wmoSquare *= 1000;
        // Adds the tens digit of the absolute latitude; for example latitude -45.3 and longitude
        // 73.2 give 3000 + 400 + 7 = 3407.
        wmoSquare += 100 * (int)Math.floor(Math.abs(latitude) / 10);
        wmoSquare += (int)Math.floor(Math.abs(longitude) / 10);

        return wmoSquare;
    }

    /**
     * Derives the lower left corner of a WMO square from its code.
     *
     * @return the lower left gps coordinate, or null if the quadrant digit is unknown.
     */
    @JsonIgnore
    private GpsData getLowerLeftGpsCoordinates(int wmoSquare) {
        // This expects four digits: a quadrant digit, a latitude tens digit, then two longitude
        // tens digits.
        String wmoSquareStr = String.valueOf(wmoSquare);

        GpsData gpsData = null;
        double latitude = Double.valueOf(Integer.parseInt(wmoSquareStr.substring(1, 2)) * 10);
        double longitude = Double.valueOf(Integer.parseInt(wmoSquareStr.substring(2, 4)) * 10);

        // Any other leading digit leaves gpsData null.
        if (wmoSquareStr.charAt(0) == '1') {
            gpsData = new GpsData(latitude, longitude, 0.00);
        } else if (wmoSquareStr.charAt(0) == '3') {
            // South of the equator the square spans from -(tens+10) up to -tens degrees, so its
            // lower corner is 10 degrees further south.
            gpsData = new GpsData((-latitude - 10), longitude, 0.00);
        } else if (wmoSquareStr.charAt(0) == '5') {
            gpsData = new GpsData((-latitude - 10), (-longitude - 10), 0.00);
        } else if (wmoSquareStr.charAt(0) == '7') {
            gpsData = new GpsData(latitude, -longitude - 10, 0.00);
        }

        return gpsData;
    }

    /**
     * Returns the offset of this position within its WMO square, in steps of 0.1 degree.
     *
     * @return a map with the "x" (longitude) and "y" (latitude) offsets, or null if the square has no known corner.
     */
    @JsonIgnore
    public HashMap<String, Integer> getWMOSquareCoordinates(){
        HashMap<String, Integer> squareCoordinates = new HashMap<String, Integer>();
        // getWMOSquare throws IllegalStateException first when a coordinate is out of range.
        GpsData square = this.getLowerLeftGpsCoordinates(this.getWMOSquare());

        if(square == null){
            return null;
        }

        // For example longitude 73.25 with corner 70 gives 3.25 / 0.1, truncated to 32 cells.
        squareCoordinates.put("x", (int)(Math.abs(longitude - square.longitude) / OFFSET));
        squareCoordinates.put("y", (int)(Math.abs(latitude - square.latitude) / OFFSET));

        return squareCoordinates;
    }

    @Override
    public String toString() {
        String ret = "";
        try{ ret = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);}catch(Exception e){}
        return ret;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {longitude, latitude, radius});
    }
}
