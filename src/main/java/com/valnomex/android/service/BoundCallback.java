/*
 * Callback that receives the connected service object once a ServiceConnector has it.
 */
package com.valnomex.android.service;

public interface BoundCallback<B> {
    void onBound(B locationService);
}
