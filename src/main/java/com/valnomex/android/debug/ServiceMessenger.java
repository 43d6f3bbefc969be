/*
 * Implements the debugger interface on the service side by turning each incoming call into a
 * message on the service's network handler. Codes 0 to 3 match the cases in MessageHandler, and
 * calls with two strings pack them into a StatePair or ValuePair.
 */
package com.valnomex.android.debug;

final class ServiceMessenger extends ValnomexDebuggerStub {
    final ValnomexDebuggerService service;

    private ServiceMessenger(ValnomexDebuggerService service) {
        this.service = service;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor over the
     * private one.
     */
    ServiceMessenger(ValnomexDebuggerService service, byte b) {
        this(service);
    }

    @Override
    public final void reportState(String query, String json) {
        this.service.networkHandler.obtainMessage(0, new StatePair(query, json)).sendToTarget();
    }

    @Override
    public final void reportRequest(String json) {
        this.service.networkHandler.obtainMessage(1, json).sendToTarget();
    }

    @Override
    public final void reportResponse(String status, String action) {
        this.service.networkHandler.obtainMessage(2, new ValuePair(status, action)).sendToTarget();
    }

    @Override
    public final void reportError(String json) {
        this.service.networkHandler.obtainMessage(3, json).sendToTarget();
    }
}
