/*
 * Main-looper handler that stops its TimeoutService on message 0. TimeoutService posts that
 * message delayed by timeoutMillis on unbind and removes it on rebind, so the service stops only
 * after staying unbound that long.
 */
package com.valnomex.android.service;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

@SuppressLint("HandlerLeak")
final class TimeoutHandler extends Handler {
    final TimeoutService service;

    public TimeoutHandler(TimeoutService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {

            case 0:
                service.stopSelf();
                break;


            default:
                // Any what value other than 0 throws.
                throw new IllegalArgumentException("unexpected message.what: " + msg.what);
        }
    }


}
