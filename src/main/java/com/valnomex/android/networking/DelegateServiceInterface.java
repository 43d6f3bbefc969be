/*
 * Operations the bound service exposes to DelegateClient; DelegateServiceStub implements each one
 * by posting a message to the service's worker handler, so the calls return before any work is
 * done.
 */
package com.valnomex.android.networking;

import android.os.IBinder;

import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.runtime.common.ValnomexRequest;

public interface DelegateServiceInterface extends IBinder {

    void registerPhone(RegisterPhoneMessage message, RegistrationListener listener);

    void login(String userId, String phoneId, ResponseListener listener);

    void sendRequest(ValnomexRequest request);

    void sendNlpRequest(ValnomexNlpRequest request);

    void sendInterlinkRequest(InterlinkRequest request);
}
