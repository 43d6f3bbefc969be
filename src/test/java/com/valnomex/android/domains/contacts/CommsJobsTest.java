/*
 * Checks calling, texting, emailing and contact look-ups against the contacts that DeviceContacts
 * puts in the device, synced through StandInHome and ContactSyncService. It also holds helpers
 * that other test classes use: the provider, forgetPlatform to drop the client's static state, and
 * answer to build a platform reply. Chooser intents carry the matching contacts in EXTRA_CONTACTS
 * and the message to send in EXTRA_BASE_INTENT, and the countdown tests advance the main looper's
 * clock by two seconds before checking whether a call started.
 */
package com.valnomex.android.domains.contacts;

import static com.valnomex.android.run.StandInHome.error;
import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import android.widget.Button;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.call.CallNowCallingActivity;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.utils.JsonUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.runtime.common.ValnomexResponse;

/** Calls, texts, emails and contact look-ups against contacts the test puts in the device. */
@RunWith(RobolectricTestRunner.class)
public class CommsJobsTest {

    /** The device's contacts provider, holding Anna, Bob and Anna Smith. */
    public static final class DeviceContacts extends ContentProvider {
        /**
         * Columns are contact id, display name, mimetype, value and type code. The codes follow
         * ContactsContract: 2 is a mobile phone, 3 a work phone, and 1 a home email. Bob's phone
         * and email rows share id 2.
         */
        private static final Object[][] ROWS = {
            {"1", "Anna", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "555-0101", 2},
            {"2", "Bob", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "555-0202", 3},
            {"2", "Bob", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "bob@example.com", 1},
            {"3", "Anna Smith", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "555-0303", 2},
        };

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection, and RowBuilder.add by name fills only the
            // columns listed there. The uri, selection and sort order are ignored, so every query
            // returns all four rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                cursor.newRow().add("contact_id", row[0]).add("display_name", row[1]).add("mimetype", row[2]).add("data1", row[3]).add("data2", row[4]);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: insert returns no uri, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInHome home;

    /** The device holds DeviceContacts; the launcher starts the contact sync, which uploads them to the stand-in. */
    @Before
    public void contactsInTheDevice() throws Exception {
        forgetPlatform();
        home = new StandInHome();
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        home.launchWithServices(ContactSyncService.class);
    }

    @After
    public void stop() throws Exception {
        home.stop();
        forgetPlatform();
    }

