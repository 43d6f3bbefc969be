/*
 * Exception reporting a rejected route identifier, holding that identifier in a public field and
 * mapping to its own status code. Equality and hashing rest on routeId alone, and toString gives
 * the JSON form.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * This exception indicates that a route id was invalid.
 */
@JsonAutoDetect
public class InvalidRouteIdException
    extends ValnomexException
{
    /**
     * Null after construction until the raiser assigns it.
     */
    public String routeId;




    public InvalidRouteIdException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_INVALID_ROUTE_ID_EXCEPTION;
    }




    public String getRouteId() {
        return routeId;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof InvalidRouteIdException)) {
            return false;
        }
        InvalidRouteIdException val = (InvalidRouteIdException) obj;
        if (val == null) {
            return false;
        }
        boolean routeIdEquals, routeIdSet, valRouteIdSet;
        routeIdSet = (routeId != null);
        valRouteIdSet = (val.routeId != null);
        // Two nulls match; otherwise exact String.equals, so "r-7" and "r-7 " with a trailing
        // space differ.
        routeIdEquals =
            ((!routeIdSet && !valRouteIdSet)
                || (routeIdSet && valRouteIdSet && routeId.equals(val.routeId)));
        if (!routeIdEquals) {
            return false;
        }
        return true;
    }




    @Override
    public String toString() {
        String retval = "";
        try {
            retval = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            retval = "";
        }
        return retval;
    }




    @Override
    public int hashCode() {
        // Hash depends on routeId alone, consistent with equals; a null id hashes the array to 31.
        return Arrays.hashCode(new Object[] {
            routeId,
        });
    }
}
