/*
 * Runs a bottom-docked overlay that takes one spoken or typed query, sends it as a request, and
 * shows progress or an error screen. onCreate reads the launch extras, binds the views, connects
 * the shared DelegateClient and registers receivers for "UPDATE_RESPONSE_MESSAGE" and "ASR_ERROR".
 * Typed input goes straight to handleResult. Voice input starts a SpeechRecognizer whose listener
 * feeds an encode thread, which passes audio to an upload thread, which reports to the same
 * RequestHandler. The error screen waits until markErrorShown has been called, and may first wait
 * for the offshoot search. Leaving the foreground finishes the activity, and onDestroy stops the
 * worker threads, the recognizer and the receivers.
 */
package com.valnomex.android.asr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.activity.BackPressCallback;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.AsrErrorEvent;
import com.valnomex.android.analytics.events.OffshootEvent;
import com.valnomex.android.analytics.events.SpokenQueryEvent;
import com.valnomex.android.domains.RequestRouter;
import com.valnomex.android.domains.music.MusicPlayer;
import com.valnomex.android.ets.EtsState;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.RequestBuilder;
import com.valnomex.android.search.ResultListener;
import com.valnomex.android.search.SearchTask;
import com.valnomex.android.utils.DisplayUtils;
import com.valnomex.android.utils.RecognizerIntentFactory;

import org.valnomex.analytics.AuthoritativeDomainOffshootEvent;
import org.valnomex.analytics.NlpRequestSent;
import org.valnomex.analytics.asr.AsrCancelled;
import org.valnomex.analytics.asr.AsrNotInstalled;
import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.InputMode;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.runtime.common.ValnomexRequest;
import org.valnomex.service.runtime.common.RequestInfo;

public class AsrOverlay extends OverlayActivity implements ResultListener {
    static final String TAG = AsrOverlay.class.getSimpleName();
    
    DelegateClient networkManager;
    RequestInfo requestInfo;
    
    Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    
    AudioAnimationView audioAnimationView;
    
    ImageView cancelButton;
    private Button speakAgainButton;
    private Button networkSettingsButton;
    private Button installRecognizerButton;
    
    View layoutView;
    ImageView domainIcon;
    View domainTile;
    TextView continuationText;
    private TextView continuationFooter;
    
    Domain requestSourceDomain;
    IntentType requestSourceSubdomain;
    private Domain sourceDomain;
    private IntentType sourceSubdomain;
    
    SearchTask offshootResult;
    Intent launchIntent;
    /**
     * Set only through markErrorShown; until then showErrorOverlay does nothing.
     */
    boolean errorShown = false;
    /**
     * Becomes true once the offshoot search reports back through onSearchFinished, so
     * showErrorOverlay knows the result can be read.
     */
    private boolean offshootPending = false;
    
    View loadingView;
    TextSwitcher textSwitcher;
    InputMode responseType;
    
    SpeechRecognizer speechRecognizer;
    private AsrRecognitionListener recognitionListener;
    
    private HandlerThread uploadThread;
    private AudioUploadHandler uploadHandler;
    private HandlerThread encodeThread;
    private EncodeAudioHandler encodeHandler;
    
    private com.valnomex.android.domains.RequestHandler domainHandler;
    private RequestHandler responseHandler;
    
    /**
     * Delay in milliseconds before timeoutRunnable fires after a request is sent; onStop cancels
     * it.
     */
    private int recognitionTimeout = 15000;
    
    /**
     * Starts empty so capitalize and Uri.encode always get a string, even on the voice path where
     * handleResult never sets it.
     */
    String lastQuery = "";
    private boolean inputFromTyping;
    boolean soundsEnabled;
    boolean closeOnResponse;
    /**
     * Records whether this overlay paused the music player, so restoreMusic resumes only playback
     * it paused.
     */
    boolean musicWasPlaying = false;
    
    private BroadcastReceiver uiReceiver = new AsrUpdateReceiver(this);
    private BroadcastReceiver errorReceiver = new OverlayReceiver(this);
    
    /**
     * Created while the activity is constructed, so its posts run on that thread's looper; the
     * web-search fallback is posted with this activity as token so onDestroy can cancel it.
     */
    Handler handler = new Handler();
    private Runnable timeoutRunnable = new TimeoutRunnable(this);
    
    private BackPressCallback activityCallback = new AsrCancelListener(this);
    
    Runnable loadingRunnable = new ShowLoadingTask(this);
    
