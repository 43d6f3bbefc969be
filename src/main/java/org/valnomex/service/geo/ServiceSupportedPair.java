/*
 * Pairs a service name with a nullable flag saying whether that service is supported; lists of
 * these make up GetServicesOutput.pairs. Neither field has a setter, so values arrive through the
 * JSON mapper or direct field writes, and clone copies both references into a new pair.
 */
package org.valnomex.service.geo;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * A service and whether that service is supported.
 */
@JsonAutoDetect
@SuppressWarnings("unused")
public class ServiceSupportedPair
{

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new ServiceSupportedPair(this);
    }

    public ServiceSupportedPair() {
    }

    private ServiceSupportedPair(ServiceSupportedPair original) {
        this.serviceName = original.serviceName;
        this.value = original.value;

    }

    /**
     * Name of the service.
     */
    public String serviceName;

    public String getServiceName() {
        return this.serviceName;
    }


    /**
     * `true` if this service is supported; `false` otherwise
     */
    public Boolean value;

    /**
     * Returns the Boolean object itself, so callers must handle null before unboxing.
     */
    public Boolean getValue() {
        return this.value;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null) return false;

        if (!(other instanceof ServiceSupportedPair)) return false;

        ServiceSupportedPair o = (ServiceSupportedPair)other;
        if (this == o)
            return true;

        if (o == null) return false;


        // A pair matches only when the names and the flags both match, with null matching null;
        // "maps" with TRUE differs from "maps" with FALSE and from "maps" with null.
        if (this.serviceName != null || o.serviceName != null) {
            if (this.serviceName != null && o.serviceName == null) return false;
            if (o.serviceName != null && this.serviceName == null) return false;
            if (!this.serviceName.equals(o.serviceName))
                return false;
        }


        if (this.value != null || o.value != null) {
            if (this.value != null && o.value == null) return false;
            if (o.value != null && this.value == null) return false;
            if (!this.value.equals(o.value))
                return false;
        }

        return true;
    }


    @Override
    public int hashCode() {

        // Example: a null name with Boolean.FALSE gives 31 * (31 * 1 + 0) + 1237 = 961 + 1237 =
        // 2198.
        Object[] toHash = {
                serviceName,
                value
        };
        return Arrays.hashCode(toHash);
    }

    @Override
    public String toString() {
        String returnString = "";
        try {
            returnString = mapper.writeValueAsString(this);
        } catch (final Exception ex) {

        }
        return returnString;
    }

}
