/*
 * Exception carrying the authorization key and Google's raw response text for a Google Calendar
 * failure that is not classified further, reported under its own status code. Both fields are
 * public, so the raiser fills them after the no-argument constructor; equals and hashCode use
 * exactly these two fields, and toString renders the object as JSON.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * An unknown exception from Google
 */
@JsonAutoDetect
public class GoogleCalendarUnknownException
    extends ValnomexException
{
    /**
     * Public and mutable; null until the raiser assigns it.
     */
    public String authKey;
    public String googleResponse;




    public GoogleCalendarUnknownException() { }




    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_GOOGLE_CALENDAR_UNKNOWN_EXCEPTION;
    }




    public String getAuthKey() {
        return authKey;
    }




    public String getGoogleResponse() {
        return googleResponse;
    }




    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof GoogleCalendarUnknownException)) {
            return false;
        }
        GoogleCalendarUnknownException val = (GoogleCalendarUnknownException) obj;
        if (val == null) {
            return false;
        }
        boolean authKeyEquals, authKeySet, valAuthKeySet;
        // Nulls match each other and nothing else: null and null match, null and "k" do not, and
        // "k" and "k" match by String.equals.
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
            // Writes public fields and getters through the shared lenient mapper; any exception
            // while writing gives an empty string instead of propagating.
            retval = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            retval = "";
        }
        return retval;
    }




    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances hash alike; a null
        // entry contributes zero.
        return Arrays.hashCode(new Object[] {
            authKey, googleResponse,
        });
    }
}
