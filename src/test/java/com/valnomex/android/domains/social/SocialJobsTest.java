package com.valnomex.android.domains.social;

import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.domains.social.facebook.FacebookLoginActivity;
import com.valnomex.android.domains.social.facebook.FacebookStatusUpdateActivity;
import com.valnomex.android.domains.social.foursquare.FoursquareCheckinActivity;
import com.valnomex.android.domains.social.foursquare.FoursquareLocationListActivity;
import com.valnomex.android.domains.social.foursquare.FoursquareLoginActivity;
import com.valnomex.android.domains.social.twitter.TwitterListActivity;
import com.valnomex.android.domains.social.twitter.TwitterLoginActivity;
import com.valnomex.android.location.LocationHelper;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.social.SocialApis;

/**
 * Facebook, Foursquare and Twitter typed at the launcher, answered by the stand-in platform and
 * the stand-in Foursquare and Twitter APIs; sessions are set by the tests alone.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInHome home;
    private SocialApis apis;

    @Before
    public void startAtHomeWithTheStandIns() throws Exception {
        home = new StandInHome();
        apis = new SocialApis("token-1").start();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("foursquareUrl", apis.url()).putString("twitterUrl", apis.url()).commit();
        // Sessions outlive a test in the sandbox; each test starts without them.
        ((com.facebook.android.Facebook) field(FacebookLoginActivity.class, "session").get(null)).setAccessToken(null);
        field(FoursquareLoginActivity.class, "accessToken").set(null, "");
        field(TwitterLoginActivity.class, "accessToken").set(null, "");
    }

    @After
    public void stop() throws Exception {
        home.stop();
        apis.stop();
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void waitFor(ListView list) throws InterruptedException {
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void facebookPostWithoutASessionEndsAtTheLoginScreen() throws Exception {
        Intent login = typeAtLauncher("post on Facebook that I'm at the beach");

        assertEquals(FacebookLoginActivity.class.getName(), login.getComponent().getClassName());
        // The stand-in SDK signs nobody in: the sign-in is cancelled and the screen closes.
        assertTrue(Robolectric.buildActivity(FacebookLoginActivity.class, login).setup().get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void facebookPostWithASessionReachesThePostStep() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("FacebookLoginActivity.token", "token-1").commit();
        Intent login = typeAtLauncher("post on Facebook that I'm at the beach");
        Robolectric.buildActivity(FacebookLoginActivity.class, login).setup();

        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(FacebookStatusUpdateActivity.class.getName(), post.getComponent().getClassName());
        FacebookStatusUpdateActivity screen = Robolectric.buildActivity(FacebookStatusUpdateActivity.class, post).setup().get();
        // The post itself goes to Facebook's Graph API through RestFB, which can't be pointed here.
        assertEquals("i'm at the beach", ((EditText) screen.findViewById(R.id.social_facebook_status_update_edit_text)).getText().toString());
    }

    @Test
    public void foursquareCheckInListsNearbyVenuesAndChecksIn() throws Exception {
        field(FoursquareLoginActivity.class, "accessToken").set(null, "token-1");
        Location here = new Location("gps");
        here.setLatitude(43.64);
        here.setLongitude(-79.38);
        LocationHelper.getInstance(app).onLocationChanged(here);
        Intent login = typeAtLauncher("check in on Foursquare");
        Robolectric.buildActivity(FoursquareLoginActivity.class, login).setup();

        FoursquareLocationListActivity venues = Robolectric.buildActivity(FoursquareLocationListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(venues.getListView());
        assertEquals(2, venues.getListView().getCount());
        assertEquals("Harbourfront Centre", venues.getListView().getItemAtPosition(0).toString());
        venues.getListView().performItemClick(null, 0, 0);
        FoursquareCheckinActivity checkIn = Robolectric.buildActivity(FoursquareCheckinActivity.class, shadowOf(venues).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) checkIn.findViewById(R.id.social_foursquare_checkin_edit_text)).setText("at the beach");
        Button button = (Button) checkIn.findViewById(R.id.social_foursquare_checkin_checkin_button);
        button.performClick();
        for (int i = 0; i < 200 && !"You have been checked in!".contentEquals(button.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[v1 at the beach]", apis.checkIns.toString());
        assertEquals("You have been checked in!", button.getText().toString());
    }

    @Test
    public void twitterTrendingShowsTheTrends() throws Exception {
        field(TwitterLoginActivity.class, "accessToken").set(null, "token-1");
        Intent login = typeAtLauncher("what's trending on Twitter");
        Robolectric.buildActivity(TwitterLoginActivity.class, login).setup();

        TwitterListActivity trends = Robolectric.buildActivity(TwitterListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(trends.getListView());
        assertEquals("trending on twitter", trends.getTitle().toString());
        assertEquals(3, trends.getListView().getCount());
        assertEquals("#BeachDay", trends.getListView().getItemAtPosition(0));
    }

    @Test
    public void failedSignInsOpenNothing() throws Exception {
        // Foursquare's sign-in page sends the user back without a token.
        Intent login = typeAtLauncher("check in on Foursquare");
        FoursquareLoginActivity foursquare = Robolectric.buildActivity(FoursquareLoginActivity.class, login).setup().get();
        WebView page = (WebView) foursquare.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://www.redirect.example/#error=access_denied", null);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", FoursquareLoginActivity.getAccessToken());

        // Without a Twitter session the user is told so, and the trends don't open.
        Robolectric.buildActivity(TwitterLoginActivity.class, typeAtLauncher("what's trending on Twitter")).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.social_twitter_not_signed_in), ShadowToast.getTextOfLatestToast());
    }
}