    /**
     * Shows text after delayMillis by posting a ShowTextTask on the overlay's handler, so callers
     * on other threads do not touch views directly.
     */
    static void showMessage(AsrOverlay overlay, String text, int delayMillis) {
        overlay.handler.postDelayed(new ShowTextTask(overlay, text), delayMillis);
    }
    
    /**
     * Static entry point for helper classes to pass a final query into the private handleResult.
     */
    static void submitResult(AsrOverlay overlay, String text, InputMode type) {
        overlay.handleResult(text, type);
    }
    
    /**
     * Always returns true, so a caller can set the flag inside a boolean expression.
     */
    static boolean markErrorShown(AsrOverlay overlay) {
        overlay.errorShown = true;
        return true;
    }
    
    @Override
    public final void onSearchFinished() {
        // The pending flag must be set before the call, or showErrorOverlay would return early
        // again to wait for the result.
        offshootPending = true;
        showErrorOverlay();
    }
    
    /**
     * Displays an error overlay.
     * Should be called in the UI thread.
     */
    final void showErrorOverlay() {
        // Nothing is shown until an error has been marked, and nothing once the activity is
        // finishing, so repeat or late calls are harmless.
        if (isFinishing() || !errorShown) {
            return;
        }
        
        // Reads the flag with default false, so the offshoot wait only happens when the error
        // intent asks for it.
        boolean useGoogle = launchIntent.getBooleanExtra("ASR_ERROR_SHOW_GOOGLE", false);
        if (useGoogle && this.offshootResult != null && this.offshootResult.isSupportedDomain()) {
            // With no search result yet, this returns and waits for onSearchFinished to call
            // again; when the result opens, the activity has already finished; only a failed open
            // falls through to the web search below.
            if (!offshootPending || openAuthoritativeDomain()) {
                return; // wait for the result, or the result was opened
            }
        }
        
        // The same extra is read again with default true, so an error intent without it still
        // schedules the web search.
        if (launchIntent.getBooleanExtra("ASR_ERROR_SHOW_GOOGLE", true)) {
            int doFallback = R.string.asr_overlay_web_search_google;
            Uri uri;
            
            // The engine name is compared without case: "Bing" or "BING" select Bing, and any
            // other value, including the default, selects Google.
            String searchEngine = PreferenceManager.getDefaultSharedPreferences(this).getString("com.valnomex.android.SEARCH_ENGINE", "Google");
            if ("bing".equalsIgnoreCase(searchEngine)) {
                uri = Uri.parse("http://www.bing.com/search?q=" + Uri.encode(this.lastQuery));
                doFallback = R.string.asr_overlay_web_search_bing;
            } else {
                uri = Uri.parse("https://google.com/search?q=" + Uri.encode(this.lastQuery));
            }
            
            // Runs the web search 4500 ms from now on the uptime clock; the activity is the token,
            // so removeCallbacksAndMessages(this) in onDestroy drops it if the overlay closes
            // first.
            long timeout = SystemClock.uptimeMillis() + 4500;
            handler.postAtTime(new WebSearchRunnable(this, uri), this, timeout);
            
            // Without the redirecting notice the method returns here: the search still runs, but
            // no error views, buttons or AsrErrorEvent follow.
            if (launchIntent.getBooleanExtra("ASR_ERROR_SHOW_REDIRECTING", true)) {
                layoutView.setBackgroundResource(R.color.asr_error_handler_background);
                continuationFooter.setVisibility(View.VISIBLE);
                continuationFooter.setText(doFallback);
            } else {
                return; // don't show an overlay
            }
        }
        
        hideLoading();
        textSwitcher.setVisibility(View.GONE);
        String errorMsg = launchIntent.getStringExtra("ASR_ERROR_MESSAGE");
        continuationText.setVisibility(View.VISIBLE);
        continuationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // A message with a placeholder gets the capitalized last query; for example "No results
        // for %s" with lastQuery "pizza" becomes "No results for Pizza".
        if (errorMsg.contains("%s")) {
            continuationText.setText(String.format(errorMsg, capitalize(this.lastQuery)));
        } else {
            continuationText.setText(errorMsg);
        }
        
        if (launchIntent.getBooleanExtra("ASR_ERROR_WIFI", false)) {
            networkSettingsButton.setVisibility(View.VISIBLE);
            speakAgainButton.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.settings_icon);
            // setCompoundDrawables uses the drawable's bounds as given, so a size is set here: 30
            // px squares on HVGA screens, 70 px otherwise.
            if (DisplayUtils.isHvga(DisplayUtils.getScreenSize(getWindowManager().getDefaultDisplay()))) {
                drawable.setBounds(0, 0, 30, 30);
            } else {
                drawable.setBounds(0, 0, 70, 70);
            }
            networkSettingsButton.setCompoundDrawables(drawable, null, null, null);
            networkSettingsButton.setOnClickListener(new WifiSettingsClickListener(this));
        }
        