    /** The client keeps the stand-in's address and this phone's ids; later tests start their own. */
    public static void forgetPlatform() throws Exception {
        // Each of the four static fields is set to null by reflection; a name that DelegateClient
        // lacks throws NoSuchFieldException and fails the test.
        for (String name : new String[]{"instance", "state", "delegateClient", "syncClient"}) {
            Field field = DelegateClient.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    public static ValnomexResponse answer(String action, String data) throws Exception {
        // The data is spliced in after a comma, so it must be one or more JSON members with no
        // surrounding braces.
        return JsonUtils.parse("{\"status\":\"STATUS_OK\",\"platformResponse\":{\"action\":\"" + action + "\"," + data + "}}", ValnomexResponse.class);
    }

    private Intent next() {
        // This returns null once no further started activity is left, which the assertNull checks
        // rely on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theCallingScreenCallsAfterTheCountdownUnlessCancelled() throws Exception {
        StandInHome.outsideApp(Intent.ACTION_CALL, "tel");
        // The label "Mobile" comes from the type code 2 on Anna's phone row.
        assertEquals("Mobile", ContactSyncService.getContact("1").getPhones().iterator().next().label);
        ArrayList<Contact> anna = new ArrayList<>();
        anna.add(ContactSyncService.getContact("1"));
        Intent intent = new Intent(app, CallNowCallingActivity.class).putParcelableArrayListExtra("EXTRA_CONTACTS", anna);

        Robolectric.buildActivity(CallNowCallingActivity.class, intent).setup();
        // Advancing two seconds runs the countdown, and the call intent is then started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("tel:555-0101", next().getDataString());

        // A second screen from the same intent is cancelled before the clock moves, so no call
        // follows and the screen finishes.
        Activity cancelled = Robolectric.buildActivity(CallNowCallingActivity.class, intent).setup().get();
        cancelled.findViewById(R.id.call_now_calling_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(next());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void leavingTheCallingScreenInTheCountdownCallsNoOne() throws Exception {
        StandInHome.outsideApp(Intent.ACTION_CALL, "tel");
        ArrayList<Contact> anna = new ArrayList<>();
        anna.add(ContactSyncService.getContact("1"));
        // The screen is paused, stopped and destroyed before time moves, so the pending call must
        // not start.
        Robolectric.buildActivity(CallNowCallingActivity.class, new Intent(app, CallNowCallingActivity.class).putParcelableArrayListExtra("EXTRA_CONTACTS", anna)).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(next());
    }

    private static void messagingApp() throws Exception {
        StandInHome.outsideApp(Intent.ACTION_VIEW, "vnd.android-dir/mms-sms");
    }

    @Test
    public void textAnnaFillsTheMessage() throws Exception {
        messagingApp();
        // The words after the name become the message body.
        Intent chooser = typeAtLauncher("text Anna I'm late");
        assertEquals(ContactChooserActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("I'm late", chooser.<Intent>getParcelableExtra("EXTRA_BASE_INTENT").getStringExtra("sms_body"));
        assertEquals("555-0101", chooser.<Contact>getParcelableArrayListExtra("EXTRA_CONTACTS").get(0).getPhones().iterator().next().number);
    }

    @Test
    public void emailBobAboutDinnerAddressesHim() throws Exception {
        Intent chooser = typeAtLauncher("email Bob about dinner");
        Intent email = chooser.getParcelableExtra("EXTRA_BASE_INTENT");
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("dinner", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The address comes from Bob's email row.
        assertEquals("bob@example.com", chooser.<Contact>getParcelableArrayListExtra("EXTRA_CONTACTS").get(0).getEmails().iterator().next().address);
    }

    @Test
    public void bobsEmailShowsHisContact() throws Exception {
        Intent chooser = typeAtLauncher("what is Bob's email");
        Contact bob = chooser.<Contact>getParcelableArrayListExtra("EXTRA_CONTACTS").get(0);
        assertEquals("Bob", bob.getDisplayName());
        assertEquals("Which contact did you mean?", chooser.getStringExtra("EXTRA_TEXT"));
    }

    @Test
    public void aContactNobodyHasIsNotFound() throws Exception {
        // No contact named Zed exists, so the launcher starts nothing and shows an error.
        assertNull(typeAtLauncher("what is Zed's email"));
        assertEquals("No results found for your request.", error());
    }

    @Test
    public void aRelationNobodyHasIsSetOnAContactAndUsedNextTime() throws Exception {
        messagingApp();
        Intent chooser = typeAtLauncher("text mother I'm late");
        // No contact carries "mother", so the chooser asks which contact should get that alias.
        assertEquals("mother", chooser.getStringExtra("EXTRA_CHOOSE_CONTACT_FOR_ALIAS"));
        Activity choose = Robolectric.buildActivity(ContactChooserActivity.class, chooser).setup().get();
        ((ListView) choose.findViewById(R.id.contacts_chooser_list)).performItemClick(null, 0, 0);
        // Picking a row in the chooser starts SetAliasActivity with that contact.
        Activity setAlias = Robolectric.buildActivity(SetAliasActivity.class, next()).setup().get();
        Button submit = (Button) setAlias.findViewById(R.id.contacts_set_alias_submit);
        submit.performClick();
        // The button text switches to the done string once the alias is stored; this polls for
        // that, at most 100 times 50 ms.
        for (int i = 0; i < 100 && !submit.getText().toString().equals(app.getString(R.string.contacts_set_alias_done)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        Intent again = typeAtLauncher("text mother I'm late");
        // The same query now resolves "mother" to the chosen contact, Anna, without the alias
        // prompt.
        assertEquals("555-0101", again.<Contact>getParcelableArrayListExtra("EXTRA_CONTACTS").get(0).getPhones().iterator().next().number);
    }
}
