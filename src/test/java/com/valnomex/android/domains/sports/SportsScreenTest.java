/*
 * Walks the sports screens from typed requests. Each test opens the screen named by the intent
 * that typeAtLauncher returns, idles the main looper so content reaches the views, and checks the
 * text that texts collects from the view tree. The paths covered are a scores list leading to one
 * game's detail, standings opening on their tab, and a schedule request going through league
 * selection and a loader screen to the standings. Unsupported requests yield no intent and an
 * ASR_ERROR broadcast, which refusal reads.
 */
package com.valnomex.android.domains.sports;

import static com.valnomex.android.run.StandInHome.open;
import static com.valnomex.android.run.StandInHome.texts;
import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static com.valnomex.android.run.StandInHome.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.domains.sports.gamedetail.SportsGameActivity;
import com.valnomex.android.domains.sports.teamstats.SportsTeamActivity;
import com.valnomex.android.domains.sports.leaguechooser.SportsLeagueLoaderActivity;
import com.valnomex.android.domains.sports.leaguechooser.SportsLeagueSelectorActivity;
import com.valnomex.android.domains.sports.showleagues.SportsShowLeaguesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sports questions typed at the launcher, answered by the stand-in platform. */
@RunWith(RobolectricTestRunner.class)
public class SportsScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInHome home;

    @Before
    public void startAtHomeWithTheStandIn() throws Exception {
        home = new StandInHome();
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    /**
     * Depth-first search for the first ListView in the tree, or null if there is none. A list
     * earlier in child order wins over a later one, however deep.
     */
    private static ListView list(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = ((ViewGroup) view).getChildAt(i);
            found = found instanceof ListView ? found : list(found);
            if (found != null) {
                return (ListView) found;
            }
        }
        return null;
    }

    @Test
    public void nhlScoresListsTheLeaguesGamesAndOneGamesDetail() throws Exception {
        SportsShowLeaguesActivity games = open(SportsShowLeaguesActivity.class, typeAtLauncher("NHL scores"));
        // Idling lets the games posted after creation reach the views.
        shadowOf(Looper.getMainLooper()).idle();

        String shown = texts(games.getWindow().getDecorView());
        // Two team abbreviations must be in the scores; shown is the failure message.
        assertTrue(shown, shown.contains("MTL\n") && shown.contains("BOS\n"));

        ListView rows = list(games.getWindow().getDecorView());
        // Clicks the first data row past any headers; the game screen it starts is read from the
        // application's shadow.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        SportsGameActivity game = open(SportsGameActivity.class, shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        shown = texts(game.getWindow().getDecorView());
        // The detail puts the team's name on two lines, followed by its score.
        assertTrue(shown, shown.contains("TORONTO\nMAPLE LEAFS\n4\n"));
    }

    @Test
    public void mapleLeafsStandingsShowsTheTeamsStanding() throws Exception {
        SportsTeamActivity team = open(SportsTeamActivity.class, typeAtLauncher("Toronto Maple Leafs standings"));
        shadowOf(Looper.getMainLooper()).idle();

        // The tabs run team, schedule, standings; the standings one is open.
        assertEquals(2, ((ViewPager) team.findViewById(R.id.metro_activity_view_pager)).getCurrentItem());
        String shown = texts(team.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Atlantic\n") && shown.contains("TOR\n"));
    }

    @Test
    public void theScheduleGoesThroughLeagueSelection() throws Exception {
        SportsLeagueSelectorActivity selector = open(SportsLeagueSelectorActivity.class, typeAtLauncher("show me the schedule"));
        shadowOf(Looper.getMainLooper()).idle();
        ListView leagues = list(selector.getWindow().getDecorView());
        String shown = texts(leagues);
        // The leagues must be listed in this order, one per line.
        assertTrue(shown, shown.contains("NHL\nNBA\nMLB\n"));

        // Header count plus one is the second data row, which is the second league in the order
        // checked above.
        leagues.performItemClick(null, leagues.getHeaderViewsCount() + 1, 0);
        SportsLeagueLoaderActivity loader = open(SportsLeagueLoaderActivity.class, shadowOf(app).getNextStartedActivity());
        // The standings screen comes from the loader, so it is opened through waitForScreen rather
        // than from the application's next started activity.
        SportsTeamActivity standings = open(SportsTeamActivity.class, waitForScreen());
        shadowOf(Looper.getMainLooper()).idle();
        // The loader has finished once it has handed on to the standings.
        assertTrue(loader.isFinishing());
        // No team asked for: the tabs run schedule, standings; the standings one is open.
        assertEquals(1, ((ViewPager) standings.findViewById(R.id.metro_activity_view_pager)).getCurrentItem());
        shown = texts(standings.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Atlantic\n") && shown.contains("BOSC\n"));
    }

    /**
     * Returns the message of the last ASR_ERROR broadcast sent so far, or null if there was none.
     * getBroadcastIntents keeps earlier broadcasts, and a later match overwrites message, so the
     * second check in the test reads the newer message.
     */
    private String refusal() {
        String message = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("ASR_ERROR".equals(sent.getAction())) {
                message = sent.getStringExtra("ASR_ERROR_MESSAGE");
            }
        }
        return message;
    }

    @Test
    public void anUnsupportedSportOrPlayerIsRefusedWithItsMessage() throws Exception {
        // A null intent means the request opened no screen.
        assertNull(typeAtLauncher("soccer scores"));
        assertEquals(app.getString(R.string.sports_unsupported_sport), refusal());

        assertNull(typeAtLauncher("NHL player stats"));
        assertEquals(app.getString(R.string.sports_unsupported_player), refusal());
    }
}
