/*
 * Checks what the app does with words typed at the launcher for a knowledge question, a web
 * search, help, settings and an app launch. Each test runs against its own StandInHome, which is
 * created before the test and stopped after it. typeAtLauncher returns the Intent the typed words
 * produced, open builds the named activity from that Intent, and texts gathers the text a view
 * shows. One test skips typing and builds its intent from a parsed response instead.
 */
package com.valnomex.android.domains.knowledge;

import static com.valnomex.android.run.StandInHome.open;
import static com.valnomex.android.run.StandInHome.texts;
import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.run.StandInHome;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.help.HelpActivity;
import com.valnomex.android.domains.settings.SettingsActivity;
import com.valnomex.android.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.runtime.common.ValnomexResponse;

/** Knowledge, web search, help, settings and app launch typed at the launcher. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeHelpSettingsScreenTest {

    /**
     * The Robolectric application, used to build a domain intent from a response and to reach the
     * shadow package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInHome home;

    @Before
    public void startAtHomeWithTheStandIn() throws Exception {
        home = new StandInHome();
    }

    @After
    public void stop() throws Exception {
        // JUnit runs this after every test, including one that failed, so each StandInHome is
        // stopped.
        home.stop();
    }

    @Test
    public void whoWroteHamletShowsTheStandInsAnswer() throws Exception {
        KnowledgeActivity screen = open(KnowledgeActivity.class, typeAtLauncher("who wrote Hamlet"));

        String shown = texts(screen.getWindow().getDecorView());
        // The whole shown text is the failure message, so a failed check prints what was on
        // screen. The trailing newline makes the expected words end a line.
        assertTrue(shown, shown.contains("knowledge\n"));
        assertTrue(shown, shown.contains("Input interpretation\n"));
    }

    /** An answer engine's output without results leaves the other source's answer shown. */
    @Test
    public void anAnswerWithoutAnswerEngineResultsShowsTheWikipediaSummary() throws Exception {
        // The answer-engine part carries only a failure status, while the wiki part holds a title,
        // a summary and an empty table.
        ValnomexResponse response = JsonUtils.parseOrNull("{\"status\":\"STATUS_OK\",\"userRequest\":\"who wrote hamlet\",\"platformResponse\":{\"action\":\"KNOWLEDGE_WOLFRAM\","
                + "\"wolframOutput\":{\"status\":\"failure\"},\"wikiOutput\":{\"title\":\"Hamlet\",\"summary\":\"A tragedy by William Shakespeare.\",\"table\":[]}}}", ValnomexResponse.class);
        // createDomainIntent builds the KnowledgeActivity intent straight from the parsed
        // response, without typing at the launcher.
        KnowledgeActivity screen = open(KnowledgeActivity.class, DomainActionHandler.createDomainIntent(KnowledgeActivity.class, app, response));

        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("A tragedy by William Shakespeare.\n"));
    }

    @Test
    public void webSearchStartsTheBrowserOnTheQuery() throws Exception {
        // Sets up StandInHome for an outside ACTION_VIEW with the https scheme before the search
        // is typed.
        StandInHome.outsideApp(Intent.ACTION_VIEW, "https");
        Intent browser = typeAtLauncher("search the web for pizza recipes");

        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Of "search the web for pizza recipes", only the query words remain, joined by a plus in
        // the q parameter.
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
        // Analytics is on before the switch is touched, so the later check sees a change made by
        // the switch.
        assertTrue(AnalyticsState.isEnabled());

        ((CompoundButton) screen.findViewById(R.id.settings_preferences_analytics)).setChecked(false);
        // Runs whatever the switch change posted to the main thread before analytics is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AnalyticsState.isEnabled());
    }

    @Test
    public void launchCalculatorStartsThatApp() throws Exception {
        // Installs a package labelled "Calculator" with one activity, Main, that answers MAIN with
        // the LAUNCHER category. This is what the typed "launch calculator" has to resolve to.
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

        // The typed word is lower case while the label is "Calculator". The launch intent must
        // name exactly the Main component.
        assertEquals(main, typeAtLauncher("launch calculator").getComponent());
    }
}
