/*
 * Exception for a Google request rejected because of its authorization key, holding that key and
 * Google's raw response text. Callers construct it empty and assign the two public fields; equals
 * and hashCode are built from exactly those fields, and toString emits the object as JSON through
 * the lenient mapper.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * A request was made to Google using an invalid Google authorization key
 */
@JsonAutoDetect
public class InvalidGoogleAuthKeyException
    extends ValnomexException
{
    /**
     * Public, so it is written into the JSON text that toString produces; whatever key is stored
     * here appears in that output.
     */
    public String authKey;
    public String googleResponse;




    public InvalidGoogleAuthKeyException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_INVALID_GOOGLE_AUTH_KEY_EXCEPTION;
    }




    public String getAuthKey() {
        return authKey;
    }




    public String getGoogleResponse() {
        return googleResponse;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof InvalidGoogleAuthKeyException)) {
            return false;
        }
        InvalidGoogleAuthKeyException val = (InvalidGoogleAuthKeyException) obj;
        if (val == null) {
            return false;
        }
        boolean authKeyEquals, authKeySet, valAuthKeySet;
        // Null on both sides is a match and null on one side is a mismatch; otherwise
        // String.equals decides, so "abc" against "abc" matches.
        authKeySet = (authKey != null);
        valAuthKeySet = (val.authKey != null);
        authKeyEquals =
            ((!authKeySet && !valAuthKeySet)
                || (authKeySet && valAuthKeySet && authKey.equals(val.authKey)));
        if (!authKeyEquals) {
            return false;
        }
        boolean googleResponseEquals, googleResponseSet, valGoogleResponseSet;
        googleResponseSet = (googleResponse != null);
        valGoogleResponseSet = (val.googleResponse != null);
        googleResponseEquals =
            ((!googleResponseSet && !valGoogleResponseSet)
                || (googleResponseSet && valGoogleResponseSet && googleResponse.equals(val.googleResponse)));
        if (!googleResponseEquals) {
            return false;
        }
        return true;
    }




    @Override
    public String toString() {
        String retval = "";
        try {
            // Writing failures are caught and an empty string is returned, so serialization
            // problems never surface from toString.
            retval = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            retval = "";
        }
        return retval;
    }




    @Override
    public int hashCode() {
        // Same fields in the same order as equals, keeping equal objects at equal hashes.
        return Arrays.hashCode(new Object[] {
            authKey, googleResponse,
        });
    }
}
