/*
 * Robolectric tests that type queries at the launcher through StandInHome and check the intent
 * each query produces: the messaging app by MIME type, a mail app by its label, a map URL built
 * from the GPS fix, the error text of an unsupported query, and the screen of a location reminder.
 * A new StandInHome is made before each test and stopped after it.
 */
package com.valnomex.android.domains;

import static com.valnomex.android.run.StandInHome.error;
import static com.valnomex.android.run.StandInHome.outsideApp;
import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.reminder.ReminderByLocationCreateActivity;
import com.valnomex.android.location.LocationHelper;
import com.valnomex.android.run.StandInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The inbox of the messaging and mail apps, transit near the phone and a location reminder, typed at the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MessagesMailTransitJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private StandInHome home;

    @Before
    public void startAtHomeWithTheStandIn() throws Exception {
        home = new StandInHome();
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    @Test
    public void showMyTextMessagesOpensTheMessagingApp() throws Exception {
        // outsideApp is given ACTION_VIEW and the messaging MIME type before the query.
        // typeAtLauncher returns the intent the query started, and only its type is compared.
        outsideApp(Intent.ACTION_VIEW, "vnd.android-dir/mms-sms");
        assertEquals("vnd.android-dir/mms-sms", typeAtLauncher("show my text messages").getType());
    }

    @Test
    public void checkMyEmailOpensTheAppLabelledGmail() throws Exception {
        // An installed app labelled Gmail, with a launcher screen.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // The package name is unrelated and only the label is Gmail, so a match has to come from
        // the label. The MAIN and LAUNCHER filter gives the package a screen that can be launched.
        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "outside.mail";
        gmail.applicationInfo = new ApplicationInfo();
        gmail.applicationInfo.packageName = "outside.mail";
        gmail.applicationInfo.nonLocalizedLabel = "Gmail";
        packages.installPackage(gmail);
        ComponentName inbox = new ComponentName("outside.mail", "Inbox");
        packages.addActivityIfNotPresent(inbox);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(inbox, launcher);

        assertEquals(inbox, typeAtLauncher("check my email").getComponent());
    }

    @Test
    public void theNearestSubwayStationOnAMapOpensTheMapAtTheGpsFix() throws Exception {
        outsideApp(Intent.ACTION_VIEW, "https");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.6532);
        fix.setLongitude(-79.3832);
        fix.setTime(System.currentTimeMillis());
        // The fix is handed to LocationHelper directly, stamped with the current time. The map
        // URL's q value is its latitude and longitude joined by a plus sign, with zoom 14.
        LocationHelper.getInstance(app).onLocationChanged(fix);

        Intent map = typeAtLauncher("show the nearest subway station on a map");
        assertEquals("https://maps.google.ca/maps?z=14&t=m&q=43.6532+-79.3832", map.getDataString());
    }

    @Test
    public void busStopsNearMeAreNotSupported() throws Exception {
        // A null intent means nothing was started, and error() gives the message shown instead.
        assertNull(typeAtLauncher("bus stops near me"));
        assertEquals("We currently don't support nearby bus stops", error());
    }

    @Test
    public void aReminderForAPlaceOpensItsScreenWithTheMessage() throws Exception {
        // StandInHome.open starts the reminder screen from the intent the query produced. Its
        // title holds only the task, without "remind me to" or the place.
        ReminderByLocationCreateActivity screen = StandInHome.open(ReminderByLocationCreateActivity.class,
                typeAtLauncher("remind me to buy milk when I get to the grocery store"));
        assertEquals("buy milk", ((TextView) screen.findViewById(R.id.reminders_by_location_create_title)).getText().toString());
    }
}
