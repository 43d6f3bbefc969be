package com.valnomex.android.networking;

import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

/**
 * Takes the platform's answer to a registration and hands it to the worker thread: code 4 with
 * the new ids, or code 5 with the platform's error.
 */
final class RegistrationResponseListener implements ClientSessionChannel.MessageListener {

    final ServiceMessageHandler handler;
    final RegistrationRequest registration;

    RegistrationResponseListener(ServiceMessageHandler handler, RegistrationRequest registration) {
        this.handler = handler;
        this.registration = registration;
    }

    @Override
    public final void onMessage(ClientSessionChannel channel, Message message) {
        // One answer per registration; the next registration listens anew.
        channel.removeListener(this);
        Map<String, Object> data = message.getDataAsMap();
        // Success needs both ids. A reply with only one of them goes to code 5 as a failure.
        if (data != null && data.get("userId") != null && data.get("phoneId") != null) {
            RegistrationResult result = new RegistrationResult((String) data.get("userId"), (String) data.get("phoneId"), registration.listener);
            handler.obtainMessage(4, result).sendToTarget();
        } else {
            // Null when the reply had no data map or no error entry.
            String error = data == null ? null : (String) data.get("error");
            handler.obtainMessage(5, new RegistrationFailure(error, registration.listener)).sendToTarget();
        }
    }
}
