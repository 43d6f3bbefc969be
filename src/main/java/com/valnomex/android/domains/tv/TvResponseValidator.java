/*
 * Checks that a response can be read as entertainment output, throwing IllegalArgumentException
 * for a null response, a null platform response or a failed conversion. On success nothing is
 * kept: the parsed output is discarded.
 */
package com.valnomex.android.domains.tv;

import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public final class TvResponseValidator implements ResponseHandler {
    @Override
    public final void onResponse(ValnomexResponse response) {
        if (response == null) throw new IllegalArgumentException("ValnomexResponse is null");
        if (response.getPlatformResponse() == null)
            throw new IllegalArgumentException("PlatformResponse is null");
        EntertainmentOutput output = JsonUtils.extractPlatformResponse(
                response, EntertainmentOutput.class);
        if (output == null)
            throw new IllegalArgumentException("Error converting PlatformResponse to EntertainmentOutput");
    }
}
