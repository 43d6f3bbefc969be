package com.valnomex.android.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;


import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.platform.PlatformServer;

/** The phone's data synced with the stand-in platform, as requestSync starts it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneDataSyncServiceTest {

    @After
    public void forgetTheSync() {
        // The sync result is static, so it is cleared after each test; the Canada test checks that
        // it starts unsynced.
        ReflectionHelpers.setStaticField(PhoneDataSyncService.class, "services", null);
        ReflectionHelpers.setStaticField(PhoneDataSyncService.class, "synced", false);
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the sync as requestSync starts it, with the stand-in up or already stopped. */
    private void sync(boolean platformUp) throws Exception {
        PlatformServer platform = new PlatformServer().start(0);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("platformUrl", platform.url())
                .putString("platformCertificate", new File("stubs/platform/platform.pem").getAbsolutePath())
                .putString("userId", "user-1").putString("phoneId", "phone-1").commit();
        // The client's static state and sync client are dropped, so the sync builds its connection
        // from the preferences just written.
        ReflectionHelpers.setStaticField(DelegateClient.class, "state", null);
        ReflectionHelpers.setStaticField(DelegateClient.class, "syncClient", null);
        // Stopping the server before the service starts makes the sync meet a closed platform. The
        // finally block still calls stop a second time.
        if (!platformUp) {
            platform.stop();
        }
        try {
            // The service is created and started once, with flags 0 and start id 1, as
            // requestSync's start would reach it.
            PhoneDataSyncService service = Robolectric.buildService(PhoneDataSyncService.class, new Intent(app, PhoneDataSyncService.class)).create().startCommand(0, 1).get();
            // the service's worker thread runs on its own and stops the service when done (so no
            // worker outlives its test); its last step comes back to the main thread
            for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
                Thread.sleep(50);
            }
            // The service stops itself before its last step, which is posted to the main thread;
            // this idle runs that step.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            platform.stop();
        }
    }

    /** A phone in Canada: its data goes up, Canada's services come back; shopping there counts only some providers. */
    @Test
    public void aPhoneInCanadaGetsCanadasServices() throws Exception {
        // The network country is set before the sync, since the country code expected back is
        // "ca".
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("ca");
        assertFalse(PhoneDataSyncService.isSynced());
        sync(true);

        assertTrue(PhoneDataSyncService.isSynced());
        assertEquals("ca", PhoneDataSyncService.getCountryCode());
        assertTrue(PhoneDataSyncService.isShoppingSupported());
        assertFalse(PhoneDataSyncService.areAllShoppingProvidersSupported());
        // The country code is also kept in the tiles' preferences, not only in the static state.
        assertEquals("ca", app.getSharedPreferences("com.valnomex.android.ENABLED_TILES", Context.MODE_PRIVATE).getString("com.valnomex.android.COUNTRY_CODE", null));
    }

    /** With the platform down nothing is synced: no country, and shopping is not held back. */
    @Test
    public void aFailedSyncLeavesThePhoneUnsynced() throws Exception {
        sync(false);

        assertFalse(PhoneDataSyncService.isSynced());
        assertNull(PhoneDataSyncService.getCountryCode());
        // When unsynced, no providers are held back.
        assertTrue(PhoneDataSyncService.areAllShoppingProvidersSupported());
    }
}
