/*
 * Applies debugger messages, received on its looper, to the static state fields of
 * ValnomexDebuggerService, using the codes that ServiceMessenger posts. Code 0 starts a new
 * request: it stores the query and parsed request info and clears template, status and action.
 * Code 1 sets the template, code 2 sets status and action from enum names, and code 3 parses a
 * feedback report. Codes 0 to 2 end by calling updateState so the stored state is refreshed after
 * every change.
 */
package com.valnomex.android.debug;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.feedback.FeedbackReport;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.templatation.Template;

final class MessageHandler extends Handler {
    final ValnomexDebuggerService service;

    public MessageHandler(ValnomexDebuggerService debuggerService, Looper looper) {
        super(looper);
        this.service = debuggerService;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                StatePair statePair = (StatePair) msg.obj;
                ValnomexDebuggerService.query = statePair.first;
                // If the JSON cannot be parsed into RequestInfo, requestInfo is left null.
                ValnomexDebuggerService.requestInfo = JsonUtils.parseOrNull(statePair.second, RequestInfo.class);
                // Clearing these keeps a template, status or action from the previous request from
                // appearing next to the new query.
                ValnomexDebuggerService.template = null;
                ValnomexDebuggerService.status = null;
                ValnomexDebuggerService.action = null;
                ValnomexDebuggerService.updateState();
                return;
            case 1:
                ValnomexDebuggerService.template = JsonUtils.parseOrNull((String) msg.obj, Template.class);
                ValnomexDebuggerService.updateState();
                return;
            case 2:
                ValuePair valuePair = (ValuePair) msg.obj;
                try {
                    // A null name maps to null. An unknown name makes valueOf throw; the exception
                    // is logged below and updateState is skipped, but a status already assigned
                    // before a failing action stays set.
                    ValnomexDebuggerService.status = valuePair.first == null ? null
                            : StatusCode.valueOf(valuePair.first);
                    ValnomexDebuggerService.action = valuePair.second == null ? null
                            : Action.valueOf(valuePair.second);
                    ValnomexDebuggerService.updateState();
                    return;
                } catch (Exception e) {
                    Log.e(ValnomexDebuggerService.TAG, "Failed to deserialize enum", e);
                    return;
                }
            case 3:
                String responseJson = (String) msg.obj;
                // The toast is queued before the report is parsed, so it appears even when parsing
                // fails.
                this.service.mainHandler.obtainMessage(0, "Feedback not implemented yet!").sendToTarget();
                FeedbackReport report = JsonUtils.parseOrNull(responseJson, FeedbackReport.class);
                if (report == null) {
                    Log.e(ValnomexDebuggerService.TAG, "Error deserializing FeedbackReport");
                    return;
                }
                // Uses the request info from the most recent code-0 message, which may be null.
                report.setTargetRequestInfo(ValnomexDebuggerService.requestInfo);
                return;
            default:
                return;
        }
    }
}
