package com.valnomex.android.asr;

import android.os.Handler;
import android.os.Message;

import org.valnomex.service.runtime.common.ValnomexRequest;

/**
 * Handler that waits for both the ASR transcription and the request before calling the domain
 * handler with the combined data.
 */
class RequestHandler extends Handler {
    
    private static final String TAG = RequestHandler.class.getSimpleName();

    private final com.valnomex.android.domains.RequestHandler domains;
    private String pendingText = null;
    private boolean textReady = false;
    private ValnomexRequest request = null;

    public RequestHandler(com.valnomex.android.domains.RequestHandler domains) {
        this.domains = domains;
    }

    /**
     * The transcription and the request can arrive in either order; whichever comes second
     * triggers the dispatch.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // ASR transcription sent to handler
            case 0: {
                pendingText = (String)msg.obj;
                textReady = true;
                dispatchIfReady();
                break;
            }
            // Request sent to handler
            case 1: {
                request = (ValnomexRequest)  msg.obj;
                dispatchIfReady();
                break;
            }
        }

    }
    
    /**
     * Dispatches only once both the text flag and the request are set. Null text still counts as
     * ready once message 0 has arrived.
     */
    private void dispatchIfReady() {
        if (!textReady || request == null) {
            return;
        }
        request.withCookie(pendingText);
        domains.onRequest(request);
    }
}
