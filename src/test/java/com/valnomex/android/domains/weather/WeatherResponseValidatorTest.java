/*
 * Checks WeatherResponseValidator against the toronto entry of stubs/platform/weather.json. The
 * untouched answer must pass, and each of four single damages must be rejected with its exact
 * IllegalArgumentException message. torontoAnswer reads and builds a fresh tree on every call, so
 * each case starts from an unmodified answer.
 */
package com.valnomex.android.domains.weather;

import static org.junit.Assert.assertEquals;

import com.valnomex.android.utils.JsonUtils;

import java.io.File;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;
import org.valnomex.service.runtime.common.ValnomexResponse;

/** The validator against the stand-in platform's weather answer for Toronto. */
public class WeatherResponseValidatorTest {

    private static ObjectNode torontoAnswer() throws Exception {
        ObjectNode data = (ObjectNode) new ObjectMapper().readTree(new File("stubs/platform/weather.json")).get("toronto");
        // The entry gets the WEATHER_TODAY action and is wrapped as the platformResponse of a
        // STATUS_OK answer, the shape ValnomexResponse parses.
        data.put("action", "WEATHER_TODAY");
        ObjectNode answer = new ObjectMapper().createObjectNode();
        answer.put("status", "STATUS_OK");
        answer.put("platformResponse", data);
        return answer;
    }

    /**
     * Returns null when the validator accepts the answer and the exception message when it rejects
     * it; any other exception type propagates and fails the test.
     */
    private static String rejection(ObjectNode answer) throws Exception {
        try {
            new WeatherResponseValidator().onResponse(JsonUtils.parse(answer.toString(), ValnomexResponse.class));
            return null;
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    @Test
    public void anAnswerTheScreensCannotShowIsRejected() throws Exception {
        assertEquals(null, rejection(torontoAnswer()));

        ObjectNode noSunrise = torontoAnswer();
        ((ObjectNode) noSunrise.get("platformResponse")).remove("sunriseTime");
        assertEquals("SunriseTime is null", rejection(noSunrise));

        ObjectNode gapInForecast = torontoAnswer();
        ((ArrayNode) gapInForecast.get("platformResponse").get("forecast")).addNull();
        assertEquals("Forecast has null element", rejection(gapInForecast));

        ObjectNode namelessPlace = torontoAnswer();
        ((ObjectNode) namelessPlace.get("platformResponse").get("gpsSuggestions").get(0)).remove("name");
        assertEquals("GpsSugestions[0] has null data", rejection(namelessPlace));

        ObjectNode noPlaces = torontoAnswer();
        ((ObjectNode) noPlaces.get("platformResponse")).putArray("gpsSuggestions");
        assertEquals("GpsSugestions are empty", rejection(noPlaces));
    }
}
