/*
 * Exception raised when a lookup key has no value, carrying the key and a timestamp string. Both
 * are public fields set after construction; equals requires both to match, hashCode mixes both,
 * and toString serializes the instance to JSON.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * The given key did not have an associated value.
 */
@JsonAutoDetect
public class KeyNotFoundException
    extends ValnomexException
{
    public String key;
    /**
     * Kept as a String, so equality is textual: two timestamps for the same instant written in
     * different formats do not match.
     */
    public String timestamp;




    public KeyNotFoundException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_KEY_NOT_FOUND_EXCEPTION;
    }




    public String getKey() {
        return key;
    }




    public String getTimestamp() {
        return timestamp;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof KeyNotFoundException)) {
            return false;
        }
        KeyNotFoundException val = (KeyNotFoundException) obj;
        if (val == null) {
            return false;
        }
        boolean keyEquals, keySet, valKeySet;
        keySet = (key != null);
        valKeySet = (val.key != null);
        // The key is checked first and a mismatch returns false at once, before the timestamp is
        // examined.
        keyEquals =
            ((!keySet && !valKeySet)
                || (keySet && valKeySet && key.equals(val.key)));
        if (!keyEquals) {
            return false;
        }
        boolean timestampEquals, timestampSet, valTimestampSet;
        timestampSet = (timestamp != null);
        valTimestampSet = (val.timestamp != null);
        // Same null rule as the key: both null match, one null fails.
        timestampEquals =
            ((!timestampSet && !valTimestampSet)
                || (timestampSet && valTimestampSet && timestamp.equals(val.timestamp)));
        if (!timestampEquals) {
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
        // Arrays.hashCode folds this as 31*(31+h(key))+h(timestamp), with a null field
        // contributing zero.
        return Arrays.hashCode(new Object[] {
            key, timestamp,
        });
    }
}
