/*
 * Exception for a route identifier with no matching route, holding that identifier and mapping to
 * its own status code. Only routeId drives equality and hashing, and toString returns JSON.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * The requested route does not exist.
 */
@JsonAutoDetect
public class NoSuchRouteException
    extends ValnomexException
{
    /**
     * Null until assigned after construction.
     */
    public String routeId;




    public NoSuchRouteException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_NOSUCHROUTE_EXCEPTION;
    }




    public String getRouteId() {
        return routeId;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof NoSuchRouteException)) {
            return false;
        }
        NoSuchRouteException val = (NoSuchRouteException) obj;
        if (val == null) {
            return false;
        }
        boolean routeIdEquals, routeIdSet, valRouteIdSet;
        routeIdSet = (routeId != null);
        valRouteIdSet = (val.routeId != null);
        // Both null is equal, one null is unequal, otherwise String.equals decides, so "R1" and
        // "r1" differ.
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
            // Serialization failures turn into an empty string.
            retval = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            retval = "";
        }
        return retval;
    }




    @Override
    public int hashCode() {
        // Hash depends on routeId alone, consistent with equals.
        return Arrays.hashCode(new Object[] {
            routeId,
        });
    }
}
