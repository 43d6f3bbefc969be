package com.valnomex.android.networking;

import android.content.Context;
import android.net.Uri;

import java.util.UUID;

import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.runtime.common.ValnomexRequest;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.sync.client.SyncServiceClient;

import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.service.ServiceConnector;
import com.valnomex.android.utils.ThreadUtils;

/**
 * Communication with Delegate Platform via the {@link DelegateConnectionService}.
 */
public class DelegateClient extends ServiceConnector<DelegateConnectionService, DelegateServiceInterface> {

    /**
     * Log tag shared by the other classes in this package.
     */
    final static String TAG = DelegateClient.class.getSimpleName();

    private final Context context;

    /**
     * Shared by every DelegateClient and created lazily under lock, so both clients are built at
     * most once per process.
     */
    private static org.valnomex.delegate.DelegateClient delegateClient;
    private static SyncServiceClient syncClient;
    private static Object lock = new Object();

    private static DelegateClient instance = null;
    /**
     * Created once from the application context so it outlives any single Activity. It holds the
     * credentials, the route and the dispatchers for all requests.
     */
    static ClientState state = null;

    /** Returns a client for the given context. */
    public static DelegateClient getInstance(Context context) {
        // Must be called on the main thread, because ClientState and its dispatcher map are used
        // there without locking.
        ThreadUtils.assertMainThread();
        if (context == null) {
            throw new NullPointerException("Context cannot be null");
        }
        if (instance != null) {
            return instance;
        }
        // Only the first call creates the shared state. Later calls reuse it, whichever context
        // they pass.
        if (state == null) {
            state = new ClientState(context.getApplicationContext());
        }

        return new DelegateClient(context);
    }

    private DelegateClient(Context context) {
        super(DelegateConnectionService.class, DelegateServiceInterface.class, context);

        this.context = context;
    }

    /**
     * Connects to the service and logs in once bound, if credentials are stored.
     */
    public final void connectAndLogin() {
        connect();
        // The login step is queued until the service is bound. If no credentials are stored then,
        // nothing is sent.
        this.runWhenConnected(new ConnectCallback(this));
    }

    /**
     * Whether a user id and a phone id are stored.
     */
    public static boolean hasCredentials() {
        // Needs getInstance to have run first, since state is null until then.
        return state.hasCredentials();
    }

    /** Register the phone with the Delegate Platform */
    public final void registerPhone(RegisterPhoneMessage message, RegistrationListener listener) {
        ThreadUtils.assertMainThread();
        checkBound();
        // Registration is sent only once the service is bound. The listener is told about success
        // or failure through RegisterPhoneListener.
        this.runWhenConnected(new RegisterPhoneCallback(this, message, listener));
    }

    /**
     * The fields are updated first, so createRequestInfo sees the new ids at once. apply() then
     * writes them to preferences asynchronously.
     */
    public static void setCredentials(String userId, String phoneId) {
        ThreadUtils.assertMainThread();

        state.userId = userId;
        state.phoneId = phoneId;
        state.preferences.edit()
                .putString("userId", state.userId)
                .putString("phoneId", state.phoneId)
                .apply();
    }

    /**
     * Create a new {@link org.valnomex.service.runtime.common.RequestInfo} object with a new
     * unique requestId
     */
    public static RequestInfo createRequestInfo() {
        // Throws if the user id or the phone id is null, for example before the first
        // registration.
        if (!state.hasCredentials()) {
            throw new IllegalStateException("No credentials available.");
        }

        // The random id is the key into the dispatcher map, so every request needs a fresh one.
        String requestId = UUID.randomUUID().toString();
        return new RequestInfo(state.userId, state.phoneId, requestId, state.routeId, (byte) 0);
    }

    /**
     * Send a platform request to the Delegate Platform
     * @param request the request to send
     * @param dispatcher receives the response for this request
     */
    public final void sendRequest(ValnomexRequest request, ResponseDispatcher dispatcher) {
        ThreadUtils.assertMainThread();
        checkBound();
        this.runWhenConnected(new ValnomexRequestCallback(this, request, dispatcher));
    }

    /**
     * Send an NLP request to the Delegate Platform
     * @param request the request to send
     * @param dispatcher receives the response for this request
     */
    public final void sendNlpRequest(ValnomexNlpRequest request, ResponseDispatcher dispatcher) {
        ThreadUtils.assertMainThread();
        checkBound();
        this.runWhenConnected(new ValnomexNlpRequestCallback(this, request, dispatcher));
    }

    /**
     * Send an interlink request to the Delegate Platform
     * @param request the request to send
     * @param dispatcher receives the response for this request
     */
    public final void sendInterlinkRequest(InterlinkRequest request, ResponseDispatcher dispatcher) {
        ThreadUtils.assertMainThread();
        checkBound();
        this.runWhenConnected(new InterlinkRequestCallback(this, request, dispatcher));
    }

    /**
     * Unregister response handlers for the given `RequestInfo`
     * `(getRequestInfo().getRequestId()`
     */
    public static void unregisterDispatcher(RequestInfo requestInfo) {
        ThreadUtils.assertMainThread();

        // Once removed, later responses carrying this request id are dropped as cancelled.
        state.dispatchers.remove(requestInfo.getRequestId());
    }

    public static void setRoute() {
        throw new UnsupportedOperationException("Changing route not supported on release builds.");
    }

    /** Releases the service connection. */
    public final void disconnect() {
        release();
    }

    /** Whether the service is bound. */
    public final boolean isReady() {
        return isBound();
    }


    /**
     * Lazily creates the shared delegate service client.
     */
    public final org.valnomex.delegate.DelegateClient getDelegateClient() {
        // Must not run on the main thread. One lock guards both lazily created clients.
        ThreadUtils.assertNotMainThread();
        org.valnomex.delegate.DelegateClient client;
        synchronized (lock) {
            if (delegateClient == null) {
                delegateClient = new org.valnomex.delegate.DelegateClient(TransportFactory.create(context));
                // Host and port come from the URI. The port is written explicitly; without it,
                // getPort() would return -1.
                Uri uri = Uri.parse(TransportFactory.platformUrl(context, "https://platform.example:443"));
                String host = uri.getHost();
                delegateClient.setHost(host);
                int port = uri.getPort();
                delegateClient.setPort(port);
            }
            // Read under the lock, so a caller never sees a partly configured client.
            client = delegateClient;
        }

        return client;
    }

    /**
     * Lazily creates the shared sync service client.
     */
    public final SyncServiceClient getSyncClient() {
        ThreadUtils.assertNotMainThread();
        SyncServiceClient client;
        synchronized (lock) {
            if (syncClient == null) {
                syncClient = new SyncServiceClient(TransportFactory.create(context));
                Uri uri = Uri.parse(TransportFactory.platformUrl(context, "https://datastore.example:443"));
                String host = uri.getHost();
                syncClient.setHost(host);
                int port = uri.getPort();
                syncClient.setPort(port);
            }
            client = syncClient;
        }
        return client;
    }
}
