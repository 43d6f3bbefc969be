package com.valnomex.android.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.valnomex.android.R;
import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.domains.c.ErrorMessage;
import com.valnomex.android.domains.places.BusinessResponseValidator;
import com.valnomex.android.domains.transit.TransitRoutingHandler;
import com.valnomex.android.utils.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.InputMode;
import org.valnomex.service.runtime.common.ValnomexResponse;

import standin.platform.PlatformServer;

/** Typed places and directions queries, answered by the stand-in platform, through their handlers. */
@RunWith(RobolectricTestRunner.class)
public class PlacesQueryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PlatformServer platform;
    private DelegateConnectionService service;
    private DelegateClient client;

    @Before
    public void connect() throws Exception {
        platform = new PlatformServer().start(0);
        platform.addPhone("user-1", "phone-1");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString(TransportFactory.PLATFORM_URL, platform.url())
                .putString(TransportFactory.PLATFORM_CERTIFICATE, new File("stubs/platform/platform.pem").getAbsolutePath())
                .putString("userId", "user-1").putString("phoneId", "phone-1").commit();
        DelegateClient.state = null;
        service = Robolectric.setupService(DelegateConnectionService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DelegateConnectionService.class), service.onBind(null));
        client = DelegateClient.getInstance(app);
        client.connectAndLogin();
    }

    @After
    public void stop() throws Exception {
        service.onDestroy();
        platform.stop();
    }

    static final class Recorder extends ResponseDispatcher {
        ValnomexResponse response;
        ErrorMessage error;

        @Override
        public void handleResponse(ValnomexResponse response) {
            this.response = response;
        }

        @Override
        public void onError(ValnomexResponse response, ErrorMessage error) {
            this.error = error;
        }
    }

    private Recorder ask(String query) throws InterruptedException {
        RequestBuilder builder = new RequestBuilder();
        builder.query = query;
        builder.inputMode = InputMode.TEXT;
        builder.requestInfo = DelegateClient.createRequestInfo();
        Recorder recorder = new Recorder();
        client.sendRequest(builder.buildRequest(), recorder);
        for (int i = 0; i < 200 && recorder.response == null && recorder.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return recorder;
    }

    private static List<String> names(ValnomexResponse response) {
        List<String> names = new ArrayList<>();
        for (PlacesBusiness business : JsonUtils.extractPlatformResponse(response, GetBusinessListOutput.class).listOfBusinesses) {
            names.add(business.name);
        }
        return names;
    }

    @Test
    public void placeQueriesListTheMatchingRestaurants() throws Exception {
        ValnomexResponse sushi = ask("find sushi near me").response;
        assertEquals(Action.PLACES_RESTAURANTS_LIST, sushi.getPlatformResponse().getAction());
        new BusinessResponseValidator().onResponse(sushi);
        assertEquals(List.of("Sushi Kaji", "Japango"), names(sushi));

        ValnomexResponse italian = ask("italian restaurants downtown").response;
        new BusinessResponseValidator().onResponse(italian);
        assertEquals(List.of("Terroni"), names(italian));
        assertEquals("12345", JsonUtils.extractPlatformResponse(italian, GetBusinessListOutput.class).listOfBusinesses.get(0).otInfo.restaurantId);
    }

    @Test
    public void directionsToTheCnTowerOpenTheRoute() throws Exception {
        ValnomexResponse route = ask("directions to the CN Tower").response;

        new TransitRoutingHandler().handleAction(app, route);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://maps.example/directions?daddr=CN+Tower+Toronto", intent.getDataString());
    }

    @Test
    public void noMatchAndEmptyListsAreRejected() throws Exception {
        Recorder unicorns = ask("find unicorns near me");
        assertNull(unicorns.response);
        assertEquals(new ErrorMessage(R.string.error_no_results_for, true, true), unicorns.error);

        for (String output : new String[]{"{\"action\":\"PLACES_RESTAURANTS_LIST\",\"type\":\"YELP\",\"listOfBusinesses\":[]}",
                "{\"action\":\"PLACES_BUSINESSFINDER_LIST\",\"type\":\"GOOGLE_PLACES\",\"googleOutput\":{\"results\":[{\"name\":\"No detail\"}]}}"}) {
            ValnomexResponse response = JsonUtils.parseOrNull("{\"status\":\"STATUS_OK\",\"platformResponse\":" + output + "}", ValnomexResponse.class);
            try {
                new BusinessResponseValidator().onResponse(response);
                fail("accepted " + output);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