        if (launchIntent.getBooleanExtra("ASR_ERROR_RECOGNIZER", false)) {
            installRecognizerButton.setVisibility(View.VISIBLE);
            installRecognizerButton.setOnClickListener(new InstallRecognizerClickListener(this));
        }
        
        // Retry defaults to on; the no-recognizer error sets it to false, so that screen shows
        // only the install button.
        if (launchIntent.getBooleanExtra("ASR_ERROR_SHOW_RETRY", true)) {
            speakAgainButton.setVisibility(View.VISIBLE);
            speakAgainButton.setOnClickListener(new SpeakAgainClickListener(this));
        }
        
        // Reached only when the full error screen is drawn, so a silent redirect is not tracked as
        // an ASR error.
        MixpanelTracker.trackEvent(new AsrErrorEvent(requestSourceDomain, requestSourceSubdomain, errorMsg));
    }
    
    /**
     * Opens the more specific URL found by the web search, if there is one.
     */
    private boolean openAuthoritativeDomain() {
        // get() on the search task may throw; any exception is logged and returns false, so the
        // caller falls back to the web search.
        try {
            if (this.offshootResult != null && this.offshootResult.get() != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.offshootResult.get())));
                // The overlay finishes straight after starting the viewer, so it never stays
                // behind the opened page.
                finish();
                
                MixpanelTracker.trackEvent(new OffshootEvent(requestSourceDomain, requestSourceSubdomain, this.offshootResult.getResultUrl(), this.offshootResult.get()));
                
                if (AnalyticsState.isEnabled()) {
                    trackEvent(new AuthoritativeDomainOffshootEvent(requestInfo, requestSourceDomain, requestSourceSubdomain, this.offshootResult.getResultUrl(), this.offshootResult.get()));
                }
                
                return true;
            }
        } catch (Exception e) {
            Log.w(TAG, "doAuthoritativeDomainOffshoot() failed", e);
        }
        return false;
    }
    
    /**
     * Handler for the recognition result.
     */
    private void handleResult(String text, InputMode type) {
        // Only TEXT input updates lastQuery and the on-screen text; a VOICE_NO_AUDIO_RECEIVED
        // result is only logged, and any other mode sends the request without changing the view.
        this.responseType = type;
        // show the recognized text
        if (type == InputMode.VOICE_NO_AUDIO_RECEIVED) {
            Log.w(TAG, "No audio was received");
        } else if (type == InputMode.TEXT) {
            this.lastQuery = text;
            textSwitcher.setText(capitalize(text.toLowerCase())); //TODO: why lowercase?
            loadingView.setVisibility(View.VISIBLE);
        }
        
        // On the voice path onCreate has already created requestInfo, so the same one is reused
        // and the request matches the audio upload.
        if (requestInfo == null) {
            requestInfo = networkManager.createRequestInfo();
        }
        // if we have a source domain/subdomain
        Classification classification = (sourceDomain != null || sourceSubdomain != null) ? new Classification(sourceDomain, sourceSubdomain) : null;
        
        // create the request
        RequestBuilder builder = new RequestBuilder();
        builder.query = text;
        builder.requestInfo = requestInfo;
        builder.inputMode = type;
        builder.classification = classification;
        ValnomexRequest request = builder.buildRequest();
        
        // send the request to the Valnomex response handler
        if (type != InputMode.VOICE_AUDIO_RECEIVED) {
            // Every mode except VOICE_AUDIO_RECEIVED first sends message 0 with no payload, and
            // only after that the request as message 1.
            responseHandler.obtainMessage(0, null).sendToTarget();
        }
        
        responseHandler.obtainMessage(1, request).sendToTarget();
        // Starts the timeout once the request is queued; onStop removes it.
        handler.postDelayed(this.timeoutRunnable, recognitionTimeout);
        
        // notify the ETS manager of the request
        EtsState.onRequestSent(this);
        trackEvent(new NlpRequestSent(requestInfo, text, null, type));
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling the timeout here keeps it from firing on an overlay that is no longer
        // visible.
        handler.removeCallbacks(this.timeoutRunnable);
        this.restoreMusic();
    }
    
    /* !!! methods from the Activity class !!! */
    
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.asr_output_overlay);
        
        // set the source domain and subdomain
        if (getIntent().hasExtra("EXTRA_REQUEST_SOURCE_DOMAIN")) {
            // A missing or unknown enum name makes valueOf throw; the exception is swallowed and
            // the field stays null, so no classification is built from it.
            try {
                sourceDomain = Domain.valueOf(getIntent().getStringExtra("EXTRA_REQUEST_SOURCE_DOMAIN"));
            } catch (Exception e) { }
        }
        
        if (getIntent().hasExtra("EXTRA_REQUEST_SOURCE_SUBDOMAIN")) {
            try {
                sourceSubdomain = IntentType.valueOf(getIntent().getStringExtra("EXTRA_REQUEST_SOURCE_SUBDOMAIN"));
            } catch (Exception e) { }
        }
        
        // get sounds preference
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Sounds are off unless the preference was set.
        soundsEnabled = sharedPreferences.getBoolean("com.valnomex.android.SOUNDS_ENABLED", false);
        
        // load animations
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        
        // get layout and views
        audioAnimationView = (AudioAnimationView) findViewById(R.id.asr_output_overlay_animation);
        audioAnimationView.setOnClickListener(new StopListeningClickListener(this));
        
        layoutView = findViewById(R.id.asr_output_overlay_layout);
        loadingView = findViewById(R.id.asr_output_overlay_loading);
        domainIcon = (ImageView) findViewById(R.id.asr_output_overlay_domain_icon);
        domainTile = findViewById(R.id.asr_output_overlay_domain_tile);
        
        cancelButton = (ImageView) findViewById(R.id.asr_output_overlay_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        speakAgainButton = (Button) findViewById(R.id.asr_output_overlay_speak_again);
        networkSettingsButton = (Button) findViewById(R.id.asr_output_overlay_network_settings);
        installRecognizerButton = (Button) findViewById(R.id.asr_output_overlay_install_recognizer);
        
        textSwitcher = (TextSwitcher) findViewById(R.id.asr_output_overlay_text);
        textSwitcher.setFactory(new TextViewFactory(this));
        textSwitcher.setInAnimation(fadeInAnimation);
        textSwitcher.setOutAnimation(fadeOutAnimation);
        
        continuationText = (TextView) findViewById(R.id.asr_output_overlay_continuation_text);
        continuationFooter = (TextView) findViewById(R.id.asr_output_overlay_continuation_text_footer);
        
        // get a Valnomex request handler
        networkManager = DelegateClient.getInstance(this);
        networkManager.connectAndLogin();
        domainHandler = new RequestRouter(this);
        responseHandler = new RequestHandler(domainHandler);
        
        // whether the query was typed instead of spoken
        inputFromTyping = getIntent().getBooleanExtra("INPUT_FROM_TYPING", false);
        
        // (un)register receiver during our lifetime
        IntentFilter iFilter = new IntentFilter("UPDATE_RESPONSE_MESSAGE");
        // The ASR_ERROR receiver is registered before the voice path, because that path may
        // broadcast ASR_ERROR straight away when no recognizer exists.
        registerAppReceiver(uiReceiver, iFilter);
        
        // receiver for error intent to show error message
        iFilter = new IntentFilter("ASR_ERROR");
        registerAppReceiver(errorReceiver, iFilter);
        
        
        if (inputFromTyping) {
            //If the query is to be inputted through typing (ie. a single query)
            //Pass the query to a network manager for handling
            
            String userText = getIntent().getStringExtra("EXTRA_INPUT_FROM_TYPING_REQUEST");
            
            //Track the single query mixpanel event here and attach a flag to signify that the query is originating from text
            MixpanelTracker.trackEvent(new SpokenQueryEvent(false, false));
            MixpanelTracker.incrementPeopleProperty("total_typed_queries");
            MixpanelTracker.setTimestampProperty("last_query", org.joda.time.DateTime.now());
            
            // Typed input needs no recognizer or worker threads; the query is sent at once as
            // TEXT.
            handleResult(userText, InputMode.TEXT);
            
        } else {
            //Start listening for the voice query
            DelegateClient networkManager = DelegateClient.getInstance(this);
            requestInfo = networkManager.createRequestInfo();
            
            boolean result = true;
            // With no recognition service, the error intent turns off retry and web search and
            // shows the install button; result stays false, so nothing else on the voice path
            // runs.
            if (!SpeechRecognizer.isRecognitionAvailable(this)) {
                String errorMessage = getString(R.string.asr_overlay_no_recognizer);
                Intent asrError = new Intent("ASR_ERROR");
                asrError.putExtra("ASR_ERROR_MESSAGE_ICON", R.drawable.asr_error_mic);
                asrError.putExtra("ASR_ERROR_MESSAGE", errorMessage);
                asrError.putExtra("ASR_ERROR_SHOW_RETRY", false);
                asrError.putExtra("ASR_ERROR_SHOW_GOOGLE", false);
                asrError.putExtra("ASR_ERROR_RECOGNIZER", true);
                sendBroadcast(asrError);
                result = false;
                
                if (AnalyticsState.isEnabled()) {
                    trackEvent(new AsrNotInstalled(requestInfo));
                }
            }
            
            if (result) {
                // pause the music player, if playing
                musicWasPlaying = MusicPlayer.getInstance().isPlaying();
                if (musicWasPlaying) {
                    MusicPlayer.getInstance().pause();
                }
                
                this.loadingView.setVisibility(View.VISIBLE);
                
                // creates a thread for corresponding handler to upload raw audio
                uploadThread = new HandlerThread("UploadThread");
                uploadThread.start();
                uploadHandler = new AudioUploadHandler(uploadThread.getLooper(), this, requestInfo, responseHandler);
                
                // creates a thread for corresponding handler to encode raw audio
                encodeThread = new HandlerThread("EncodeThread");
                encodeThread.start();
                encodeHandler = new EncodeAudioHandler(encodeThread.getLooper(), uploadHandler);
                
                // The application context is passed, so the recognizer does not hold this
                // activity's context.
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getApplicationContext());
                recognitionListener = new AsrResultListener(this, encodeHandler);
                speechRecognizer.setRecognitionListener(recognitionListener);
                
                Intent startIntent = RecognizerIntentFactory.create(this);
                speechRecognizer.startListening(startIntent);
                
                if (soundsEnabled) {
                    new Thread(new StartChimeTask(this)).start();
                }
            }
        }
        // Sets the parent's dismissPolicy to a cancel listener, so dismissing the overlay is
        // handled here.
        super.dismissPolicy = activityCallback;
    }
    
    @Override
    public void onBackPressed() {
        // The cancel event is tracked before the default back handling, which may finish the
        // activity.
        trackEvent(new AsrCancelled(requestInfo));
        super.onBackPressed();
    }
    
    protected final void restoreMusic() {
        // Clearing the flag after resuming means a second call does not resume music again.
        if (musicWasPlaying) {
            MusicPlayer.getInstance().resume();
            musicWasPlaying = false;
        }
    }
    
    @Override
    protected final android.view.WindowManager.LayoutParams getWindowLayoutParams() {
        // Stretches the window to full width and anchors it to the bottom of the screen.
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = android.view.Gravity.BOTTOM;
        return params;
    }
    
    /**
     * Stops the speech recognizer.
     */
    final void cancelRecognizer() {
        if (speechRecognizer != null) {
            // The field is cleared before cancel, so a second call, for example from onDestroy,
            // does nothing.
            final SpeechRecognizer recognizer = speechRecognizer;
            speechRecognizer = null;
            
            recognizer.cancel();
            // destroy it later on the handler
            handler.post(new DestroyRecognizerTask(this, recognizer));
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        if (! networkManager.isReady()) {
            //Reconnect if disconnected
            networkManager.connectAndLogin();
        }
    }
    
    @Override
    protected void onPause() {
        // Finishing on pause means the overlay never stays alive in the background, so a pause
        // always leads to onDestroy.
        finish();
        super.onPause();
    }
    
    @Override
    protected void onDestroy() {
        // Removes only callbacks and messages posted with this activity as token, such as the
        // scheduled web search.
        handler.removeCallbacksAndMessages(this);
        
        networkManager.unregisterDispatcher(this.requestInfo);
        networkManager.disconnect();
        
        // The threads exist only on the voice path with a recognizer, hence the null checks.
        if (encodeThread != null) {
            encodeThread.quit();
        }
        if (uploadThread != null) {
            uploadThread.quit();
        }
        
        cancelRecognizer();
        
        // unregister receivers so we can re-register when this activity resurfaces
        unregisterReceiver(uiReceiver);
        unregisterReceiver(errorReceiver);
        
        super.onDestroy();
    }
    
    /**
     * Capitalizes the first character of the input string.
     */
    static String capitalize(String in) {
        // An empty string has no first character to take; "hello" becomes "Hello".
        if (in.length() == 0) {
            return in; // avoids a crash on empty input
        }
        
        return in.substring(0, 1).toUpperCase() + in.substring(1);
    }
    
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API level 33 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }
    
    final void hideLoading() {
        // The pending ShowLoadingTask is removed first, so the loading view cannot show again
        // after being hidden.
        handler.removeCallbacks(loadingRunnable);
        loadingView.setVisibility(View.GONE);
    }
}
