/*
 * One logged line: it is a request when response is null and a response otherwise, and body is
 * shown for both kinds.
 */
package com.valnomex.android.debug;

import org.valnomex.service.runtime.common.ResponseOrigin;

public final class DebugEntry {
    String label;
    ResponseOrigin response;
    String body;

    public final boolean isRequest() {
        return this.response == null;
    }
}
