/*
 * Drives the app's platform client end to end against a PlatformServer started on a free local
 * port. Each test first points the default preferences at that server's URL and certificate. It
 * then binds DelegateConnectionService into the Robolectric application so that
 * DelegateClient.getInstance reaches it, and either registers a phone, sends typed queries or
 * stops the server. Replies come back on other threads and through the main looper, so each test
 * polls with await until a Recorder or listener field is filled, then asserts on it. The static
 * DelegateClient.state is cleared before each test and again before reconnecting.
 */
package com.valnomex.android.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;


import com.valnomex.android.R;
import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.utils.JsonUtils;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.InputMode;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;
import org.valnomex.service.weather.WeatherTotalResponse;

import standin.platform.PlatformServer;

/** The platform session through DelegateClient and DelegateConnectionService to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlatformConnectionTest {

    /**
     * These preferences hold TransportFactory's URL and certificate keys and the userId/phoneId
     * pair; the registration test expects hasCredentials to turn true once the ids land here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Started fresh in each setup on port 0, so the OS picks a free port and url() reports the
     * address to use.
     */
    private PlatformServer platform;
    /**
     * Set only once connect runs; a test that reconnects replaces it with a new service.
     */
    private DelegateConnectionService service;

    @Before
    public void pointAtStandIn() throws Exception {
        // commit writes synchronously, so the URL and the absolute certificate path are in place
        // before any connection is made.
        platform = new PlatformServer().start(0);
        prefs.edit().putString(TransportFactory.PLATFORM_URL, platform.url())
                .putString(TransportFactory.PLATFORM_CERTIFICATE, new File("stubs/platform/platform.pem").getAbsolutePath())
                .commit();
        // A static field carries over from the previous test, so clearing it makes each test start
        // unconnected.
        DelegateClient.state = null;
    }

    @After
    public void stop() throws Exception {
        // Null when a test never called connect; in the reconnecting test this destroys the second
        // service, the first having been destroyed in the test itself.
        if (service != null) {
            service.onDestroy();
        }
        platform.stop();
    }

    /**
     * Robolectric binds nothing by itself, so the shadow application is told which binder to hand
     * out for DelegateConnectionService; getInstance then binds to it and connectAndLogin starts
     * the session, whose outcome each test waits for on its own.
     */
    private DelegateClient connect() {
        service = Robolectric.setupService(DelegateConnectionService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DelegateConnectionService.class), service.onBind(null));
        DelegateClient client = DelegateClient.getInstance(app);
        client.connectAndLogin();
        return client;
    }

    /**
     * Up to 600 rounds of idling the main looper and sleeping 50 ms, about 30 s at most; on
     * timeout it returns without failing, leaving the assertions after it to report the missing
     * reply.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Keeps the last template, response and error the client dispatches, so the test thread can
     * poll these fields.
     */
    static final class Recorder extends ResponseDispatcher {
        Template template;
        ValnomexResponse response;
        ErrorMessage error;

        @Override
        public void onTemplate(Template template) {
            this.template = template;
        }

        @Override
        public void handleResponse(ValnomexResponse response) {
            this.response = response;
        }

        @Override
        public void onError(ValnomexResponse response, ErrorMessage error) {
            this.error = error;
        }
    }

    /**
     * Builds a text-mode request with fresh request info, sends it and waits for either a response
     * or an error; the template may still be unset when this returns.
     */
    private Recorder ask(DelegateClient client, String query) throws InterruptedException {
        RequestBuilder builder = new RequestBuilder();
        builder.query = query;
        builder.inputMode = InputMode.TEXT;
        builder.requestInfo = DelegateClient.createRequestInfo();
        Recorder recorder = new Recorder();
        client.sendRequest(builder.buildRequest(), recorder);
        await(() -> recorder.response != null || recorder.error != null);
        return recorder;
    }

    @Test
    public void typedQueryIsAnsweredWithWeatherForItsCity() throws Exception {
        // The server only knows phones added to it; storing the same ids in the preferences lets
        // the client log in with ids the server recognises.
        platform.addPhone("user-1", "phone-1");
        prefs.edit().putString("userId", "user-1").putString("phoneId", "phone-1").commit();

        Recorder answer = ask(connect(), "what's the weather in Toronto");
        // the classification and the answer are two replies, which may come in either order
        await(() -> answer.template != null);

        assertNull(answer.error);
        assertEquals("WEATHER", answer.template.getDomain());
        assertEquals("Toronto", answer.template.getEntityList().get(0).getValue());
        assertEquals(Action.WEATHER_TODAY, answer.response.getPlatformResponse().getAction());
        // The weather data is decoded from the platform response by JsonUtils into
        // WeatherTotalResponse for the location checks.
        WeatherTotalResponse weather = JsonUtils.extractPlatformResponse(answer.response, WeatherTotalResponse.class);
        assertEquals("Toronto", weather.getGpsSuggestions().get(0).getName());
        assertEquals("Toronto, ON", weather.getSearchedLocation());
    }

    @Test
    public void firstRunRegistersThePhoneAndStoresItsIds() throws Exception {
        DelegateClient client = connect();
        // Setup stores no ids, so hasCredentials starts false here.
        assertTrue(!DelegateClient.hasCredentials());
        // A two-element array lets the anonymous listener, which can capture only effectively
        // final locals, hand back both ids; index 1 is waited on because onRegistered sets it
        // last.
        final String[] ids = new String[2];
        client.registerPhone(new RegisterPhoneMessage("access-token", "id-token", ""), new RegistrationListener() {
            @Override
            public void onRegistered(String userId, String phoneId) {
                ids[0] = userId;
                ids[1] = phoneId;
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
        await(() -> ids[1] != null);

        assertNotNull(ids[1]);
        // The ids the listener reports are expected to be the ones stored in the default
        // preferences.
        assertEquals(ids[0], prefs.getString("userId", null));
        assertEquals(ids[1], prefs.getString("phoneId", null));
        assertTrue(DelegateClient.hasCredentials());
    }

    @Test
    public void unknownQueryAndPlatformDownReportErrors() throws Exception {
        platform.addPhone("user-1", "phone-1");
        prefs.edit().putString("userId", "user-1").putString("phoneId", "phone-1").commit();
        DelegateClient client = connect();
        Recorder unknown = ask(client, "sing me a song");
        assertNull(unknown.response);
        assertEquals(new ErrorMessage(R.string.error_no_results_for, true, true), unknown.error);

        // Destroying the service, stopping the server, disconnecting and clearing state forces the
        // next connect to build a new session against a server that no longer listens.
        service.onDestroy();
        platform.stop();
        client.disconnect();
        DelegateClient.state = null;
        Recorder down = ask(connect(), "what's the weather in Toronto");
        assertNull(down.response);
        // The unreachable server yields the same ErrorMessage as the unknown query, compared with
        // equals.
        assertEquals(new ErrorMessage(R.string.error_no_results_for, true, true), down.error);
    }
}
