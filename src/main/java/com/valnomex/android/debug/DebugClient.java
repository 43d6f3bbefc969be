/*
 * Connector for the debugger service: convertBinder turns the binder into a debugger interface,
 * and sendReport queues a ReportCallback that runs on a background thread once the connection is
 * up and sends the report through that interface.
 */
package com.valnomex.android.debug;

import android.os.IBinder;

import com.valnomex.android.service.ServiceConnector;

import org.valnomex.service.feedback.FeedbackReport;

public class DebugClient extends ServiceConnector {

    static final String TAG = DebugClient.class.getSimpleName();

    @Override
    protected final Object convertBinder(IBinder binder) {
        return ValnomexDebuggerStub.asInterface(binder);
    }

    public final void sendReport(FeedbackReport report) {
        ReportCallback reportCallback = new ReportCallback(this, report);
        // runWhenConnected decides when the callback fires; the background wrapper only moves the
        // remote call off the delivering thread.
        runWhenConnected(new BackgroundBoundCallback(this, reportCallback));
    }

    public final void unbind() {
        release();
    }

    protected DebugClient() {
        super(null, null, null);
    }
}
