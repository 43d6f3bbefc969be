/*
 * Bound callback that serializes its feedback report to JSON and passes it to the debugger
 * interface's reportError; a RemoteException from that cross-process call is logged and not
 * rethrown.
 */
package com.valnomex.android.debug;

import android.os.RemoteException;
import android.util.Log;

import com.valnomex.android.service.BoundCallback;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.feedback.FeedbackReport;

final class ReportCallback implements BoundCallback {
    final DebugClient owner;
    final FeedbackReport report;

    ReportCallback(DebugClient debugClient, FeedbackReport feedbackReport) {
        this.owner = debugClient;
        this.report = feedbackReport;
    }

    @Override
    public final void onBound(Object target) {
        // DebugClient.sendReport wraps this callback, so it runs on a background thread.
        ValnomexDebuggerCallback valnomexDebuggerCallback = (ValnomexDebuggerCallback) target;
        try {
            valnomexDebuggerCallback.reportError(JsonUtils.toJson(this.report));
        } catch (RemoteException e) {
            Log.e(DebugClient.TAG, "Remote exception", e);
        }
    }
}
