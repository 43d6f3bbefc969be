package org.valnomex.service.contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

/**
 * Output of the find by contact field operation: the IDs of the results and a status.
 */
@JsonAutoDetect
@JsonPropertyOrder({"resultIds", "status", "action"})
public class FindByContactFieldOutput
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

    @Override
    public Object clone() {
        // The clone shares the same resultIds list, so changing the list through either object
        // shows in both.
        return new FindByContactFieldOutput(this);
    }

    /**
     * Creates a new instance of this class.
     */
    public FindByContactFieldOutput() {

    }

    /**
     * Creates a copy of the given object.
     */
    private FindByContactFieldOutput(FindByContactFieldOutput object) {

        // The list reference is copied, not its elements.
        resultIds = object.resultIds;
        status = object.status;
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
            } else if (argument instanceof FindByContactFieldOutput) {
                FindByContactFieldOutput object = (FindByContactFieldOutput) argument;

                if (this != object) {
                    if (object == null) {
                        equal = false;
                    } else {
                        // Lists are compared with List.equals, so order matters: ids a,b and b,a
                        // are not equal.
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
                        // The inherited action field takes part in equality along with the result
                        // ids and status.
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

        // List.hashCode depends on element order, which matches the order-sensitive comparison in
        // equals.
        hash.add(resultIds);
        hash.add(status);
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
