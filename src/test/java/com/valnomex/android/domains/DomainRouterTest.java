/*
 * Robolectric tests of DomainRouter. Responses it must refuse throw an IllegalArgumentException
 * with a message, and a template holding only a domain still produces a broadcast.
 */
package com.valnomex.android.domains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.valnomex.android.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.runtime.common.ValnomexRequest;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

/** What the router refuses to dispatch: an action without a handler, an answer its handler rejects. */
@RunWith(RobolectricTestRunner.class)
public class DomainRouterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Wraps the given platformResponse JSON in a STATUS_OK response and routes it. It returns the
     * exception's message, or null when the router accepts the response.
     */
    private String refusal(String platformResponse) throws Exception {
        ValnomexResponse answer = JsonUtils.parse("{\"status\":\"STATUS_OK\",\"platformResponse\":" + platformResponse + "}", ValnomexResponse.class);
        try {
            new DomainRouter(app, new ValnomexRequest()).processResponse(answer);
            return null;
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    @Test
    public void theRouterRefusesWhatNoHandlerCanShow() throws Exception {
        assertEquals("No handler registered for action WEATHER_SYNCH", refusal("{\"action\":\"WEATHER_SYNCH\"}"));
        // An empty platformResponse has no action at all, which gives a different message from an
        // unknown action.
        assertEquals("null action", refusal("{}"));
        // A weather answer without its conditions goes to the weather handler, whose validator rejects it.
        assertEquals("CurrentCondition is null", refusal("{\"action\":\"WEATHER_TODAY\",\"forecast\":[]}"));
        // None of the three refusals opened a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTemplateWithoutEntitiesIsPassedOn() throws Exception {
        // Only the domain is set. The router's UPDATE_RESPONSE_MESSAGE is read as the first
        // broadcast.
        new DomainRouter(app, new ValnomexRequest()).onTemplate(JsonUtils.parse("{\"domain\":\"CALENDAR\"}", Template.class));
        assertEquals("UPDATE_RESPONSE_MESSAGE", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }
}
