/*
 * Drives TV listing queries through the app's screens under Robolectric. Each test types a query
 * at the launcher through StandInHome, or builds a domain intent from a literal answer, then opens
 * the screen each returned intent names and clicks list rows by their visible text. The texts
 * helper flattens the visible text of a view tree into newline-separated lines, so assertions can
 * check runs of adjacent labels such as an episode title followed by its show name. A fresh
 * StandInHome is created before each test and stopped after it, so every test starts from the same
 * home state.
 */
package com.valnomex.android.domains.tv;

import static com.valnomex.android.run.StandInHome.error;
import static com.valnomex.android.run.StandInHome.open;
import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static com.valnomex.android.run.StandInHome.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.contacts.CommsJobsTest;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.domains.tv.channelsearch.TvChannelSearchActivity;
import com.valnomex.android.domains.tv.chooseprovider.TvChooseProviderOverlayActivity;
import com.valnomex.android.domains.tv.chooseprovider.TvChooserProviderLoaderActivity;
import com.valnomex.android.domains.tv.episodechooser.TvEpisodeChooserActivity;
import com.valnomex.android.domains.tv.episodedetails.TvEpisodeDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** TV listings typed at the launcher, answered by the stand-in platform's tv.json. */
@RunWith(RobolectricTestRunner.class)
public class TvJobsTest {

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
     * Collects the text of every visible TextView under the view, depth-first, one line each. A
     * view that is not VISIBLE drops its whole subtree, and a TextView ends the walk at itself.
     * For example, TextViews "A" and "B" in order, plus a gone third one, yield "A\nB\n".
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check sits in the loop condition, so a plain View that is neither text
        // nor a group yields the empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Clicks the list row holding the text. */
    private static void pick(Activity screen, String text) {
        // Only rows currently laid out as children are searched, so a row scrolled out of view is
        // not found.
        ListView list = (ListView) screen.findViewById(R.id.list_fragment);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                // The child index is offset by the first visible position to give the adapter
                // position the click listener expects.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        // The failure message lists the text of every visible row, to show what was on screen
        // instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    @Test
    public void nextEpisodeOfAShowWalksProviderShowAndEpisode() throws Exception {
        TvChooseProviderOverlayActivity providers = open(TvChooseProviderOverlayActivity.class,
                typeAtLauncher("when is the next episode of Harbour Lights"));
        pick(providers, "Northern Satellite");
        // Picking a provider row stores that provider, which TvUtils.getTvProvider reads back with
        // its headend id.
        assertEquals("ON-202", TvUtils.getTvProvider(app).headendId);

        // After the choice, a loader screen comes first and only the screen after it lists the
        // episodes; waitForScreen is called once per screen, in that order.
        open(TvChooserProviderLoaderActivity.class, waitForScreen());
        TvEpisodeChooserActivity episodes = open(TvEpisodeChooserActivity.class, waitForScreen());
        String listed = texts(episodes.getWindow().getDecorView());
        // Passing the listed text as the message prints the whole screen on failure; the two lines
        // check that the episode label and its show name sit in adjacent TextViews.
        assertTrue(listed, listed.contains("S03E04, The Long Fog\nHarbour Lights\n"));
        assertTrue(listed, listed.contains("S03E05, Low Tide\n"));

        pick(episodes, "The Long Fog");
        TvEpisodeDetailsActivity details = open(TvEpisodeDetailsActivity.class, waitForScreen());
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Harbour Lights\n"));
        assertTrue(shown, shown.contains("The Long Fog\nS03E04\n"));
        // Three consecutive lines on the details screen, checked in this order.
        assertTrue(shown, shown.contains("HBN\n5\n105\n"));
    }

    /** An episode with no name, airing in an hour, whose show has no overview in the answer. */
    @Test
    public void anEpisodeWithoutItsShowsOverviewStillShows() throws Exception {
        // Builds the details intent straight from a literal answer, skipping the launcher. The
        // episode has no name and the show info object is empty, and its airtime is set 3600000 ms
        // (one hour) past now, so it is upcoming whenever the test runs.
        Intent intent = DomainActionHandler.createDomainIntent(TvEpisodeDetailsActivity.class, app, CommsJobsTest.answer("ENTERTAINMENT_TV_SHOWSEARCH_EPISODE_LIST",
                "\"tvOutput\":{\"episodes\":[{\"showId\":\"show-9\",\"episodeDescription\":\"Headlines.\",\"airtime\":" + (System.currentTimeMillis() + 3600000L) + "}],\"tvShowInfo\":{}}"));
        // The extra selects episode 0, the only one in the answer's list.
        TvEpisodeDetailsActivity details = open(TvEpisodeDetailsActivity.class, intent.putExtra("TvEpisodeDetailsActivity.EXTRA_EPISODE_INDEX", 0));
        // Only the description is checked: the screen must open and show it despite the missing
        // fields.
        assertTrue(texts(details.getWindow().getDecorView()).contains("Headlines.\n"));
    }

    @Test
    public void aChannelsLineUpOpensAnEpisodeWithThatChannel() throws Exception {
        // The channel query goes through the same provider chooser and loader as the show query,
        // but ends on the channel line-up screen instead of the episode chooser.
        pick(open(TvChooseProviderOverlayActivity.class, typeAtLauncher("what's on channel City Nine tonight")), "Lakeshore Cable");
        open(TvChooserProviderLoaderActivity.class, waitForScreen());
        TvChannelSearchActivity lineUp = open(TvChannelSearchActivity.class, waitForScreen());
        String listed = texts(lineUp.getWindow().getDecorView());
        assertTrue(listed, listed.contains("Ch.9\n"));
        assertTrue(listed, listed.contains("Evening Edition\nCity Desk\n"));

        pick(lineUp, "Evening Edition");
        String shown = texts(open(TvEpisodeDetailsActivity.class, waitForScreen()).getWindow().getDecorView());
        assertTrue(shown, shown.contains("Evening Edition\n"));
        // The details screen carries the channel the line-up was for, as adjacent lines.
        assertTrue(shown, shown.contains("CN9\n9\n"));
    }

    @Test
    public void aPostalCodeWithoutProvidersSaysSo() throws Exception {
        TvChooseProviderOverlayActivity providers = open(TvChooseProviderOverlayActivity.class,
                typeAtLauncher("when is the next episode of Harbour Lights"));
        ListView list = (ListView) providers.findViewById(R.id.list_fragment);
        // The postal-code field lives inside the list view, so it is looked up through the list.
        EditText postalCode = (EditText) list.findViewById(R.id.tv_chooser_header_postal_code);
        postalCode.setText("H2X 1Y4");
        // IME_ACTION_DONE starts the search as the keyboard would; the result arrives
        // asynchronously.
        postalCode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String shown = "";
        // Polls up to 200 times, 50 ms apart (about 10 seconds), draining the main looper each
        // round so posted UI updates run, and stops as soon as the no-providers message is
        // visible.
        for (int i = 0; i < 200 && !shown.contains(app.getString(R.string.tv_no_providers_found)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown = texts(providers.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains(app.getString(R.string.tv_no_providers_found)));
        // A provider from the earlier list must not remain alongside the message.
        assertTrue(shown, !shown.contains("Lakeshore Cable"));
    }

    @Test
    public void anActorSearchIsRefusedWithItsMessage() throws Exception {
        // An actor search yields no screen; the refusal goes out as an error, read back through
        // StandInHome.error.
        assertNull(typeAtLauncher("tv shows starring Mara Quill"));
        assertEquals(app.getString(R.string.tv_unsupported_actor_search), error());
    }
}
