package com.valnomex.android.networking;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSession;

/**
 * Takes the handshake reply and tells the worker thread: code 1 when connected, 2 when not.
 */
final class ConnectionListener implements ClientSession.MessageListener {

    final ServiceMessageHandler handler;

    ConnectionListener(ServiceMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onMessage(Message message) {
        // This listener keeps no state, so each handshake reply is reported on its own.
        handler.sendEmptyMessage(message.isSuccessful() ? 1 : 2);
    }
}
