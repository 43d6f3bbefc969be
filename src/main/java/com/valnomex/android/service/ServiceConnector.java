package com.valnomex.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.valnomex.android.utils.ThreadUtils;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Binds to a service of type T and hands out its binder as B. Every public step checks the main
 * thread through isBound().
 */
public abstract class ServiceConnector <T extends Service, B> {

    static final String TAG = ServiceConnector.class.getSimpleName();

    private ServiceConnection connection; // To manage state
    /**
     * Set when release() is called before the connection finishes, so that unbinding waits until
     * onServiceConnected.
     */
    boolean unbindRequested = false; // To manage states when the service is still disconnected but a release was requested
    B service = null;
    Queue<BoundCallback<B>> pendingCallbacks = new LinkedList<BoundCallback<B>>();

    String serviceName;
    private Class<T> serviceClass;
    private Class<B> binderClass;
    private Context context;

    /**
     * Constructor.
     * @param theServiceClass
     * @param theBinderClass
     */
    public ServiceConnector(Class<T> theServiceClass, Class<B> theBinderClass, Context theContext) {
        serviceClass = theServiceClass;
        this.serviceName = serviceClass.getSimpleName();
        binderClass = theBinderClass;
        context = theContext;
    }

    /**
     * Requests connection to the service.
     */
    protected final void connect() {

        // Make sure we're not trying to bind again once bound...
        if (isBound()) {
            // Calling connect twice without a release fails here.
            throw new IllegalStateException(serviceName + " is bound.");
        }

        // If we were in the process of disconnecting
        if (unbindRequested) {
            // A connection is still pending, so cancelling the release lets that pending bind
            // carry on instead of binding a second time.
            unbindRequested = false;
        }
        // Otherwise start connecting...
        else {
            Context applicationContext = context.getApplicationContext();

            // Prepare intent to start service...
            Intent serviceIntent = new Intent(applicationContext, serviceClass);

            // Start the service...
            applicationContext.startService(serviceIntent);

            // Now bind the service to us...
            connection = new BinderConnection(this);
            context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Runs the callback once the service is connected, postponing it until then if needed.
     * @param callback
     */
    protected final void runWhenConnected(BoundCallback<B> callback) {
        // We need to know we're bound before we can do this check!
        checkBound();

        // If we're still connecting...
        if (service == null) {
            // The callbacks queued here are run in order by BinderConnection once the binder
            // arrives.
            pendingCallbacks.add(callback);
        }
        // Otherwise just run the callback...
        else {
            callback.onBound(service);
        }
    }

    /**
     * Requests disconnection to the service.
     */
    protected final void release() {

        // We need to be bound to know how to handle this call!
        checkBound();

        // If we never connected, let's mark the unbind request and leave...
        if (service == null) {
            // Unbinding cannot happen yet; BinderConnection will unbind once the connection
            // arrives.
            unbindRequested = true;
        }
        // Otherwise, do what this function is supposed to do.
        else {
            unbind();
        }
    }

    /**
     * @return whether this object is currently bound.
     */
    protected final boolean isBound() {

        ThreadUtils.assertMainThread();

        // A pending release counts as unbound even though the connection object still exists.
        return (connection != null) && (unbindRequested == false);
    }

    /**
     * Unbinds from the service.
     */
    void unbind() {
        // Failures from unbindService are logged and swallowed, so the state below is always
        // reset.
        try{
            context.unbindService(connection);
        } catch (Exception e){
            Log.e(TAG, "unbindService() failed", e);
        }
        connection = null;
        service = null;
    }

    protected B convertBinder(IBinder binder) {
        // Throws ClassCastException if the binder is not a B; subclasses may override this to
        // unwrap the binder.
        return binderClass.cast(binder);
    }

    /**
     * Throws an exception if the service isn't bound.
     */
    protected final void checkBound() {
        if (!isBound()) {
            throw new IllegalStateException(serviceName + " is not bound.");
        }
    }
}
