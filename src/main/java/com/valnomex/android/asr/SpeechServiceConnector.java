package com.valnomex.android.asr;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.speech.RecognitionService;

import java.util.List;

/**
 * Keeps the device's speech recognition service bound while a domain screen is started, so a
 * spoken query from that screen starts without waiting for the service to come up.
 */
public class SpeechServiceConnector implements ServiceConnection {
    private final Context context;
    private boolean bound = false;

    private SpeechServiceConnector(Context context) {
        this.context = context;
    }

    public static SpeechServiceConnector getInstance(Context context) {
        // Each call makes a new connector, so unbind must be called on the same instance that was
        // bound.
        return new SpeechServiceConnector(context);
    }

    public void bind() {
        // A device without a recognition service has nothing to bind.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(new Intent(RecognitionService.SERVICE_INTERFACE), 0);
        // bound guards against a second bind; calling bind again does nothing until unbind.
        if (!bound && !services.isEmpty()) {
            Intent intent = new Intent(RecognitionService.SERVICE_INTERFACE);
            // The first service in the package manager's list is used, whichever that is when
            // several are installed.
            intent.setClassName(services.get(0).serviceInfo.packageName, services.get(0).serviceInfo.name);
            // Keeps what bindService returned, so a bind that failed is never unbound.
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    public void unbind() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
