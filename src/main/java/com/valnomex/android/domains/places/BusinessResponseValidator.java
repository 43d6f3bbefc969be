/*
 * Checks a business list response before display and throws IllegalArgumentException at the first
 * missing piece, from the response itself down to the payload for each provider. onResponse
 * unwraps the platform response into GetBusinessListOutput and branches on its type. Google Places
 * output goes to validateGoogleOutput, and the plain business list is checked for the two other
 * named types.
 */
package com.valnomex.android.domains.places;

import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.places.GooglePlacesOutput;
import org.valnomex.service.places.GoogleResult;
import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Simple validation of results prior to display.  Currently just checking for null or zero-size inputs.  Throws
 * an exception if one is encountered.
 */
public final class BusinessResponseValidator implements ResponseHandler {

    /**
     * Validates the given response.
     *
     * @param response The ValnomexResponse to validate.
     */
    @Override
    public final void onResponse(final ValnomexResponse response) {

        if (response == null) {
            throw new IllegalArgumentException("ValnomexResponse is null.");
        }
        if (response.getPlatformResponse() == null) {
            throw new IllegalArgumentException("PlatformResponse is null.");
        }
        // A null result here means the platform response could not be read as a business list
        // output.
        GetBusinessListOutput output = JsonUtils.extractPlatformResponse(response, GetBusinessListOutput.class);
        if (output == null) {
            throw new IllegalArgumentException("Error converting PlatformResponse to GetBusinessListOutput.");
        }

        if (output.getType() == null) {
            throw new IllegalArgumentException("Type was null");
        }

        // Types not named below fall through to default and pass without further checks.
        switch (output.getType()) {
            case GOOGLE_PLACES:
                validateGoogleOutput(output.getGoogleOutput());
                break;
            case RESERVATIONS:
            case YELP:
                // RESERVATIONS and YELP share one rule: the business list must exist and hold at
                // least one entry.
                if (output.listOfBusinesses == null || output.listOfBusinesses.size() == 0) {
                    throw new IllegalArgumentException("listOfBusinesses is invalid or null");
                }
                break;
            default:
                break;
        }

    }

    private static void validateGoogleOutput(GooglePlacesOutput googleOutput) {
        if (googleOutput == null) {
            throw new IllegalArgumentException("Google places output is null");
        }
        if (googleOutput.getResults() == null) {
            throw new IllegalArgumentException("Results is null");
        }
        if (googleOutput.getResults().size() == 0) {
            throw new IllegalArgumentException("No results found");
        }
        // Every result is checked, so one null result or one result without detail fails the whole
        // response even if the others are complete.
        for (GoogleResult result : googleOutput.getResults()) {
            if (result == null) {
                throw new IllegalArgumentException("Result is null");
            }
            if (result.getDetail() == null) {
                throw new IllegalArgumentException("Detail is null");
            }
        }
    }
}
