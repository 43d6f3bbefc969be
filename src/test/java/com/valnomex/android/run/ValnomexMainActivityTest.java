/*
 * Launches the manifest's launcher activity under Robolectric, with ids already stored and the
 * connection service bound, and checks that it is ValnomexMainActivity with three labelled tabs
 * and page 0 showing, and that clicking the third tab moves the ViewPager to page 2.
 */
package com.valnomex.android.run;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.networking.DelegateConnectionService;
import com.valnomex.android.view.MetroTabBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * No PlatformServer is started here; the test sets up only the stored ids and the service binding.
 */
@RunWith(RobolectricTestRunner.class)
public class ValnomexMainActivityTest {

    @Test
    public void launcherShowsItsThreeTabsAndATabClickSwitchesThePage() {
        Application app = RuntimeEnvironment.getApplication();
        // A phone registered before: no account chooser, the tabs are not locked.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("userId", "user-1").putString("phoneId", "phone-1").commit();
        // The host binds the platform connection to its service, as a device would.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DelegateConnectionService.class),
                Robolectric.setupService(DelegateConnectionService.class).onBind(null));
        // getLaunchIntentForPackage resolves the activity that the manifest marks as MAIN and
        // LAUNCHER.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        // The manifest's launcher is the home screen.
        assertEquals(ValnomexMainActivity.class.getName(), launch.getComponent().getClassName());

        ValnomexMainActivity activity = Robolectric.buildActivity(ValnomexMainActivity.class, launch).setup().get();

        MetroTabBarView tabs = (MetroTabBarView) activity.findViewById(R.id.main_activity_tab_bar);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_activity_view_pager);
        // Labels are compared through toString because getText returns a CharSequence.
        assertEquals(3, tabs.getChildCount());
        assertEquals("explore", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("search", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("my day", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertEquals(0, pager.getCurrentItem());

        // performClick runs the tab's click listener synchronously, so the new page index can be
        // read right after it.
        tabs.getChildAt(2).performClick();

        assertEquals(2, pager.getCurrentItem());
    }
}
