package com.valnomex.android.run;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.networking.DelegateConnectionService;
import com.valnomex.android.timeline.sync.TimelineService;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.platform.PlatformServer;

/**
 * Starts the program: the stand-in platform on a free local port, then the launcher activity the
 * manifest names, under Robolectric, and prints what the home screen shows. Not a test (surefire
 * skips the name); run it as the README says. -Daccount=NAME adds that Google account to the
 * host's AccountManager first and registers it with the stand-in; -Dquery=WORDS then types that
 * query at the launcher, opens the screen its answer starts and prints its class and what it shows,
 * one text a line (another app's intent: its action and data).
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start(0) lets the system pick a free port, so url() is only known after start and must
        // be read from the returned server.
        PlatformServer platform = new PlatformServer().start(0);
        // Written and committed synchronously before the activity is built, so the activity finds
        // both values already stored when it starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("platformUrl", platform.url())
                .putString("platformCertificate", new File("stubs/platform/platform.pem").getAbsolutePath()).commit();
        System.out.println("stand-in platform at " + platform.url());
        String account = System.getProperty("account");
        if (account != null) {
            Account google = new Account(account, "com.google");
            // The authenticator is registered for the same "com.google" type as the account handed
            // to setAuthToken below.
            Shadows.shadowOf(AccountManager.get(app)).addAccount(google);
            Shadows.shadowOf(AccountManager.get(app)).addAuthenticator("com.google");
            // The host's account manager hands out the account's token, as a device's would.
            AccountManager.get(app).setAuthToken(google,
                    "oauth2:https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/calendar", "token-" + account);
        }
        // The host's part, as a device's: it refuses screens the manifest does not declare, has a
        // browser, dialer, messaging and mail app, and binds each service to itself.
        Shadows.shadowOf(app).checkActivities(true);
        StandInHome.outsideApp(Intent.ACTION_VIEW, "http", "https");
        StandInHome.outsideApp(Intent.ACTION_CALL, "tel");
        StandInHome.outsideApp(Intent.ACTION_VIEW, "vnd.android-dir/mms-sms");
        StandInHome.outsideApp(Intent.ACTION_SEND, "message/rfc822");
        // One instance of each service is set up here, and bindService hands out its binder for an
        // Intent naming that class.
        for (Class<? extends Service> bound : Arrays.asList(DelegateConnectionService.class, TimelineService.class)) {
            Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, bound),
                    new ComponentName(app, bound), Robolectric.setupService(bound).onBind(null));
        }
        // With false, unbindService does not call onServiceDisconnected, as on a device, where
        // only a lost connection does.
        Shadows.shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // ValnomexMainActivity is always the class built; the name printed below comes from the
        // manifest's launcher entry, which ValnomexMainActivityTest asserts is the same class.
        ValnomexMainActivity activity = Robolectric
                .buildActivity(ValnomexMainActivity.class, launch).setup().get();

        System.out.println("Started " + launch.getComponent().getClassName());
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.main_activity_tab_bar);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_activity_view_pager);
        // Assumes every child of the tab bar is a TextView; the page the pager currently shows is
        // marked "(shown)".
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("tab " + i + ": " + ((TextView) tabs.getChildAt(i)).getText()
                    + (i == pager.getCurrentItem() ? "  (shown)" : ""));
        }
        GridView tiles = (GridView) activity.findViewById(R.id.main_activity_domains_grid);
        StringBuilder labels = new StringBuilder();
        // Tiles are built from the adapter rather than read from the grid's children, so tiles
        // outside the visible area are listed too.
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            View tile = tiles.getAdapter().getView(i, null, tiles);
            labels.append(i == 0 ? "" : ", ").append(((TextView) tile).getText());
        }
        System.out.println("tiles: " + labels);
        // getLatestDialog returns the last dialog created even after it is dismissed, so only one
        // still showing counts as the open chooser.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            TextView begin = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.registration_dialog_begin);
            System.out.println("not registered yet: the account chooser is open (" + begin.getText() + ")");
            if (account != null) {
                begin.performClick();
                // Waits at most 200 rounds of 50 ms, about 10 seconds, for registration to store
                // "userId"; if it never does, null ids are printed instead of failing.
                for (int i = 0; i < 200 && !prefs(app).contains("userId"); i++) {
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                System.out.println("registered with the stand-in: userId " + prefs(app).getString("userId", null)
                        + ", phoneId " + prefs(app).getString("phoneId", null));
            }
        }
        String query = System.getProperty("query");
        if (query != null) {
            Intent screen = StandInHome.typeAtLauncher(query);
            // Three outcomes: no intent prints the error, an intent without a component is another
            // app's and prints its action and data, otherwise the screen's class name.
            System.out.println("\"" + query + "\" opens " + (screen == null ? "no screen: " + StandInHome.error()
                    : screen.getComponent() == null ? screen.getAction() + " " + screen.getDataString()
                    : screen.getComponent().getClassName()));
            // Only screens in this package are built; intents for other apps are only printed.
            if (screen != null && screen.getComponent() != null && app.getPackageName().equals(screen.getComponent().getPackageName())) {
                // Class.forName needs the class on the classpath, and asSubclass throws
                // ClassCastException if it is not an Activity.
                Activity shown = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup().get();
                // No condition to wait on here, so a fixed 20 rounds of 50 ms, about one second,
                // let loading finish before the texts are read.
                for (int i = 0; i < 20; i++) {
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                System.out.print(StandInHome.texts(shown.getWindow().getDecorView()));
            }
        }
        platform.stop();
    }

    private static android.content.SharedPreferences prefs(Application app) {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }
}
