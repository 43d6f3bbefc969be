/*
 * Checks the places screens reached from typed words, from a parsed response and from the
 * navigation tile on the main screen, and checks the validator that turns business results away.
 * Each test runs against its own StandInHome. A click on one screen starts the next, which the
 * test takes with getNextStartedActivity and builds with open. list idles the main looper before
 * finding the results list. row finds a place's position by building each row's view from the
 * adapter and searching its text.
 */
package com.valnomex.android.domains.places;

import static com.valnomex.android.run.StandInHome.error;
import static com.valnomex.android.run.StandInHome.open;
import static com.valnomex.android.run.StandInHome.texts;
import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.places.restaurant.OpenTableActivity;
import com.valnomex.android.domains.places.restaurant.RestaurantResultListActivity;
import com.valnomex.android.domains.places.restaurant.RestaurantSingleResultActivity;
import com.valnomex.android.domains.transit.TransitNavigationResultActivity;
import com.valnomex.android.run.ValnomexMainActivity;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.view.AsrField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

/** Places, restaurants and directions typed at the launcher (or by the navigation tile), answered by the stand-in platform. */
@RunWith(RobolectricTestRunner.class)
public class PlacesScreenTest {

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
     * Idles first, so work the screen posted to the main thread has run before the list is read.
     */
    private ListView list(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) screen.findViewById(R.id.places_result_list_listview);
    }

    /** The list's row that shows the named place (made by its adapter, as the list does). */
    private static int row(ListView places, String name) {
        // Each row is built with getView and no recycled view, so rows the list has not laid out
        // are searched too. The name plus a newline must end a shown line, so "Sushi Kaji" would
        // not match "Sushi Kaji Express". Returns -1 when no row matches.
        for (int i = 0; i < places.getAdapter().getCount(); i++) {
            if (texts(places.getAdapter().getView(i, null, places)).contains(name + "\n")) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void sushiNearMeListsTheSushiPlacesAndOpensOne() throws Exception {
        RestaurantResultListActivity screen = open(RestaurantResultListActivity.class, typeAtLauncher("find sushi near me"));
        ListView places = list(screen);
        // Terroni giving -1 means no row shows it.
        assertTrue(row(places, "Sushi Kaji") >= 0 && row(places, "Terroni") < 0);

        int japango = row(places, "Japango");
        // No view is passed with the click; only the position and the row id taken from the list
        // are given.
        places.performItemClick(null, japango, places.getItemIdAtPosition(japango));
        // getNextStartedActivity takes the intent the click started, and open builds the details
        // screen from it.
        RestaurantSingleResultActivity details = open(RestaurantSingleResultActivity.class, shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Japango", ((TextView) details.findViewById(R.id.metro_activity_subtitle)).getText().toString());
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("122 Elizabeth St"));
    }

    /** A place that comes without deals opens its screen. */
    @Test
    public void aPlaceWithoutDealsOpens() throws Exception {
        // The single business has no deals field and has menuAvailable false; reservationSupport
        // is true and a request id is set.
        ValnomexResponse response = JsonUtils.parseOrNull("{\"status\":\"STATUS_OK\",\"requestInfo\":{\"requestId\":\"r-1\"},\"platformResponse\":{\"action\":\"PLACES_RESTAURANTS_LIST\","
                + "\"type\":\"YELP\",\"reservationSupport\":true,\"listOfBusinesses\":[{\"name\":\"Japango\",\"menuAvailable\":false,"
                + "\"location\":{\"address\":[\"122 Elizabeth St\"],\"city\":\"Toronto\"}}]}}", ValnomexResponse.class);
        RestaurantSingleResultActivity details = open(RestaurantSingleResultActivity.class, DomainActionHandler.createDomainIntent(RestaurantSingleResultActivity.class, app, response));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Japango", ((TextView) details.findViewById(R.id.metro_activity_subtitle)).getText().toString());
    }

    @Test
    public void italianDowntownListsTerroniAndItsBookingStartsTheBookingSite() throws Exception {
        RestaurantResultListActivity screen = open(RestaurantResultListActivity.class, typeAtLauncher("italian restaurants downtown"));
        ListView places = list(screen);
        // The row's view is built from the adapter, so its reservation area can be clicked without
        // the list laying it out.
        View terroni = places.getAdapter().getView(row(places, "Terroni"), null, places);

        terroni.findViewById(R.id.places_list_reservation_layout).performClick();
        PlacesCreateReservation form = open(PlacesCreateReservation.class, shadowOf(app).getNextStartedActivity());
        ((CheckBox) form.findViewById(R.id.places_create_reservation_add_to_cal)).setChecked(true);
        form.findViewById(R.id.places_create_reservation_book).performClick();

        Intent booking = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenTableActivity.class.getName(), booking.getComponent().getClassName());
        // Only this slice of the booking URI is matched: party size 2, search name unknown, empty
        // metro, region, latitude and longitude, and restaurant id 12345.
        assertTrue(booking.getStringExtra("com.valnomex.android.EXTRA_OPEN_TABLE_URI").contains("&PartySize=2&SearchName=unknown&MetroAreaID=&RegionID=&Latitude=&Longitude=&RestaurantID=12345&"));
        // The timeline event the booking site saves once the table is confirmed.
        CalendarTimeTriggeredEvent event = JsonUtils.parseOrNull(booking.getStringExtra("com.valnomex.android.EXTRA_CALENDAR_EVENT_JSON"), CalendarTimeTriggeredEvent.class);
        assertEquals("Terroni", event.getMeetingTitle());
        assertEquals("57 Adelaide St E", event.getLocation());
        // userId is read as a public field of the parsed event.
        assertEquals("user-1", event.userId);
    }

    @Test
    public void directionsToTheCnTowerOpenTheRouteInTheMapViewer() throws Exception {
        // Sets up StandInHome for an outside ACTION_VIEW with the http scheme before the
        // directions are typed.
        StandInHome.outsideApp(Intent.ACTION_VIEW, "http");
        Intent route = typeAtLauncher("directions to the CN Tower");

        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // "the CN Tower" arrives as daddr=CN+Tower+Toronto: "the" is dropped and the words are
        // joined by plus signs.
        assertEquals("http://maps.example/directions?daddr=CN+Tower+Toronto", route.getDataString());
    }

    @Test
    public void theNavigationTileOpensTheFormWhoseNavigateStartsTheMapViewer() throws Exception {
        StandInHome.outsideApp(Intent.ACTION_VIEW, "http");
        // Uses the app's own launch intent, so ValnomexMainActivity is built the way the launcher
        // starts it. setup takes it through create, start and resume.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ValnomexMainActivity home = Robolectric.buildActivity(ValnomexMainActivity.class, launch).setup().get();
        GridView tiles = (GridView) home.findViewById(R.id.main_activity_domains_grid);
        // Walks the tiles by position until a tile's text is exactly "navigation\n". The loop
        // relies on such a tile being present.
        int navigation = 0;
        while (!texts(tiles.getAdapter().getView(navigation, null, tiles)).equals("navigation\n")) {
            navigation++;
        }
        tiles.performItemClick(null, navigation, navigation);
        Activity form = open(TransitNavigationResultActivity.class, shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        ((AsrField) form.findViewById(R.id.navigation_edit_to)).setText("CN Tower");
        form.findViewById(R.id.navigation_navigate_button).performClick();

        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // Only the prefix is fixed. saddr is empty because only the destination was entered, and
        // the destination is percent-encoded as CN%20Tower rather than joined by plus signs. It is
        // followed by hl=en, t=v and dirflg=d.
        assertTrue(route.getDataString(), route.getDataString().startsWith("http://maps.google.com/maps?saddr=&daddr=CN%20Tower&hl=en&t=v&dirflg=d&"));
    }

    @Test
    public void aPlaceTheStandInDoesNotKnowGetsNoResults() throws Exception {
        // No intent comes back for this query, and the error check that follows expects the
        // no-results string.
        assertNull(typeAtLauncher("find unicorns near me"));

        assertEquals(app.getString(R.string.error_no_results_for), error());
    }

    @Test
    public void emptyListsAndGooglePlacesWithoutDetailsAreRejected() {
        // Two outputs the validator must turn away: a restaurant list with no businesses, and a
        // business-finder result whose only entry has a name and nothing else.
        for (String output : new String[]{"{\"action\":\"PLACES_RESTAURANTS_LIST\",\"type\":\"YELP\",\"listOfBusinesses\":[]}",
                "{\"action\":\"PLACES_BUSINESSFINDER_LIST\",\"type\":\"GOOGLE_PLACES\",\"googleOutput\":{\"results\":[{\"name\":\"No detail\"}]}}"}) {
            // Each output is wrapped in the same STATUS_OK envelope, so only the platform response
            // differs.
            ValnomexResponse response = JsonUtils.parseOrNull("{\"status\":\"STATUS_OK\",\"platformResponse\":" + output + "}", ValnomexResponse.class);
            try {
                // onResponse must throw IllegalArgumentException. If it returns, fail names the
                // output that got through, and any other exception type also fails the test.
                new BusinessResponseValidator().onResponse(response);
                fail("accepted " + output);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
