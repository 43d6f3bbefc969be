/*
 * An exception type carrying two boxed Long fields, startDate and endDate, either of which may be
 * null. It reports STATUS_NOK_DATE_OUT_OF_RANGE_EXCEPTION. Equality, hashing and the JSON form of
 * toString are all derived from these two values alone, not from the message or cause held by the
 * superclass.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class DateOutOfRangeException
    extends ValnomexException
{
    
    public DateOutOfRangeException() {
    }

    public Long startDate;
    public Long endDate;

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_DATE_OUT_OF_RANGE_EXCEPTION;
    }
    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }
    /**
     * Compares values with Long.equals rather than ==, so two separately boxed 1000L values match
     * even though they are distinct objects. A null bound matches only a null bound. Because the
     * test is instanceof, it also accepts subclass instances.
     */
    @Override
    public boolean equals(Object o) {
    	boolean result = false;
        if(o != null && o instanceof DateOutOfRangeException) {
            
            DateOutOfRangeException e = (DateOutOfRangeException) o;
            if(e != null) {
                boolean startDate = this.startDate != null;
                boolean estartDate = e.startDate != null;
                if ((!startDate && !estartDate) || (startDate && estartDate && this.startDate.equals(e.startDate))) {
                    boolean endDate = this.endDate != null;
                    boolean eendDate = e.endDate != null;
                    if ((!endDate && !eendDate) || (endDate && eendDate && this.endDate.equals(e.endDate))) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Writes the public fields and getters as JSON through the lenient mapper; if writing throws
     * an Exception, the empty string is returned.
     */
    @Override
    public String toString() {
        String json = "";
        
        try {
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            // gulp
        }
        
        return json;
    }
    
    /**
     * For startDate 1L and endDate 2L, the Long hashes 1 and 2 give 31 * (31 * 1 + 1) + 2 = 994.
     * Equal bounds therefore always produce equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { startDate, endDate });
    }
}
