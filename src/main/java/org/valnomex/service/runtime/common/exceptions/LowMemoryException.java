/*
 * Exception reporting low free memory, carrying the free percentage as a double with both a getter
 * and a setter. Equality compares that number exactly, hashCode boxes it, and toString serializes
 * the object to JSON.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * The system is low on memory
 */
@JsonAutoDetect
public class LowMemoryException
    extends ValnomexException
{
    /**
     * Defaults to 0.0 until assigned directly or through the setter.
     */
    public double freeMemoryPercentage;




    public LowMemoryException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_LOWMEMORY_EXCEPTION;
    }




    public double getFreeMemoryPercentage() {
        return freeMemoryPercentage;
    }




    public void setFreeMemoryPercentage(double freeMemoryPercentage) {
        this.freeMemoryPercentage = freeMemoryPercentage;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof LowMemoryException)) {
            return false;
        }
        LowMemoryException val = (LowMemoryException) obj;
        if (val == null) {
            return false;
        }
        // Exact comparison with no tolerance, so 7.0 and 7.0000001 count as different exceptions.
        if (freeMemoryPercentage != val.freeMemoryPercentage) {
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
        // Autoboxed to Double, so the hash follows Double.hashCode of the value.
        return Arrays.hashCode(new Object[] {
            freeMemoryPercentage,
        });
    }
}
