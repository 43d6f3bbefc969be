/*
 * Single-method callback run with a ValnomexResponse; FragmentRegistry invokes one per resolved
 * fragment.
 */
package com.valnomex.android.domains;

import org.valnomex.service.runtime.common.ValnomexResponse;

public interface ResponseHandler {
    void onResponse(ValnomexResponse response);
}
