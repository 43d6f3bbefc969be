package com.valnomex.android.networking;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Collections;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.valnomex.net.ServiceConnection;
import org.valnomex.service.push.RegisterParams;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * Sends the phone's push registration id to the platform's push service (POST service/push,
 * endPoint register, the RegisterParams as JSON), at the platform setting's place.
 */
public final class GcmRegistrar {

    private GcmRegistrar() {
    }

    /**
     * Blocks on the network, so it runs off the main thread; a failure is logged.
     */
    public static void sendRegistrationId(String registrationId, RequestInfo requestInfo) {
        RegisterParams params = new RegisterParams();
        params.request = new org.valnomex.service.push.RegistrationRequest().setGcmId(registrationId);
        params.requestInfo = requestInfo;
        Context context = DelegateClient.state.context;
        // The setting or the coded URL. Only the host and port are used below; the path comes from
        // the post call.
        Uri uri = Uri.parse(TransportFactory.platformUrl(context, "https://platform.example:443"));
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null trust store (no certificate set, or one that could not be read) makes the
            // factory use the system's default trust.
            tmf.init(TransportFactory.create(context));
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers, so the client sends no certificate; a null random source means the
            // default one.
            sslContext.init(null, tmf.getTrustManagers(), null);
            ServiceConnection connection = new ServiceConnection(sslContext.getSocketFactory());
            connection.post(uri.getHost(), uri.getPort(), "service/push", Collections.singletonMap("endPoint", "register"), params.toString());
            // The response text is only logged, not checked.
            Log.i(DelegateClient.TAG, "Push registration sent: " + connection.readResponse());
            connection.close();
        } catch (Exception e) {
            Log.e(DelegateClient.TAG, "Could not send the push registration id", e);
        }
    }
}
