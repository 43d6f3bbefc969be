/*
 * Checks that a response holds a platform response that JsonUtils can turn into a CallPhoneOutput,
 * throwing IllegalArgumentException at the first check that fails. The checks run in order:
 * missing response, missing platform response, then a null conversion result; the converted output
 * is only tested, not kept.
 */
package com.valnomex.android.domains.call;

import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.phone.CallPhoneOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Validates that a ValnomexResponse carries a PlatformResponse convertible to CallPhoneOutput.
 *
 */
public final class CallResponseValidator implements ResponseHandler {
    @Override
    public final void onResponse(ValnomexResponse response) {
        if (response == null) {
            throw new IllegalArgumentException("ValnomexResponse is null.");
        }

        if (response.getPlatformResponse() == null) {
            throw new IllegalArgumentException("PlatformResponse is null.");
        }

        CallPhoneOutput callPhoneOutput = JsonUtils.extractPlatformResponse(response, CallPhoneOutput.class);
        if (callPhoneOutput == null) {
            throw new IllegalArgumentException("Error converting PlatformResponse to CallPhoneOutput.");
        }
    }
}
