package com.valnomex.android.domains.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.asr.AsrOverlay;
import com.valnomex.android.domains.help.HelpActivity;
import com.valnomex.android.domains.settings.SettingsActivity;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.DelegateConnectionService;
import com.valnomex.android.run.ValnomexMainActivity;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.platform.PlatformServer;

/** Knowledge, web search, help, settings and app launch typed at the launcher. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeHelpSettingsScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PlatformServer platform;
    private DelegateConnectionService service;

    @Before
    public void startAtHomeWithTheStandIn() throws Exception {
        platform = new PlatformServer().start(0);
        platform.addPhone("user-1", "phone-1");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("platformUrl", platform.url())
                .putString("platformCertificate", new File("stubs/platform/platform.pem").getAbsolutePath())
                .putString("userId", "user-1").putString("phoneId", "phone-1").commit();
        Field state = DelegateClient.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(null, null);
        service = Robolectric.setupService(DelegateConnectionService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DelegateConnectionService.class), service.onBind(null));
    }

    @After
    public void stop() throws Exception {
        service.onDestroy();
        platform.stop();
    }

    /** Types the query in the launcher's search tab and returns what it opens. */
    private Intent typeAtLauncher(String query) throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ValnomexMainActivity home = Robolectric.buildActivity(ValnomexMainActivity.class, launch).setup().get();
        EditText field = (EditText) home.findViewById(R.id.main_activity_search_searchfield);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent typed = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(AsrOverlay.class, typed).setup();
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void whoWroteHamletShowsTheStandInsAnswer() throws Exception {
        KnowledgeActivity screen = open(KnowledgeActivity.class, typeAtLauncher("who wrote Hamlet"));

        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("knowledge\n"));
        assertTrue(shown, shown.contains("Input interpretation\n"));
    }

    @Test
    public void webSearchStartsTheBrowserOnTheQuery() throws Exception {
        Intent browser = typeAtLauncher("search the web for pizza recipes");

        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.google.com/search?q=pizza+recipes", browser.getDataString());
    }

    @Test
    public void helpOpensTheHelpScreen() throws Exception {
        HelpActivity screen = open(HelpActivity.class, typeAtLauncher("help"));

        assertEquals("help", ((TextView) screen.findViewById(R.id.metro_activity_title)).getText().toString());
    }

    @Test
    public void openSettingsIsAnsweredOnTheDeviceAndItsSwitchTurnsAnalyticsOff() throws Exception {
        SettingsActivity screen = open(SettingsActivity.class, typeAtLauncher("open settings"));
        assertTrue(AnalyticsState.isEnabled());

        ((CompoundButton) screen.findViewById(R.id.settings_preferences_analytics)).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AnalyticsState.isEnabled());
    }

    @Test
    public void launchCalculatorStartsThatApp() throws Exception {
        PackageInfo calculator = new PackageInfo();
        calculator.packageName = "org.example.calculator";
        calculator.applicationInfo = new ApplicationInfo();
        calculator.applicationInfo.packageName = calculator.packageName;
        calculator.applicationInfo.nonLocalizedLabel = "Calculator";
        shadowOf(app.getPackageManager()).installPackage(calculator);
        ComponentName main = new ComponentName(calculator.packageName, calculator.packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        assertEquals(main, typeAtLauncher("launch calculator").getComponent());
    }
}
