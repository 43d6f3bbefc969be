/*
 * Exception reporting low free disk space, carrying the free percentage as a double with both a
 * getter and a setter. Equality compares that number exactly, hashCode boxes it, and toString
 * serializes the object to JSON.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * The system is low on hard drive space
 */
@JsonAutoDetect
public class LowHardDiskSpaceException
    extends ValnomexException
{
    /**
     * Defaults to 0.0 until assigned directly or through the setter.
     */
    public double freeDiskPercentage;




    public LowHardDiskSpaceException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_LOWHARDDISKSPACE_EXCEPTION;
    }




    public double getFreeDiskPercentage() {
        return freeDiskPercentage;
    }




    public void setFreeDiskPercentage(double freeDiskPercentage) {
        this.freeDiskPercentage = freeDiskPercentage;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof LowHardDiskSpaceException)) {
            return false;
        }
        LowHardDiskSpaceException val = (LowHardDiskSpaceException) obj;
        if (val == null) {
            return false;
        }
        // Exact primitive comparison with no tolerance: 12.5 equals 12.5, but 12.5 against
        // 12.500001 is unequal.
        if (freeDiskPercentage != val.freeDiskPercentage) {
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
        // The double is autoboxed to Double, so its hash comes from Double.hashCode.
        return Arrays.hashCode(new Object[] {
            freeDiskPercentage,
        });
    }
}
