package com.valnomex.android.networking;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;
import org.cometd.client.BayeuxClient;
import org.eclipse.jetty.client.HttpClient;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.ResponseOrigin;
import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.runtime.common.ValnomexRequest;

import com.valnomex.android.utils.JsonUtils;

/**
 * The phone's Bayeux session with the platform. Requests go out on service channels as JSON; the
 * platform pushes its replies on /service/response, each naming its origin and request, and they
 * reach the main thread as code 10.
 */
final class CloudConnection implements ClientSessionChannel.MessageListener {

    final DelegateConnectionService service;
    private final BayeuxClient client;
    private final HttpClient httpClient;

    CloudConnection(DelegateConnectionService service, BayeuxClient client, HttpClient httpClient) {
        this.service = service;
        this.client = client;
        this.httpClient = httpClient;
        // Registered once at construction, so responses are heard from the first handshake on,
        // whatever request caused them.
        client.getChannel("/service/response").addListener(this);
    }

    /** Handshakes; the listener hears whether it worked. */
    final void connect(ConnectionListener listener) {
        client.handshake(listener);
    }

    /**
     * The reply to registration arrives on /service/registerPhone and goes to the given listener.
     */
    final void registerPhone(RegisterPhoneMessage message, RegistrationResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("accessToken", message.accessToken);
        data.put("idToken", message.idToken);
        data.put("extras", message.extras);
        publish("/service/registerPhone", data, listener);
    }

    final void login(String phoneId, LoginListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("phoneId", phoneId);
        publish("/service/login", data, listener);
    }

    final void sendRequest(ValnomexRequest request) {
        // Requests go as one JSON string under "request", unlike registration and login, which
        // send their fields as a map.
        send("/service/request", JsonUtils.toJson(request));
    }

    final void sendNlpRequest(ValnomexNlpRequest request) {
        send("/service/nlpRequest", JsonUtils.toJson(request));
    }

    final void sendInterlinkRequest(InterlinkRequest request) {
        send("/service/interlinkRequest", JsonUtils.toJson(request));
    }

    final void disconnect() {
        // The session is closed first, then the HTTP client it runs on; a failure to stop is only
        // logged.
        client.disconnect();
        try {
            httpClient.stop();
        } catch (Exception e) {
            Log.e(DelegateClient.TAG, "Could not stop the HTTP client", e);
        }
    }

    private void publish(String channelName, Map<String, Object> data, ClientSessionChannel.MessageListener replyListener) {
        // The platform answers on the same channel; the listener removes itself once answered.
        ClientSessionChannel channel = client.getChannel(channelName);
        // The listener is added before publishing, so a fast reply is not missed.
        channel.addListener(replyListener);
        channel.publish(data);
    }

    private void send(String channelName, String json) {
        Map<String, Object> data = new HashMap<>();
        data.put("request", json);
        client.getChannel(channelName).publish(data);
    }

    @Override
    public final void onMessage(ClientSessionChannel channel, Message message) {
        Map<String, Object> data = message.getDataAsMap();
        // valueOf throws on a missing or unknown origin, and then nothing is passed on to the
        // handler.
        ResponseOrigin origin = ResponseOrigin.valueOf((String) data.get("origin"));
        String requestInfo = (String) data.get("requestInfo");
        // A reply whose request info is missing still goes on; the listener treats it as invalid.
        RequestInfo info = requestInfo == null ? null : JsonUtils.parseOrNull(requestInfo, RequestInfo.class);
        CloudResponse response = new CloudResponse(origin, (String) data.get("payload"), info);
        // Handled on the handler's thread, not the Bayeux one; the code 10 must match what that
        // handler expects.
        service.callbackHandler.obtainMessage(10, response).sendToTarget();
    }
}
