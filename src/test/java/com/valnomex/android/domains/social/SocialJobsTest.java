/*
 * Exercises the social screens from a typed request up to what reaches the SocialApis server.
 * setUp starts a StandInHome and a SocialApis for token-1, and points the Foursquare, Twitter and
 * Facebook base addresses in default shared preferences at that server. The login activities keep
 * their sessions in static fields, so setUp clears these by reflection. Tests that need a
 * signed-in user set a token themselves, either in a static field or in the
 * FacebookLoginActivity.token preference. Each test builds the activities in the chain with
 * Robolectric from the intent the previous one started, and polls with short sleeps and looper
 * idles where results arrive later.
 */
package com.valnomex.android.domains.social;

import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.alarm.AlarmJobsTest;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.run.ValnomexMainActivity;
import com.valnomex.android.domains.social.facebook.FacebookContactChooserActivity;
import com.valnomex.android.domains.social.facebook.FacebookLoginActivity;
import com.valnomex.android.domains.social.facebook.FacebookShowPhotoContactChooserActivity;
import com.valnomex.android.domains.social.facebook.FacebookShowWallActivity;
import com.valnomex.android.domains.social.facebook.FacebookShowWallContactChooserActivity;
import com.valnomex.android.domains.social.facebook.FacebookStatusUpdateActivity;
import com.valnomex.android.domains.social.facebook.FacebookSyncService;
import com.valnomex.android.domains.social.foursquare.FoursquareCheckinActivity;
import com.valnomex.android.domains.social.foursquare.FoursquareLocationListActivity;
import com.valnomex.android.domains.social.foursquare.FoursquareLoginActivity;
import com.valnomex.android.domains.social.twitter.TwitterListActivity;
import com.valnomex.android.domains.social.twitter.TwitterLoginActivity;
import com.valnomex.android.domains.social.twitter.TwitterTweetActivity;
import com.valnomex.android.location.LocationHelper;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.sync.TimelineService;
import com.valnomex.android.timeline.sync.TimelineSyncerTest;
import com.valnomex.android.view.MetroTabBarView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import standin.social.SocialApis;

