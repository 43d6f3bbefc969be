/*
 * Checks that a service response holds a usable entertainment result, and throws
 * IllegalArgumentException at the first missing piece. The checks run from the outer response down
 * to the local and expanded entertainment sections, so the message names the first null level. The
 * method returns normally only when every level is present.
 */
package com.valnomex.android.domains.entertainment;

import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.EventOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public final class EntertainmentResponseValidator implements ResponseHandler {
    @Override
    public final void onResponse(ValnomexResponse response) {
        if (response == null) {
            throw new IllegalArgumentException("ValnomexResponse was null");
        }
        if (response.getPlatformResponse() == null) {
            throw new IllegalArgumentException("PlatformResponse is null.");
        }
        // A null here means converting to EntertainmentOutput failed, not that the raw response
        // was absent, because the previous check already rules that out.
        EntertainmentOutput responseOutput = JsonUtils.extractPlatformResponse(response, EntertainmentOutput.class);
        if (responseOutput == null) {
            throw new IllegalArgumentException("Error converting PlatformResponse to EntertainmentOutput.");
        }
        EventOutput output = responseOutput.getEventOutput();
        if (output == null) {
            throw new IllegalArgumentException("EventOutput is null");
        }
        if (output.getLocalEntertainment() == null) {
            throw new IllegalArgumentException("LocalEntertainment is null.");
        }
        if (output.getExpandedEntertainment() == null) {
            throw new IllegalArgumentException("ExpandedEntertainment is null.");
        }
    }
}
