/*
 * Checks a response in three steps: it must be present, it must carry a platform response, and
 * that platform response must convert to SportsUmbrellaOutput. The first step that fails throws
 * IllegalArgumentException. The converted output is then discarded.
 */
package com.valnomex.android.domains.sports;

import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.sports.SportsUmbrellaOutput;

public final class SportsResponseValidator implements ResponseHandler {
    @Override
    public final void onResponse(ValnomexResponse valnomexResponse) {
        if (valnomexResponse == null) {
            throw new IllegalArgumentException("ValnomexResponse is null");
        }
        if (valnomexResponse.getPlatformResponse() == null) {
            throw new IllegalArgumentException("PlatformResponse is null");
        }
        final SportsUmbrellaOutput response = JsonUtils
            .extractPlatformResponse(valnomexResponse, SportsUmbrellaOutput.class);
        if (response == null) {
            throw new IllegalArgumentException(
                "Error converting PlatformResponse to SportsUmbrellaOutput");
        }
    }
}
