/*
 * Tests sports routes and the response validator directly, with no activities. answer builds a
 * ValnomexResponse from JSON with status STATUS_OK and, when data is given, a platformResponse
 * holding that data plus its action. refusal runs a route on such an answer and returns the string
 * resource of the ErrorMessageException the route must throw.
 */
package com.valnomex.android.domains.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.error.ErrorMessageException;
import com.valnomex.android.domains.sports.routes.UnsupportedLeagueRoute;
import com.valnomex.android.domains.sports.routes.UnsupportedPlayerStatsRoute;
import com.valnomex.android.domains.sports.routes.UnsupportedTeamRoute;
import com.valnomex.android.utils.JsonUtils;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;
import org.valnomex.service.runtime.common.ValnomexResponse;

/** The sports answers that open no screen, and the validator the screens' routes use (the launcher tests in SportsScreenTest take the rest). */
public class SportsRoutesTest {

    private static ValnomexResponse answer(String action, ObjectNode data) throws Exception {
        ObjectNode answer = new ObjectMapper().createObjectNode();
        answer.put("status", "STATUS_OK");
        // With null data the answer has no platformResponse at all, which is the case the
        // validator test needs.
        if (data != null) {
            // The action is written into data itself, so the caller's node is changed.
            data.put("action", action);
            answer.put("platformResponse", data);
        }
        return JsonUtils.parse(answer.toString(), ValnomexResponse.class);
    }

    private static int refusal(DomainActionHandler route, String action) throws Exception {
        try {
            // Only the answer is supplied; the other two arguments are null.
            route.handleActionWithTemplate(null, answer(action, new ObjectMapper().createObjectNode()), null);
            // fail throws an AssertionError, which the catch below does not take, so the return
            // after it never runs.
            fail(action + " opened a screen");
            return 0;
        } catch (ErrorMessageException e) {
            return e.getErrorMessage().stringResId;
        }
    }

    @Test
    public void unsupportedAnswersAreRefusedWithTheirMessage() throws Exception {
        assertEquals(R.string.sports_unsupported_league, refusal(new UnsupportedLeagueRoute(), "SPORTS_UNSUPPORTED_LEAGUE"));
        assertEquals(R.string.sports_unsupported_team, refusal(new UnsupportedTeamRoute(), "SPORTS_UNSUPPORTED_TEAM"));
        assertEquals(R.string.sports_unsupported_player, refusal(new UnsupportedPlayerStatsRoute(), "SPORTS_PLAYER_STATS"));
    }

    @Test
    public void theValidatorRefusesAnAnswerWithoutData() throws Exception {
        try {
            // The validator must reject a missing platformResponse with exactly this message.
            new SportsResponseValidator().onResponse(answer("SPORTS_MULTI_LEAGUE_MATCHES", null));
            fail("an answer without data passed");
        } catch (IllegalArgumentException e) {
            assertEquals("PlatformResponse is null", e.getMessage());
        }
    }
}
