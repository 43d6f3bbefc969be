package org.valnomex.service.contact;

import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Input of the find contact nearby operation: a location and GPS data.
 */
@JsonAutoDetect
@JsonPropertyOrder({"location", "gps"})
public class FindContactNearbyInput {

    // Shared by every instance and used only by toString to render the object as JSON.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The location.
     */
    public String location;

    /**
     * The GPS data.
     */
    public GpsData gps;

    @Override
    public Object clone() {
        // The clone shares the same GpsData object, so changing it through either input shows in
        // both.
        return new FindContactNearbyInput(this);
    }

    /**
     * Creates a new instance of this class.
     */
    public FindContactNearbyInput() {

        super();
    }

    /**
     * Creates a copy of the given object.
     */
    private FindContactNearbyInput(FindContactNearbyInput object) {

        location = object.location;
        // The GpsData reference is copied, not the object it points to.
        gps = object.gps;
    }

    /**
     * Returns the value of {@link #location}.
     */
    public String getLocation() {

        return location;
    }

    /**
     * Returns the value of {@link #gps}.
     */
    public GpsData getGps() {

        return gps;
    }

    /**
     * Checks whether the fields on the argument object are equal to those on this object.
     *
     * @param argument the reference object with which to compare.
     * @return {@code true} only if the argument is an object of the right type and all the fields have the same value; {@code false}, otherwise.
     */
    @Override
    public boolean equals(Object argument) {

        boolean equal = true;

        if (this != argument) {
            if (argument == null) {
                equal = false;
            } else if (argument instanceof FindContactNearbyInput) {
                FindContactNearbyInput object = (FindContactNearbyInput) argument;

                if (this != object) {
                    if (object == null) {
                        equal = false;
                    } else {
                        if (!(location == null && object.location == null)) {
                            if (location != null && object.location == null) {
                                return false;
                            } else if (object.location != null && location == null) {
                                return false;
                            } else if (!location.equals(object.location)) {
                                return false;
                            }
                        }
                        // gps is compared with equalFields rather than equals, while hashCode
                        // below uses gps's own hashCode; equality and hashing therefore rest on
                        // different methods of GpsData.
                        if (!(gps == null && object.gps == null)) {
                            if (gps != null && object.gps == null) {
                                equal = false;
                            } else if (object.gps != null && gps == null) {
                                equal = false;
                            } else if (!gps.equalFields(object.gps)) {
                                equal = false;
                            }
                        }
                    }
                }
            } else {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {

        ArrayList<Object> hash = new ArrayList<>();

        hash.add(location);
        // Hashing calls GpsData.hashCode, not the equalFields comparison used in equals.
        hash.add(gps);

        return Arrays.hashCode(hash.toArray());
    }

    @Override
    public String toString() {

        // An empty string is returned if JSON serialization fails, since the exception is
        // swallowed below.
        String string = "";

        try {
            string = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            // ignore
        }

        return string;
    }
}
