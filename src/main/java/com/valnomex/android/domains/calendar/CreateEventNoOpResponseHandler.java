/*
 * Response handler whose onResponse does nothing, so every response passed to it is dropped; other
 * classes reach it only through the byte constructor.
 */
package com.valnomex.android.domains.calendar;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.ResponseHandler;

final class CreateEventNoOpResponseHandler implements ResponseHandler {
    private CreateEventNoOpResponseHandler() {
    }

    CreateEventNoOpResponseHandler(byte unused) {
        this();
    }

    @Override
    public final void onResponse(ValnomexResponse response) {
        // Ignore response.
    }
}
