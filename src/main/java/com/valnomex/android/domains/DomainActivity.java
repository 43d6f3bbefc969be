/*
 * Base activity for domain screens that show a server response and template. The response and
 * template come from the launching intent on first creation, from the saved bundle after
 * recreation, or from a later intent; onSaveInstanceState writes them back and switches to gzip
 * bytes for large responses. Speech and location services are bound while the activity is started,
 * actions deferred while it is not resumed run in onResume, and onDestroy unregisters every
 * request info it created and cancels active tasks. Requests go through the shared delegate
 * client, and analytics events are tagged with the current action and request id.
 */
package com.valnomex.android.domains;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.valnomex.android.analytics.AnalyticsActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.ActivityEntered;
import com.valnomex.android.asr.SpeechServiceConnector;
import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.location.LocationHelper;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.RequestBuilder;
import com.valnomex.android.utils.GzipUtils;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.valnomex.analytics.AbstractEvent;
import org.valnomex.analytics.NlpRequestSent;
import org.valnomex.analytics.UiState;
import org.valnomex.analytics.ui.ScreenEntered;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.InputMode;
import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.runtime.common.ValnomexRequest;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.templatation.Template;

public abstract class DomainActivity extends AnalyticsActivity {
    private static final String CANONICAL_NAME;
    private static final String EXTRA_VALNOMEX_RESPONSE;
    private static final String EXTRA_VALNOMEX_RESPONSE_GZIP;
    private static final String EXTRA_TEMPLATE;
    private static final String TAG2 = DomainActivity.class.getSimpleName();
    public DelegateClient networkManager;
    public Template template;
    private SpeechServiceConnector asrController;
    private Handler handler;
    private boolean loaded;
    private LocationHelper locationProvider;
    /**
     * Cached gzip of the current response; later saves reuse it and setResponse clears it, so a
     * new response is compressed afresh.
     */
    private byte[] gzippedResponse = null;
    /**
     * Holds each request info made by createRequestInfo; onDestroy unregisters each one from
     * DelegateClient.
     */
    private Set<RequestInfo> pendingRequests = new HashSet();
    public ValnomexResponse response = null;
    /**
     * Package-visible; onDestroy cancels the executor of every task in this set, allowing
     * interruption.
     */
    Set<DomainTask<?, ?, ?>> activeTasks = new HashSet();
    /**
     * Actions deferred by runWhenResumed; onResume runs them and clears the list.
     */
    List<Runnable> pendingActions = new ArrayList();
    /**
     * Makes the first-start work in onStart run once per instance, not on every restart.
     */
    private boolean started = false;
    /**
     * True between onResume and onPause; runWhenResumed reads it.
     */
    boolean resumed = false;

    public DomainActivity() {
        this.template = null;
        this.handler = new Handler();
    }

    static {
        // Each extra key is the class's canonical name followed by a suffix such as .TEMPLATE.
        String name = DomainActivity.class.getCanonicalName();
        CANONICAL_NAME = name;
        EXTRA_TEMPLATE = name + ".TEMPLATE";
        EXTRA_VALNOMEX_RESPONSE = name + ".VALNOMEX_RESPONSE";
        EXTRA_VALNOMEX_RESPONSE_GZIP = name + ".VALNOMEX_RESPONSE_GZIP";
    }

