package com.valnomex.android.run;

import android.app.Application;

import com.valnomex.android.debug.DebugClient;

/**
 * The application; it holds the client of the debugger service that the feedback screens use.
 */
public class ValnomexApplication extends Application {
    /**
     * Static, so one client serves the whole process.
     */
    private static DebugClient debugger;

    /**
     * Created on first use, since only the debug screens ask for it.
     */
    public static DebugClient getDebugger() {
        if (debugger == null) {
            // An empty anonymous subclass; all of its behaviour comes from DebugClient.
            debugger = new DebugClient() {
            };
        }
        return debugger;
    }
}
