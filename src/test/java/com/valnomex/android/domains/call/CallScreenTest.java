/*
 * Runs "call" queries against the contacts in CommsJobsTest.DeviceContacts, which
 * ContactSyncService syncs after StandInHome launches it. Each test opens with forgetPlatform, a
 * fresh launcher and the contacts provider, and ACTION_CALL with the tel scheme is passed to
 * StandInHome.outsideApp before any dialling. A query with several matches opens CallActivity,
 * where list rows are read through the adapter, and a query with a single match comes back as the
 * call intent itself.
 */
package com.valnomex.android.domains.call;

import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainRouter;
import com.valnomex.android.domains.contacts.CommsJobsTest;
import com.valnomex.android.domains.contacts.ContactSyncService;
import com.valnomex.android.run.StandInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.runtime.common.ValnomexRequest;

/** "call ..." typed at the launcher, with the device's contacts synced to the stand-in platform. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInHome home;

    @Before
    public void contactsSyncedToTheStandIn() throws Exception {
        CommsJobsTest.forgetPlatform();
        home = new StandInHome();
        // The provider is registered before the launch, so the sync reads these rows.
        Robolectric.setupContentProvider(CommsJobsTest.DeviceContacts.class, ContactsContract.AUTHORITY);
        home.launchWithServices(ContactSyncService.class);
        StandInHome.outsideApp(Intent.ACTION_CALL, "tel");
    }

    @After
    public void stop() throws Exception {
        home.stop();
        CommsJobsTest.forgetPlatform();
    }

    /**
     * A query routed to any other screen fails here with both class names before CallActivity is
     * built.
     */
    private static CallActivity open(Intent screen) {
        assertEquals(CallActivity.class.getName(), screen.getComponent().getClassName());
        return Robolectric.buildActivity(CallActivity.class, screen).setup().get();
    }

    /**
     * Each row is inflated through the adapter with no recycled view, and the text of one TextView
     * in it is read.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void callAnnaShowsBothAnnasAndDialsTheOneTapped() throws Exception {
        CallActivity screen = open(typeAtLauncher("call Anna"));

        ListView contacts = (ListView) screen.findViewById(R.id.call_contacts_has_contacts_list);
        // "Anna" matches both Anna and Anna Smith in DeviceContacts.
        assertEquals(2, contacts.getAdapter().getCount());
        assertEquals("Anna", row(contacts, 0, R.id.call_contact_cell_name));
        assertEquals("Mobile: 555-0101", row(contacts, 0, R.id.call_contact_cell_number));
        // Tapping position 0 dials the first Anna's mobile number.
        contacts.performItemClick(null, 0, 0);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0101", call.getDataString());
    }

    @Test
    public void callBobDialsHimAtOnce() throws Exception {
        // Bob has a single contact, so the launcher returns the call intent with no list screen.
        assertEquals("tel:555-0202", typeAtLauncher("call Bob").getDataString());
    }

    @Test
    public void callingAPharmacyOpensOnTheStandInsPharmacy() throws Exception {
        CallActivity screen = open(typeAtLauncher("call a pharmacy"));

        // For a business query the pager opens on page 1, the businesses list.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.call_activity_view_pager)).getCurrentItem());
        ListView places = (ListView) screen.findViewById(R.id.call_businesses_list);
        assertEquals("Pharma Plus", row(places, 0, R.id.call_business_cell_name));
        assertEquals("(416) 555-0104", row(places, 0, R.id.call_business_cell_number));
    }

    @Test
    public void aContactTheDeviceLacksOffersToAddOne() throws Exception {
        // The answer names contact id 9, which no row in DeviceContacts has, and gives an empty
        // contactField.
        new DomainRouter(app, new ValnomexRequest()).handleResponse(CommsJobsTest.answer("CALL_CONTACT",
                "\"contacts\":[{\"name\":\"Zed\",\"isAlias\":false,\"contactids\":[\"9\"]}],\"contactField\":\"\""));
        CallActivity screen = open(shadowOf(app).getNextStartedActivity());

        // The insert intent must be passed to outsideApp before the add button is pressed, as the
        // call intent is in setup.
        StandInHome.outsideApp(Intent.ACTION_INSERT, "content");
        screen.findViewById(R.id.call_contacts_no_contacts_found_add_new_button).performClick();
        assertEquals(Intent.ACTION_INSERT, shadowOf(app).getNextStartedActivity().getAction());
    }
}
