/*
 * Exception for a query that returned nothing, carrying a client name and the query text in public
 * fields. Both are set after the empty constructor; equals compares them in turn, hashCode
 * combines them, and toString emits JSON.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * No results were found for a query.
 */
@JsonAutoDetect
public class NoResultsFoundException
    extends ValnomexException
{
    public String clientName;
    /**
     * Compared as exact text, so the same query with different spacing or letter case counts as a
     * different exception.
     */
    public String query;




    public NoResultsFoundException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_NO_RESULTS_FOUND_EXCEPTION;
    }




    public String getClientName() {
        return clientName;
    }




    public String getQuery() {
        return query;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof NoResultsFoundException)) {
            return false;
        }
        NoResultsFoundException val = (NoResultsFoundException) obj;
        if (val == null) {
            return false;
        }
        boolean clientNameEquals, clientNameSet, valClientNameSet;
        clientNameSet = (clientName != null);
        valClientNameSet = (val.clientName != null);
        // A clientName mismatch returns false before query is examined; null on both sides counts
        // as a match.
        clientNameEquals =
            ((!clientNameSet && !valClientNameSet)
                || (clientNameSet && valClientNameSet && clientName.equals(val.clientName)));
        if (!clientNameEquals) {
            return false;
        }
        boolean queryEquals, querySet, valQuerySet;
        querySet = (query != null);
        valQuerySet = (val.query != null);
        // Example: both clientName values null and both queries "x" gives true; query "x" against
        // null gives false.
        queryEquals =
            ((!querySet && !valQuerySet)
                || (querySet && valQuerySet && query.equals(val.query)));
        if (!queryEquals) {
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
        // Field order matters: Arrays.hashCode weights clientName by 31 relative to query,
        // matching the order equals checks.
        return Arrays.hashCode(new Object[] {
            clientName, query,
        });
    }
}