    // Runs the action right away while resumed, otherwise queues it until onResume.
    static void runWhenResumed(DomainActivity activity, Runnable runnable) {
        if (activity.resumed) {
            runnable.run();
        } else {
            // Queued actions run in the order they were added.
            activity.pendingActions.add(runnable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A null bundle means a fresh launch, so the state comes from the intent extras.
        if (savedInstanceState == null) {
            this.template = DomainActionHandler.getTemplateExtra(intent);
            this.response = DomainActionHandler.getResponseExtra(intent);
        } else {
            String templateJson = savedInstanceState.getString(EXTRA_TEMPLATE);
            if (templateJson != null) {
                this.template = JsonUtils.parseOrNull(templateJson, Template.class);
            }
            // Gzip bytes take priority over the plain string, since onSaveInstanceState stores
            // only one of the two; the bytes are kept so a later save can reuse them.
            this.gzippedResponse = savedInstanceState.getByteArray(EXTRA_VALNOMEX_RESPONSE_GZIP);
            String json;
            if (this.gzippedResponse == null) {
                json = savedInstanceState.getString(EXTRA_VALNOMEX_RESPONSE);
            } else {
                json = GzipUtils.gunzip(this.gzippedResponse);
            }
            if (json != null) {
                this.response = JsonUtils.parseOrNull(json, ValnomexResponse.class);
            }
        }
        // State is restored before super.onCreate, so anything reached from super.onCreate already
        // sees template and response.
        super.onCreate(savedInstanceState);
        this.networkManager = DelegateClient.getInstance(this);
        this.asrController = SpeechServiceConnector.getInstance(this);
        this.locationProvider = LocationHelper.getInstance(this);
        // A fresh launch whose intent has this response extra but from which getResponseExtra
        // produced no response finishes at once; any other fresh launch logs ActivityEntered,
        // flagged true when there is no response.
        if (savedInstanceState == null && intent.hasExtra("com.valnomex.android.VALNOMEX_RESPONSE") && this.response == null) {
            finish();
        } else if (savedInstanceState == null) {
            MixpanelTracker.trackEvent(new ActivityEntered(getClass().getSimpleName(), this.response == null));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as in createFromExtras, see the new extras.
        setIntent(intent);
        ValnomexResponse response = DomainActionHandler.getResponseExtra(intent);
        // An intent without a response leaves the current template and response as they were.
        if (response != null) {
            MixpanelTracker.trackEvent(new ActivityEntered(getClass().getSimpleName(), false));
            this.template = DomainActionHandler.getTemplateExtra(intent);
            setResponse(response);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.asrController.bind();
        this.locationProvider.start();
        EasyTracker.getInstance().activityStart(this);
        // Only the first onStart loads content: with a response it reloads, otherwise subclasses
        // get onStartWithoutResponse.
        if (!this.started) {
            this.started = true;
            if (this.response == null) {
                onStartWithoutResponse();
            } else {
                reload();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        // Once resumed is true, an action that calls runWhenResumed runs directly instead of being
        // added to the list while it is being iterated.
        for (Runnable action : this.pendingActions) {
            action.run();
        }
        this.pendingActions.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    protected void onStop() {
        // Undoes onStart's bind, start and activityStart, and flushes Mixpanel events on every
        // stop.
        this.locationProvider.stop();
        this.asrController.unbind();
        EasyTracker.getInstance().activityStop(this);
        MixpanelTracker.flush();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.template != null) {
            outState.putString(EXTRA_TEMPLATE, JsonUtils.toJson(this.template));
        }
        // Existing gzip bytes are reused rather than serializing the response again.
        if (this.gzippedResponse != null) {
            outState.putByteArray(EXTRA_VALNOMEX_RESPONSE_GZIP, this.gzippedResponse);
        } else if (this.response != null) {
            String serializedResponse = JsonUtils.toJson(this.response);
            // Large responses are stored gzipped to keep the saved state small.
            if (serializedResponse.length() >= 65536) {
                // A 70,000-character JSON string is saved only as gzip bytes, which are also
                // cached; a 1,000-character one is saved as a plain string and nothing is cached.
                this.gzippedResponse = GzipUtils.gzip(serializedResponse);
                outState.putByteArray(EXTRA_VALNOMEX_RESPONSE_GZIP, this.gzippedResponse);
                return;
            }
            outState.putString(EXTRA_VALNOMEX_RESPONSE, serializedResponse);
        }
    }

    @Override
    protected void onDestroy() {
        this.locationProvider.stop();
        // Each request info made by createRequestInfo has its dispatcher unregistered, then each
        // active task is cancelled.
        for (RequestInfo requestInfo : this.pendingRequests) {
            DelegateClient.unregisterDispatcher(requestInfo);
        }
        for (DomainTask<?, ?, ?> task : this.activeTasks) {
            task.executor.cancel(true);
        }
        super.onDestroy();
    }

    protected final ValnomexResponse getResponse() {
        return this.response;
    }

    public final void setResponse(ValnomexResponse response) {
        this.response = response;
        // The old gzip bytes belong to the previous response; keeping them would make the next
        // save store that stale response.
        this.gzippedResponse = null;
        reload();
    }

    protected final <T extends PlatformResponse> T getResponseOfType(Class<T> platformResponseClass) {
        ValnomexResponse response = this.response;
        // Returns null when no response is set; otherwise JsonUtils extracts the requested
        // platform response type.
        return response != null ? JsonUtils.extractPlatformResponse(response, platformResponseClass) : null;
    }

    protected final Action getAction() {
        PlatformResponse platformResponse = getResponseOfType(PlatformResponse.class);
        if (platformResponse != null) {
            return platformResponse.getAction();
        }
        return null;
    }

    protected final RequestInfo createRequestInfo() {
        // Each request info handed out is remembered so onDestroy can unregister it.
        RequestInfo result = DelegateClient.createRequestInfo();
        this.pendingRequests.add(result);
        return result;
    }

    protected void markLoaded() {
        this.loaded = true;
    }

    private void reload() {
        // reload clears the flag and then sets it again through markLoaded, which subclasses can
        // override.
        this.loaded = false;
        markLoaded();
    }

    protected void onStartWithoutResponse() {
    }

    public final void sendNlpRequest(ValnomexNlpRequest request, ResponseHandler responseHandler) {
        onBeforeRequest();
        this.networkManager.connectAndLogin();
        RequestInfo requestInfo = createRequestInfo();
        // The request info is attached before sending, so ActivityCallback and the onDestroy
        // cleanup refer to the same info.
        request.setRequestInfo(requestInfo);
        this.networkManager.sendNlpRequest(request, new ActivityCallback(this, responseHandler, requestInfo));
        this.networkManager.disconnect();
    }

    protected final void sendRequest(String query, Classification classification, Classification altClass, InputMode inputMode, ResponseHandler responseHandler) {
        onBeforeRequest();
        this.networkManager.connectAndLogin();
        RequestInfo requestInfo = createRequestInfo();
        RequestBuilder builder = new RequestBuilder();
        builder.query = query;
        builder.classification = classification;
        builder.otherClassification = altClass;
        builder.inputMode = inputMode;
        builder.requestInfo = requestInfo;
        ValnomexRequest request = builder.buildRequest();
        // The client is connected before and disconnected right after the request is handed over,
        // as in sendNlpRequest.
        this.networkManager.sendRequest(request, new RequestCallback(this, request, responseHandler, requestInfo));
        this.networkManager.disconnect();
        if (AnalyticsState.isEnabled()) {
            trackEvent(new NlpRequestSent(requestInfo, query, classification, inputMode));
        }
    }

    protected void showError(ErrorMessage error) {
        // Shows the message's string resource as a long toast and then closes the activity.
        Toast.makeText(this, getString(error.stringResId), Toast.LENGTH_LONG).show();
        finish();
    }

    protected void onBeforeRequest() {
    }

    public void onResponseReady() {
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public ResponseHandler getResponseCallback() {
        return null;
    }

    protected final <T extends DomainFragment> T createFromExtras(Class<T> fragmentClass) {
        Bundle extras = getIntent().getExtras();
        // Missing extras become an empty Bundle, so createFragment gets a non-null bundle.
        return DomainActionHandler.createFragment(fragmentClass, null, extras == null ? new Bundle() : extras);
    }

    @Override
    public void trackEvent(AbstractEvent event) {
        // An exception while tagging or posting the event is logged and not rethrown, and nothing
        // is posted when analytics is disabled.
        try {
            if (AnalyticsState.isEnabled()) {
                if (event instanceof ScreenEntered) {
                    ((ScreenEntered) event).setByVoice(this.response != null);
                }
                // A missing UI state is created first, then the current action name and the
                // response's request id are filled in, each null when absent.
                if (event.getUiState() == null) {
                    event.setUiState(new UiState());
                }
                event.getUiState().setCurrentAction(getAction() != null ? getAction().toString() : null);
                UiState uiState = event.getUiState();
                String str = null;
                if (this.response != null && this.response.getRequestInfo() != null) {
                    str = this.response.getRequestInfo().getRequestId();
                }
                uiState.setCurrentRequestId(str);
                super.trackEvent(event);
            }
        } catch (Exception e) {
            Log.e(TAG2, "Error in postAnalyticsEvent", e);
        }
    }
}
