/*
 * Robolectric tests that start the speech overlay against a local PlatformServer with a registered
 * phone. The spoken case drives the recognizer callbacks and audio buffers by hand, then reads the
 * joined request from the overlay's response handler through reflection. The typed case never
 * creates a recognizer, and the error case checks the shown message and the speak-again button.
 * Each test gets a fresh server, which is stopped afterwards.
 */
package com.valnomex.android.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.weather.WeatherActivity;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.DelegateConnectionService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;
import org.valnomex.service.runtime.common.InputMode;
import org.valnomex.service.runtime.common.ValnomexRequest;

import standin.platform.PlatformServer;

/** The speech overlay from its start: spoken and typed queries to the stand-in platform, errors. */
@RunWith(RobolectricTestRunner.class)
public class AsrOverlayTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PlatformServer platform;

    @Before
    public void pointAtStandIn() throws Exception {
        // A device refuses a screen that the manifest does not declare.
        shadowOf(app).checkActivities(true);
        platform = new PlatformServer().start(0);
        platform.addPhone("user-1", "phone-1");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("platformUrl", platform.url())
                .putString("platformCertificate", new File("stubs/platform/platform.pem").getAbsolutePath())
                .putString("userId", "user-1").putString("phoneId", "phone-1").commit();
        // Both static fields of DelegateClient are cleared, so no state from an earlier test in
        // the same run carries into this one.
        ReflectionHelpers.setStaticField(DelegateClient.class, "state", null);
        // the delegate client (the sphinx upload's) keeps the address of the first stand-in it was made for
        ReflectionHelpers.setStaticField(DelegateClient.class, "delegateClient", null);
        // Any bind to DelegateConnectionService is answered with the binder of a service instance
        // set up here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DelegateConnectionService.class),
                Robolectric.setupService(DelegateConnectionService.class).onBind(null));
        // a speech recognizer is installed
        ComponentName recognizer = new ComponentName("org.example.recognizer", "org.example.recognizer.Service");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        // The recognizer component gets an intent filter for RecognitionService.SERVICE_INTERFACE,
        // which is the action a recognition service is looked up by.
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    @After
    public void stop() throws Exception {
        // The server is stopped after every test, including tests that fail.
        platform.stop();
    }

    /**
     * Each round idles the main looper and then sleeps 50 ms, until done holds or 200 rounds have
     * passed, about 10 seconds. On timeout it returns quietly and leaves the failure to the
     * assertion that follows.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The request the overlay hands to the router once it has both the request and the audio's cookie. */
    private static ValnomexRequest awaitJoinedRequest(AsrOverlay overlay) throws InterruptedException {
        // Waits until the response handler has textReady set to true and a non-null request, then
        // returns that request. If the wait times out, the returned value can be null.
        Object join = ReflectionHelpers.getField(overlay, "responseHandler");
        await(() -> (Boolean) ReflectionHelpers.getField(join, "textReady") && ReflectionHelpers.getField(join, "request") != null);
        return ReflectionHelpers.getField(join, "request");
    }

    private static Bundle results(String text) {
        // A single candidate string under RESULTS_RECOGNITION, the form in which recognition
        // results are delivered.
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        return results;
    }

    @Test
    public void spokenQueryIsEncodedUploadedAndSentAndTheWeatherScreenOpens() throws Exception {
        AsrOverlay overlay = Robolectric.buildActivity(AsrOverlay.class).setup().get();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        RecognitionListener listener = ReflectionHelpers.getField(overlay, "recognitionListener");
        // Ready for speech comes first. Then three zeroed 100-byte buffers go straight to the
        // overlay's listener.
        shadowOf(recognizer).triggerOnReadyForSpeech(new Bundle());
        for (int i = 0; i < 3; i++) {
            listener.onBufferReceived(new byte[100]);
        }
        EncodeAudioHandler encoder = ReflectionHelpers.getField(overlay, "encodeHandler");
        // End of speech is triggered only after the encoder reports its header written, which
        // keeps the order fixed: header, then end of speech, then results.
        await(encoder::isHeaderWritten);
        shadowOf(recognizer).triggerOnEndOfSpeech();
        shadowOf(recognizer).triggerOnResults(results("what's the weather in Toronto"));

        ValnomexRequest sent = awaitJoinedRequest(overlay);
        assertEquals("what's the weather in Toronto", sent.getUserRequest());
        assertEquals(InputMode.VOICE_AUDIO_RECEIVED, sent.getRequestInputType());
        // the Ogg stream ("OggS" = 79,103,103,83) went to the stand-in's sphinx, whose cookie the request carries
        assertEquals(1, platform.audioUploads.size());
        assertTrue(platform.audioUploads.get(0).contains("\"audio\":[79,103,103,83,"));
        assertEquals("audio-1", sent.getCookie());
        // The screen for the routed answer is started on the main looper, so the test waits for it
        // before reading it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        assertEquals(WeatherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typedQueryIsSentWithoutListening() throws Exception {
        // INPUT_FROM_TYPING, with the query as an extra, makes the overlay send text directly:
        // input mode TEXT, no cookie, no recognizer created and no audio upload.
        Intent typed = new Intent(app, AsrOverlay.class)
                .putExtra("INPUT_FROM_TYPING", true)
                .putExtra("EXTRA_INPUT_FROM_TYPING_REQUEST", "what's the weather in Toronto");
        AsrOverlay overlay = Robolectric.buildActivity(AsrOverlay.class, typed).setup().get();

        ValnomexRequest sent = awaitJoinedRequest(overlay);
        assertEquals("what's the weather in Toronto", sent.getUserRequest());
        assertEquals(InputMode.TEXT, sent.getRequestInputType());
        assertEquals(null, sent.getCookie());
        assertEquals(null, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertTrue(platform.audioUploads.isEmpty());
    }

    @Test
    public void recognizerErrorShowsItsMessageAndSpeakAgainListensAnew() throws Exception {
        AsrOverlay overlay = Robolectric.buildActivity(AsrOverlay.class).setup().get();
        // ERROR_NO_MATCH is raised on the latest recognizer, and idling the looper lets the
        // overlay show the matching message.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = overlay.findViewById(R.id.asr_output_overlay_continuation_text);
        assertEquals(app.getString(R.string.error_couldnt_understand), message.getText().toString());
        View speakAgain = overlay.findViewById(R.id.asr_output_overlay_speak_again);
        assertEquals(View.VISIBLE, speakAgain.getVisibility());
        // Clicking speak again starts a new AsrOverlay and finishes the current one.
        speakAgain.performClick();
        assertEquals(AsrOverlay.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(overlay.isFinishing());
    }
}
