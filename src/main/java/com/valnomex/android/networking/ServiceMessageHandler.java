/*
 * Serializes the service's connection work on one looper: creating and connecting the cloud
 * connection, phone registration, login and sending requests. It keeps connectionState,
 * registrationState and loginState on the service. Messages wait in three queues until the state
 * they need is reached: queuedUntilConnected until a connect attempt ends, queuedRegistrations
 * until an in-flight registration ends, and queuedRequests until login ends. Parked messages are
 * re-sent to this handler and checked again against the new state, and results go to
 * service.callbackHandler.
 */
package com.valnomex.android.networking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;
import java.util.Queue;

import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.runtime.common.ValnomexRequest;

final class ServiceMessageHandler extends Handler {

    final DelegateConnectionService service;
    /**
     * Registrations and logins waiting for a connect attempt to end; cases 1 and 2 drain it.
     */
    private Queue<Message> queuedUntilConnected = new LinkedList<>();
    /**
     * Registrations that arrive while another one is in flight; drained when that one finishes or
     * fails.
     */
    private Queue<Message> queuedRegistrations = new LinkedList<>();
    /**
     * Requests waiting for login to finish or fail.
     */
    private Queue<Message> queuedRequests = new LinkedList<>();

    public ServiceMessageHandler(DelegateConnectionService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case -1: {
                // Case -1 must run before case 0, which connects through the cloudConnection
                // created here.
                service.cloudConnection = CloudConnectionFactory.create(service, TransportFactory.platformUrl(service, "https://platform.example:443") + "/delegate/cometd");
                break;
            }
            case 0: {
                service.connectionState = ConnectionState.STARTED;
                service.cloudConnection.connect(new ConnectionListener(this));
                break;
            }
            case 1: {
                // A finished or failed connect resets loginState, so replayed login messages log
                // in again on this connection.
                service.connectionState = ConnectionState.FINISHED;
                service.loginState = ConnectionState.NOT_STARTED;
                drainQueue(queuedUntilConnected);
                break;
            }
            case 2: {
                service.connectionState = ConnectionState.ERROR;
                service.loginState = ConnectionState.NOT_STARTED;
                drainQueue(queuedUntilConnected);
                break;
            }
            case 3: {
                RegistrationRequest registration = (RegistrationRequest) msg.obj;
                // Example: once connected with registrationState NOT_STARTED, the last branch
                // starts the cloud registration. A second request arriving meanwhile waits in
                // queuedRegistrations. On replay it gets the stored ids if registration finished,
                // or starts a new attempt if it failed, because ERROR falls through to the last
                // branch.
                if (!service.connectionState.isFinished()) {
                    Message deferredMsg = obtainMessage(3, registration);
                    queuedUntilConnected.add(deferredMsg);
                } else if (service.connectionState.isError()) {
                    // A failed connection fails the registration at once, with a null error.
                    onRegistrationError(new RegistrationFailure(null, registration.listener));
                } else if (service.registrationState == ConnectionState.FINISHED) {
                    onRegistrationFinished(new RegistrationResult(service.userId, service.phoneId, registration.listener));
                } else if (service.registrationState == ConnectionState.STARTED) {
                    Message deferredMsg = obtainMessage(3, registration);
                    queuedRegistrations.add(deferredMsg);
                } else {
                    service.registrationState = ConnectionState.STARTED;
                    service.cloudConnection.registerPhone(registration.message, new RegistrationResponseListener(this, registration));
                }
                break;
            }
            case 6: {
                CredentialsRequest u = (CredentialsRequest) msg.obj;
                // Forwarded to the callback handler on every pass, so the listener is installed
                // even when login is deferred.
                service.callbackHandler.obtainMessage(6, u).sendToTarget();
                if (service.loginState == ConnectionState.FINISHED) {
                    onLoginFinished();
                } else {
                    // Replayed whenever the cloud connection finishes
                    Message deferredUserMsg = obtainMessage(6, u);
                    queuedUntilConnected.add(deferredUserMsg);

                    // Each pass queues another copy, so every later connect result replays the
                    // login; while the connection is still pending, nothing else happens.
                    if (service.connectionState.isFinished()) {
                        if (service.connectionState.isError()) {
                            // When the connection has failed, login fails too, and queued requests
                            // are replayed so each one reports code 11.
                            service.loginState = ConnectionState.ERROR;
                            drainQueue(queuedRequests);
                        } else {
                            service.loginState = ConnectionState.STARTED;
                            service.phoneId = u.phoneId;
                            service.userId = u.userId;
                            CloudConnection connection = service.cloudConnection;
                            // onLoginFinished follows the login call directly, so queued requests
                            // are released without waiting for LoginListener.
                            connection.login(service.phoneId, new LoginListener(this));
                            onLoginFinished();
                        }
                    }
                }
                break;
            }
            case 4: {
                RegistrationResult finished = (RegistrationResult) msg.obj;
                onRegistrationFinished(finished);
                break;
            }
            case 5: {
                RegistrationFailure error = (RegistrationFailure) msg.obj;
                onRegistrationError(error);
                break;
            }
            case 7: {
                ValnomexRequest platformRequest = (ValnomexRequest) msg.obj;
                // Requests wait for login; after a failed login each one produces code 11, which
                // ServiceHandler turns into onInvalidResponse.
                if (!service.loginState.isFinished()) {
                    queuedRequests.add(obtainMessage(7, platformRequest));
                } else if (service.loginState.isError()) {
                    service.callbackHandler.sendEmptyMessage(11);
                } else {
                    service.cloudConnection.sendRequest(platformRequest);
                }
                break;
            }
            case 8: {
                ValnomexNlpRequest nlpRequest = (ValnomexNlpRequest) msg.obj;
                if (!service.loginState.isFinished()) {
                    queuedRequests.add(obtainMessage(8, nlpRequest));
                } else if (service.loginState.isError()) {
                    service.callbackHandler.sendEmptyMessage(11);
                } else {
                    service.cloudConnection.sendNlpRequest(nlpRequest);
                }
                break;
            }
            case 9: {
                InterlinkRequest interlinkRequest = (InterlinkRequest) msg.obj;
                if (!service.loginState.isFinished()) {
                    queuedRequests.add(obtainMessage(9, interlinkRequest));
                } else if (service.loginState.isError()) {
                    service.callbackHandler.sendEmptyMessage(11);
                } else {
                    service.cloudConnection.sendInterlinkRequest(interlinkRequest);
                }
                break;
            }
            case 12: {
                // Shutdown disconnects the cloud connection and quits the worker thread.
                service.cloudConnection.disconnect();
                service.workerThread.quit();
                break;
            }
            default:
                break;
        }
    }

    private void onRegistrationFinished(RegistrationResult success) {
        service.registrationState = ConnectionState.FINISHED;
        service.phoneId = success.phoneId;
        service.userId = success.userId;
        // The ids are stored on the service before the listener is notified, so later registration
        // requests are answered from them without a new cloud call.
        service.callbackHandler.obtainMessage(4, success).sendToTarget();
        drainQueue(queuedRegistrations);
    }

    private void onRegistrationError(RegistrationFailure error) {
        service.registrationState = ConnectionState.ERROR;
        // Waiting registrations are replayed after an error; because they find ERROR, each one
        // starts a fresh attempt.
        service.callbackHandler.obtainMessage(5, error).sendToTarget();
        drainQueue(queuedRegistrations);
    }

    private void onLoginFinished() {
        service.loginState = ConnectionState.FINISHED;
        drainQueue(queuedRequests);
    }

    /** Drain a queue by sending all messages */
    private static void drainQueue(Queue<Message> queue) {
        // Each parked message targets this handler, so sendToTarget appends it to the looper's
        // queue behind pending work instead of running it now.
        while (!queue.isEmpty()) {
            queue.poll().sendToTarget();
        }
    }
}
