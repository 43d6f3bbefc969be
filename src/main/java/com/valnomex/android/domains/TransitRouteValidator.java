/*
 * Checks that a Valnomex response carries a platform response that converts to a direct-route
 * transit output. It throws IllegalArgumentException at the first failed check: null response,
 * null platform response, or a failed conversion.
 */
package com.valnomex.android.domains;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.transit.TransitGetDirectRouteOutput;

import com.valnomex.android.utils.JsonUtils;

public final class TransitRouteValidator implements ResponseHandler {

    @Override
    public final void onResponse(ValnomexResponse response) {
        if (response == null) {
            throw new IllegalArgumentException("ValnomexResponse is null");
        }
        if (response.getPlatformResponse() == null) {
            throw new IllegalArgumentException("PlatformResponse is null");
        }
        // A null result here means JsonUtils could not map the platform response onto
        // TransitGetDirectRouteOutput, and that case throws too. The converted output is not kept
        // after the check.
        TransitGetDirectRouteOutput output = JsonUtils.extractPlatformResponse(response,
                TransitGetDirectRouteOutput.class);
        if (output == null) {
            throw new IllegalArgumentException("Error converting PlatformResponse to TransitNearbyStopsOutput");
        }
    }
}
