package com.valnomex.android.networking;

import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

/**
 * Takes the platform's answer to a login. A refused login makes the waiting dispatchers fail
 * through code 11, as a request after a failed login does.
 */
final class LoginListener implements ClientSessionChannel.MessageListener {

    final ServiceMessageHandler handler;

    LoginListener(ServiceMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onMessage(ClientSessionChannel channel, Message message) {
        // One answer per login; the next login adds its own listener.
        channel.removeListener(this);
        Map<String, Object> data = message.getDataAsMap();
        // A missing data map counts as refused, as does any error value. A successful login sends
        // nothing here.
        if (data == null || data.get("error") != null) {
            handler.service.callbackHandler.sendEmptyMessage(11);
        }
    }
}
