/*
 * Answers any stopwatch response routed here with the fixed unsupported-stopwatches message,
 * whatever its contents.
 */
package com.valnomex.android.domains.stopwatch;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class StopwatchNotSupported extends DomainActionHandler {

    @Override
    public final void handleAction(Context context, ValnomexResponse res) {
        showAsrError(context, "We currently don't support stopwatches", false);
    }
}
