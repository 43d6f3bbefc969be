/*
 * Handler bound to a given looper that shows a short toast, using the service as context, for each
 * message with code 0; it ignores all other codes.
 */
package com.valnomex.android.debug;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {
    final ValnomexDebuggerService service;

    public ToastHandler(ValnomexDebuggerService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The object must be a CharSequence.
                Toast.makeText(this.service, (CharSequence) msg.obj, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
