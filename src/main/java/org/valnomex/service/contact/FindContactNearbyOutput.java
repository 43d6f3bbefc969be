package org.valnomex.service.contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.geo.ResultInfo;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Output of the find contact nearby operation: the IDs of the results, a status and alternate locations.
 */
@JsonAutoDetect
@JsonPropertyOrder({"resultIds", "status", "alternateLocations", "action"})
public class FindContactNearbyOutput
    extends PlatformResponse {

    // Shared by every instance and used only by toString to render the object as JSON.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The IDs of the results.
     */
    public List<String> resultIds;

    /**
     * The status.
     */
    public String status;

    /**
     * The alternate locations.
     */
    public List<ResultInfo> alternateLocations;

    @Override
    public Object clone() {
        // The clone shares both lists with the original, so changes to either list show in both
        // objects.
        return new FindContactNearbyOutput(this);
    }

    /**
     * Creates a new instance of this class.
     */
    public FindContactNearbyOutput() {

        super();
    }

    /**
     * Creates a copy of the given object.
     */
    private FindContactNearbyOutput(FindContactNearbyOutput object) {

        // List references are copied, not their elements; action comes from PlatformResponse.
        resultIds = object.resultIds;
        status = object.status;
        alternateLocations = object.alternateLocations;
        action = object.action;
    }

    /**
     * Returns the value of {@link #resultIds}.
     */
    public List<String> getResultIds() {

        return resultIds;
    }

    /**
     * Returns the value of {@link #status}.
     */
    public String getStatus() {

        return status;
    }

    /**
     * Returns the value of {@link #alternateLocations}.
     */
    public List<ResultInfo> getAlternateLocations() {

        return alternateLocations;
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
            } else if (argument instanceof FindContactNearbyOutput) {
                FindContactNearbyOutput object = (FindContactNearbyOutput) argument;

                if (this != object) {
                    // Cannot be true after the instanceof test above, which already rejects null.
                    if (object == null) {
                        equal = false;
                    } else {
                        // Lists are compared with List.equals, so element order matters.
                        if (!(resultIds == null && object.resultIds == null)) {
                            if (resultIds != null && object.resultIds == null) {
                                return false;
                            } else if (object.resultIds != null && resultIds == null) {
                                return false;
                            } else if (!resultIds.equals(object.resultIds)) {
                                return false;
                            }
                        }
                        if (!(status == null && object.status == null)) {
                            if (status != null && object.status == null) {
                                return false;
                            } else if (object.status != null && status == null) {
                                return false;
                            } else if (!status.equals(object.status)) {
                                return false;
                            }
                        }
                        // alternateLocations is compared element by element through
                        // ResultInfo.equals.
                        if (!(alternateLocations == null && object.alternateLocations == null)) {
                            if (alternateLocations != null && object.alternateLocations == null) {
                                return false;
                            } else if (object.alternateLocations != null && alternateLocations == null) {
                                return false;
                            } else if (!alternateLocations.equals(object.alternateLocations)) {
                                return false;
                            }
                        }
                        // The inherited action field takes part in equality and is checked last,
                        // so its result is returned when all other fields match.
                        if (!(action == null && object.action == null)) {
                            if (action != null && object.action == null) {
                                equal = false;
                            } else if (object.action != null && action == null) {
                                equal = false;
                            } else if (!action.equals(object.action)) {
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

        // Same field order as equals, including the inherited action, so equal objects give equal
        // hash codes.
        hash.add(resultIds);
        hash.add(status);
        hash.add(alternateLocations);
        hash.add(action);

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
