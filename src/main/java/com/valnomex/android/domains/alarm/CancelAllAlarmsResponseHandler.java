/*
 * Response handler for cancel-all responses; onResponse has an empty body and changes no state.
 */
package com.valnomex.android.domains.alarm;

import com.valnomex.android.domains.ResponseHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

final class CancelAllAlarmsResponseHandler implements ResponseHandler {
    @Override
    public final void onResponse(ValnomexResponse response) {
    }
}
