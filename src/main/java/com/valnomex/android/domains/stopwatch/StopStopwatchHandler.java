/*
 * Answers every stop-stopwatch response with the fixed unsupported-stopwatches message and leaves
 * the response unread.
 */
package com.valnomex.android.domains.stopwatch;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class StopStopwatchHandler extends DomainActionHandler {

    @Override
    public final void handleAction(Context context, ValnomexResponse res) {
        showAsrError(context, "We currently don't support stopwatches", false);
    }
}
