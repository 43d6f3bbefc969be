/*
 * Response handler that ignores every response it receives, for requests whose reply needs no
 * handling.
 */
package com.valnomex.android.domains.places;

import com.valnomex.android.domains.ResponseHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class EmptyResponseHandler implements ResponseHandler {
    @Override
    public final void onResponse(ValnomexResponse response) {}
}
