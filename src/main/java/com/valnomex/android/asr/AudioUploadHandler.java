package com.valnomex.android.asr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.valnomex.delegate.DelegateClient;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.sphinx.RecognizeTvSpeexRequest;

/**
 * Uploads the encoded audio (message 0, a byte[]) through the platform's sphinx delegate on its
 * own thread. The cookie the platform sets for it is the audio's id: it goes to the request
 * handler as message 0, which puts it on the request.
 */
final class AudioUploadHandler extends Handler {
    final AsrOverlay overlay;
    final RequestInfo requestInfo;
    final RequestHandler requestHandler;

    AudioUploadHandler(Looper looper, AsrOverlay overlay, RequestInfo requestInfo, RequestHandler requestHandler) {
        super(looper);
        this.overlay = overlay;
        this.requestInfo = requestInfo;
        this.requestHandler = requestHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        RecognizeTvSpeexRequest request = new RecognizeTvSpeexRequest();
        // Takes the request's own id, so the uploaded audio is tied to the same request.
        request.id = requestInfo.getRequestId();
        request.audio = new ArrayList<Byte>();
        // msg.obj must be a byte[], or the cast throws ClassCastException. The bytes are copied
        // one at a time into boxed Bytes, because the request takes a List<Byte>, so the cost
        // grows with the length of the audio.
        for (byte b : (byte[]) msg.obj) {
            request.audio.add(b);
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("request", request);
        params.put("requestInfo", requestInfo);
        String cookie = null;
        try {
            DelegateClient client = overlay.networkManager.getDelegateClient();
            client.querySphinx("recognizeSpeex", JsonMappers.LENIENT.getObjectMapper().writeValueAsString(params), "RecognizeTvSpeexResponse");
            // The cookie is read from the client right after the call, and it is this upload's
            // audio id.
            cookie = client.getCookie();
        } catch (Exception e) {
            Log.w(AsrOverlay.TAG, "audio upload failed", e);
        }
        // Sent even when the upload failed, so the request still goes out, without a cookie.
        requestHandler.obtainMessage(0, cookie).sendToTarget();
    }
}
