/*
 * Holds the client's shared state: the stored credentials and route, a map from request id to
 * dispatcher, a handler for posting work back, and the error-message lookup. The constructor reads
 * the credentials from the default SharedPreferences. login hands the service this state's
 * ResponseHandler, so each incoming response is matched against dispatchers, which callers fill
 * through registerDispatcher before sending. dispatchError turns a failed or missing response into
 * the best-matching ErrorMessage and hands it to a dispatcher.
 */
package com.valnomex.android.networking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.valnomex.android.R;
import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.domains.error.ErrorMessageLookup;
import com.valnomex.android.domains.error.ErrorMessageRegistry;

import java.util.HashMap;
import java.util.Map;

import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.runtime.common.IntentType;

final class ClientState {
    /**
     * Null until credentials are saved; hasCredentials needs both this and phoneId to be non-null.
     */
    String userId;
    String phoneId;
    String routeId;
    SharedPreferences preferences = null;
    /** The application's, for the calls made outside a DelegateClient (GcmRegistrar). */
    final Context context;
    /**
     * Pending requests keyed by request id; an entry stays until
     * DelegateClient.unregisterDispatcher removes it.
     */
    Map<String, ResponseDispatcher> dispatchers = new HashMap<>();
    /**
     * The no-argument Handler binds to the constructing thread's looper;
     * DelegateClient.getInstance, which asserts the main thread, creates ClientState, so posts to
     * this handler run on the main thread.
     */
    Handler handler = new Handler();
    ErrorMessageLookup resultMapper = null;
    private ResponseListener responseListener = new ResponseHandler(this);

    public ClientState(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        userId = preferences.getString("userId", null);
        phoneId = preferences.getString("phoneId", null);
        // routeId falls back to a fixed default when none is stored, and it goes into every
        // RequestInfo that createRequestInfo builds.
        routeId = preferences.getString("routeId", "prodv1.3");
        resultMapper = new ErrorMessageRegistry();
    }

    public final boolean hasCredentials() {
        for (String value : new String[]{userId, phoneId}) {
            if (value == null) {
                return false;
            }
        }
        return true;
    }

    public final void login(DelegateServiceInterface service) {
        // Responses to anything sent after this login arrive at responseListener, which resolves
        // them through dispatchers.
        service.login(userId, phoneId, responseListener);
    }

    public final void registerDispatcher(RequestInfo requestInfo, ResponseDispatcher dispatcher) {
        // A second registration under the same request id replaces the earlier dispatcher.
        dispatchers.put(requestInfo.getRequestId(), dispatcher);
    }

    /**
     * Hands the dispatcher the error message registered for the response's subdomain or domain,
     * trying the response status first and STATUS_NOK second, or a generic one if none fits.
     */
    void dispatchError(ResponseDispatcher dispatcher, ValnomexResponse response) {
        Classification classification = response == null ? null : response.getClassificaiton();
        // A null response or a null status is treated as STATUS_NOK.
        StatusCode status = StatusCode.STATUS_NOK;
        if (response != null && response.getStatus() != null) {
            status = response.getStatus();
        }
        Domain domain = null;
        IntentType subdomain = null;
        if (classification != null) {
            domain = classification.getDomain();
            subdomain = classification.getSubdomain();
        }
        ErrorMessage msg = null;
        // For response status X the lookups run in the order (X, subdomain), (NOK, subdomain), (X,
        // domain), (NOK, domain); a response that carries only a domain starts at the third
        // lookup.
        if (subdomain != null) {
            msg = resultMapper.getError(status, subdomain);
            if (msg == null) {
                msg = resultMapper.getError(StatusCode.STATUS_NOK, subdomain);
            }
        }
        if (domain != null) {
            if (msg == null) {
                msg = resultMapper.getError(status, domain);
            }
            if (msg == null) {
                msg = resultMapper.getError(StatusCode.STATUS_NOK, domain);
            }
        }
        // With no classification, as for a null response, every lookup is skipped and the generic
        // message is used.
        dispatcher.onError(response,
                msg == null ? new ErrorMessage(R.string.error_no_results_for, true, true) : msg);
    }
}