/**
 * Facebook, Foursquare and Twitter typed at the launcher, answered by the stand-in platform and
 * the stand-in Foursquare, Twitter and Facebook APIs, and the Facebook birthday sync; sessions are
 * set by the tests alone.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    /**
     * The Robolectric application; its shadow records started activities and broadcasts, and it
     * resolves string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInHome home;
    /**
     * Local server for the three social APIs; its posts, checkIns and tweets lists record what the
     * app sent to it.
     */
    private SocialApis apis;

    @Before
    public void startAtHomeWithTheStandIns() throws Exception {
        home = new StandInHome();
        // start() returns the server itself, so its url() can be stored straight after.
        apis = new SocialApis("token-1").start();
        // commit writes synchronously, so the addresses are in place before any screen reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("foursquareUrl", apis.url()).putString("twitterUrl", apis.url()).putString("facebookUrl", apis.url()).commit();
        // Sessions outlive a test in the sandbox; each test starts without them.
        ((com.facebook.android.Facebook) field(FacebookLoginActivity.class, "session").get(null)).setAccessToken(null);
        // An empty string, not null, is the signed-out value here; failedSignInsOpenNothing
        // expects getAccessToken() to return this same empty string.
        field(FoursquareLoginActivity.class, "accessToken").set(null, "");
        field(TwitterLoginActivity.class, "accessToken").set(null, "");
    }

    @After
    public void stop() throws Exception {
        home.stop();
        apis.stop();
    }

    /**
     * Looks up a field declared on owner itself, not an inherited one, and makes it accessible.
     * Static fields are then read and written with a null target.
     */
    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Treats the list getting an adapter as the sign that its data arrived. It polls up to 200
     * rounds of a 50 ms sleep plus a main-looper idle, about ten seconds. On timeout it returns
     * quietly, so the count assertions that follow report the failure.
     */
    private static void waitFor(ListView list) throws InterruptedException {
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void facebookPostWithoutASessionEndsAtTheLoginScreen() throws Exception {
        // With the session cleared in setUp, the request still goes to the Facebook login screen.
        Intent login = typeAtLauncher("post on Facebook that I'm at the beach");

        // The intent names its target by component, so it is checked by class name.
        assertEquals(FacebookLoginActivity.class.getName(), login.getComponent().getClassName());
        // The stand-in SDK signs nobody in: the sign-in is cancelled and the screen closes.
        assertTrue(Robolectric.buildActivity(FacebookLoginActivity.class, login).setup().get().isFinishing());
        // Once the login closes, no further activity has been started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void facebookPostWithASessionIsPosted() throws Exception {
        // With a token stored under this key, the login goes on to the status update screen, as
        // the assertions below require.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("FacebookLoginActivity.token", "token-1").commit();
        Intent login = typeAtLauncher("post on Facebook that I'm at the beach");
        Robolectric.buildActivity(FacebookLoginActivity.class, login).setup();

        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(FacebookStatusUpdateActivity.class.getName(), post.getComponent().getClassName());
        FacebookStatusUpdateActivity screen = Robolectric.buildActivity(FacebookStatusUpdateActivity.class, post).setup().get();
        // The words after "that" become the status text, in lower case.
        assertEquals("i'm at the beach", ((EditText) screen.findViewById(R.id.social_facebook_status_update_edit_text)).getText().toString());
        Button button = (Button) screen.findViewById(R.id.social_facebook_status_update_post_button);
        button.performClick();
        // The button text turning to "posted" marks the end of the post. contentEquals compares
        // with the CharSequence as it is, and the loop gives up after 200 rounds of 50 ms.
        for (int i = 0; i < 200 && !"posted".contentEquals(button.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("posted", button.getText().toString());
        // The server recorded exactly one post, holding the text as it stood in the edit field.
        assertEquals("[i'm at the beach]", apis.posts.toString());
    }

    /**
     * On the launcher's my day tab, before any Facebook sync, the birthday hint opens the Facebook
     * screen, which with a session starts the sync service; the host creates it, as a device would.
     */
    @Test
    public void birthdayHintSyncsTheFriendsComingBirthdaysToTheTimeline() throws Exception {
        // The test's clock: four days before Avery Quinn's birthday (06/14 in social.json).
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2025, 6, 10, 12, 0).getMillis());
        // The finally restores the system clock even when an assertion fails, so later tests do
        // not run on the fixed time.
        try {
            // Static singletons outlive a test in the sandbox. Resetting the database instance and
            // FacebookSyncService's synced field lets the hint show and the sync run fresh.
            TimelineSyncerTest.reset(TimelineDatabase.class, "instance");
            TimelineSyncerTest.reset(FacebookSyncService.class, "synced");
            // Binds the timeline service, which is destroyed at the end of the try block.
            TimelineService timeline = AlarmJobsTest.bindTimeline(app);
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("FacebookLoginActivity.token", "token-1").commit();
            // The package's launch intent starts the main activity the way the home screen would.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ValnomexMainActivity main = Robolectric.buildActivity(ValnomexMainActivity.class, launch).setup().get();
            ((MetroTabBarView) main.findViewById(R.id.main_activity_tab_bar)).getChildAt(2).performClick();
            AlarmJobsTest.idleAll();
            ArrayList<View> hint = new ArrayList<View>();
            // Collects views whose text matches the hint's second line. get(0) throws if the hint
            // is missing, which fails the test at this point.
            main.getWindow().getDecorView().findViewsWithText(hint, app.getString(R.string.hint_birthday_line2), View.FIND_VIEWS_WITH_TEXT);
            hint.get(0).performClick();
            StandInHome.open(FacebookLoginActivity.class, StandInHome.waitForScreen());

            // The sync runs only after this call; the loop below waits for its results in the
            // timeline.
            StandInHome.startedService(FacebookSyncService.class);
            // The window runs from now to now plus seven days: 7 * 24 * 3600 * 1000L is
            // 604,800,000 ms.
            long now = DateTimeUtils.currentTimeMillis();
            Collection<String> week = Collections.emptyList();
            // Polls up to 200 rounds of 50 ms, idling all pending work each time, until an entry
            // falls inside the coming week.
            for (int i = 0; i < 200 && week.isEmpty(); i++) {
                Thread.sleep(50);
                AlarmJobsTest.idleAll();
                week = TimelineDatabase.getInstance(app).queryJsonObjectsBetween(now, now + 7 * 24 * 3600 * 1000L);
            }
            // Exactly one birthday falls within the week, although the sync call below carries
            // another friend as well.
            assertEquals(1, week.size());
            assertTrue(week.iterator().next().contains("Avery Quinn"));
            assertEquals("Done syncing with Facebook", ShadowToast.getTextOfLatestToast());
            // home.platform.socialSync records the calls as strings, in order. The first must be
            // setAuthTokenData carrying the id checked below. The second must be syncSocialData
            // carrying a second friend.
            assertEquals(2, home.platform.socialSync.size());
            assertTrue(home.platform.socialSync.get(0).startsWith("setAuthTokenData "));
            assertTrue(home.platform.socialSync.get(0).contains("100001"));
            assertTrue(home.platform.socialSync.get(1).startsWith("syncSocialData "));
            assertTrue(home.platform.socialSync.get(1).contains("Sam Ortiz"));
            timeline.onDestroy();
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void foursquareCheckInListsNearbyVenuesAndChecksIn() throws Exception {
        // Setting the static token directly counts as signed in, so no sign-in page is needed.
        field(FoursquareLoginActivity.class, "accessToken").set(null, "token-1");
        Location here = new Location("gps");
        here.setLatitude(43.64);
        here.setLongitude(-79.38);
        // Feeding a fix into LocationHelper gives the venue search a position without any location
        // provider.
        LocationHelper.getInstance(app).onLocationChanged(here);
        Intent login = typeAtLauncher("check in on Foursquare");
        // With a stored token the sign-in page is not loaded, so its redirect can't open the venues twice.
        assertNull(Robolectric.buildActivity(FoursquareLoginActivity.class, login).setup().get().findViewById(R.id.webview));

        // The login starts the venue list, which is built from the intent the application
        // recorded.
        FoursquareLocationListActivity venues = Robolectric.buildActivity(FoursquareLocationListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(venues.getListView());
        // The server answers with two venues, and toString of item 0 is the first venue's name.
        assertEquals(2, venues.getListView().getCount());
        assertEquals("Harbourfront Centre", venues.getListView().getItemAtPosition(0).toString());
        // Clicking position 0 starts the check-in screen for a result, so its intent is read from
        // the venues activity's shadow, not from the application's.
        venues.getListView().performItemClick(null, 0, 0);
        FoursquareCheckinActivity checkIn = Robolectric.buildActivity(FoursquareCheckinActivity.class, shadowOf(venues).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) checkIn.findViewById(R.id.social_foursquare_checkin_edit_text)).setText("at the beach");
        Button button = (Button) checkIn.findViewById(R.id.social_foursquare_checkin_checkin_button);
        button.performClick();
        // Polls for the button's success text, up to 200 rounds of 50 ms.
        for (int i = 0; i < 200 && !"You have been checked in!".contentEquals(button.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server recorded the venue id and the typed message, joined by a space.
        assertEquals("[v1 at the beach]", apis.checkIns.toString());
        assertEquals("You have been checked in!", button.getText().toString());
    }

    @Test
    public void twitterTrendingShowsTheTrends() throws Exception {
        field(TwitterLoginActivity.class, "accessToken").set(null, "token-1");
        Intent login = typeAtLauncher("what's trending on Twitter");
        Robolectric.buildActivity(TwitterLoginActivity.class, login).setup();

        // With a token set, the Twitter login starts the list activity, which is built from the
        // recorded intent.
        TwitterListActivity trends = Robolectric.buildActivity(TwitterListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(trends.getListView());
        assertEquals("trending on twitter", trends.getTitle().toString());
        // Three trends are listed. getItemAtPosition returns the string itself, so it is compared
        // without calling toString.
        assertEquals(3, trends.getListView().getCount());
        assertEquals("#BeachDay", trends.getListView().getItemAtPosition(0));
    }

    @Test
    public void twitterFollowersAreListed() throws Exception {
        field(TwitterLoginActivity.class, "accessToken").set(null, "token-1");
        Intent login = typeAtLauncher("show my twitter followers");
        Robolectric.buildActivity(TwitterLoginActivity.class, login).setup();

        TwitterListActivity followers = StandInHome.open(TwitterListActivity.class, shadowOf(app).getNextStartedActivity());
        waitFor(followers.getListView());
        assertEquals("followers on twitter", followers.getTitle().toString());
        // The first row is compared as a plain string.
        assertEquals("Harper Linden", followers.getListView().getItemAtPosition(0));
    }

    /** Without the Twitter app: the sign-in, then the tweet screen; the tweet as edited, "+" and all, is sent. */
    @Test
    public void tweetReachesTwitter() throws Exception {
        field(TwitterLoginActivity.class, "accessToken").set(null, "token-1");
        Robolectric.buildActivity(TwitterLoginActivity.class, typeAtLauncher("tweet that the ferry is late")).setup();

        TwitterTweetActivity screen = StandInHome.open(TwitterTweetActivity.class, shadowOf(app).getNextStartedActivity());
        EditText message = (EditText) screen.findViewById(R.id.social_twitter_tweet_edit_text);
        assertEquals("the ferry is late", message.getText().toString());
        // The appended text includes a "+", which the assertion below requires to arrive
        // unchanged.
        message.append(" +10 min");
        screen.findViewById(R.id.social_twitter_tweet_button).performClick();
        // This loop has no looper idle; it only waits for the server to record the tweet.
        for (int i = 0; i < 200 && apis.tweets.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("[the ferry is late +10 min]", apis.tweets.toString());
    }

    /** Own wall (after the sign-in) and the news feed open in the browser: no Facebook app here. */
    @Test
    public void facebookWallAndFeedOpenInTheBrowser() throws Exception {
        StandInHome.outsideApp(Intent.ACTION_VIEW, "https");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("FacebookLoginActivity.token", "token-1").commit();
        Robolectric.buildActivity(FacebookLoginActivity.class, typeAtLauncher("show my facebook wall")).setup();
        StandInHome.open(FacebookShowWallActivity.class, shadowOf(app).getNextStartedActivity());
        // The wall screen starts a VIEW intent for the user's own wall, checked here by its data
        // string.
        assertEquals("https://facebook.com/me", shadowOf(app).getNextStartedActivity().getDataString());

        // The news feed needs no sign-in step: the intent that typeAtLauncher returns already
        // carries the address.
        assertEquals("https://facebook.com", typeAtLauncher("show my facebook news feed").getDataString());
    }

    /** A friend's wall and photos: sign-in, the chooser with that one friend, the Facebook app. */
    @Test
    public void friendsWallAndPhotosOpenInTheFacebookApp() throws Exception {
        // The Facebook app, found by its launch intent, takes the fb:// links.
        ComponentName facebook = new ComponentName("com.facebook.katana", "Main");
        // Registers an activity under that component with two filters. MAIN/LAUNCHER lets a
        // launch-intent lookup find it, and VIEW/DEFAULT with the fb scheme lets the links below
        // resolve to it.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(facebook);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(facebook, launcher);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("fb");
        packages.addIntentFilterForActivity(facebook, links);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("FacebookLoginActivity.token", "token-1").commit();
        // Each row holds the typed request, the chooser activity's class name, and the link the
        // one friend should open.
        String[][] jobs = {{"show Avery Quinn's facebook wall", FacebookShowWallContactChooserActivity.class.getName(), "fb://profile/100002"},
                {"show Avery Quinn's photos on facebook", FacebookShowPhotoContactChooserActivity.class.getName(), "fb://profile/100002/photos"}};
        for (String[] job : jobs) {
            // Each round goes through the login, then the chooser, then the VIEW intent that the
            // chooser starts.
            Robolectric.buildActivity(FacebookLoginActivity.class, typeAtLauncher(job[0])).setup();
            // asSubclass checks that the named class is a FacebookContactChooserActivity, so open
            // gets a typed class.
            StandInHome.open(Class.forName(job[1]).asSubclass(FacebookContactChooserActivity.class), shadowOf(app).getNextStartedActivity());
            Intent shown = shadowOf(app).getNextStartedActivity();
            assertEquals(job[2], shown.getDataString());
            // The link must resolve to the registered component, not just carry the right address.
            assertEquals(facebook, app.getPackageManager().resolveActivity(shown, 0).activityInfo.getComponentName());
        }
    }

    @Test
    public void foursquareCheckInsOpenFoursquare() throws Exception {
        StandInHome.outsideApp(Intent.ACTION_VIEW, "https");
        assertEquals("https://foursquare.com", typeAtLauncher("show my friends' check-ins on foursquare").getDataString());
    }

    /** Photos need a friend: the handler refuses the answer and the overlay shows the failure. */
    @Test
    public void facebookPhotosOfNobodyEndInAnError() throws Exception {
        // A null result means no screen opened; StandInHome.error() must then hold the generic
        // request-failed string.
        assertNull(typeAtLauncher("show photos on facebook"));
        assertEquals(app.getString(R.string.error_request_failed), StandInHome.error());
    }

    @Test
    public void failedSignInsOpenNothing() throws Exception {
        // Foursquare's sign-in page sends the user back without a token.
        Intent login = typeAtLauncher("check in on Foursquare");
        FoursquareLoginActivity foursquare = Robolectric.buildActivity(FoursquareLoginActivity.class, login).setup().get();
        WebView page = (WebView) foursquare.findViewById(R.id.webview);
        // Calls the WebView client by hand with a redirect address whose fragment carries an
        // error, because Robolectric's WebView loads no page.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://www.redirect.example/#error=access_denied", null);
        assertNull(shadowOf(app).getNextStartedActivity());
        // The token stays at the empty value that setUp stored.
        assertEquals("", FoursquareLoginActivity.getAccessToken());

        // Without a Twitter session the user is told so, and the trends don't open.
        Robolectric.buildActivity(TwitterLoginActivity.class, typeAtLauncher("what's trending on Twitter")).setup();
        // With the token cleared in setUp, the Twitter login starts nothing and shows the
        // not-signed-in toast instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.social_twitter_not_signed_in), ShadowToast.getTextOfLatestToast());
    }
}
