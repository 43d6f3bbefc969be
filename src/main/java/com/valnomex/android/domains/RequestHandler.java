/*
 * Single-method callback that is handed a ValnomexRequest to act on.
 */
package com.valnomex.android.domains;

import org.valnomex.service.runtime.common.ValnomexRequest;

public interface RequestHandler {
    void onRequest(ValnomexRequest request);
}
