/*
 * Runs queries through the real networking path. Before each test, a PlatformServer is started on
 * a free port, its URL, certificate path and phone identity are written to the default
 * preferences, and DelegateConnectionService is bound so DelegateClient can connect and log in.
 * ask sends a text request and polls the main looper until the answer arrives. The tests then hand
 * that answer to the domain classes: the knowledge fragments and validator, the search handler and
 * the share listener. The app-launch domain is instead fed by a local template parser.
 */
package com.valnomex.android.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;


import com.valnomex.android.domains.applaunch.AppLaunchDomain;
import com.valnomex.android.domains.share.ShareData;
import com.valnomex.android.domains.share.SmsShareListener;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.domains.knowledge.KnowledgeResponseValidator;
import com.valnomex.android.domains.knowledge.WikipediaFragment;
import com.valnomex.android.domains.knowledge.WolframFragment;
import com.valnomex.android.domains.search.DefaultSearchHandler;
import com.valnomex.android.run.StandInHome;

import java.io.File;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.chitchat.ChitChatRules;
import org.valnomex.chitchat.IntentTemplate;
import org.valnomex.chitchat.ParsedIntent;
import org.valnomex.service.knowledge.KnowledgeOutput;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.InputMode;
import org.valnomex.service.runtime.common.ValnomexResponse;

import standin.platform.PlatformServer;

/**
 * Knowledge, web search, sharing and app launch (domains/knowledge, search, share, applaunch), each from a typed query (or a tap) through the stand-in platform to what is shown or started.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeSearchShareTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private PlatformServer platform;
    private DelegateConnectionService service;
    /**
     * Connected and logged in during setup; every request made by ask goes through it.
     */
    private DelegateClient client;

    @Before
    public void pointAtStandIn() throws Exception {
        // A device refuses a screen that the manifest does not declare.
        shadowOf(app).checkActivities(true);
        // start(0) lets the server pick a free port, so the URL is read back with url() rather
        // than fixed.
        platform = new PlatformServer().start(0);
        // The same user and phone ids are written to preferences below.
        platform.addPhone("user-1", "phone-1");
        prefs.edit().putString(TransportFactory.PLATFORM_URL, platform.url())
                .putString(TransportFactory.PLATFORM_CERTIFICATE, new File("stubs/platform/platform.pem").getAbsolutePath())
                .putString("userId", "user-1").putString("phoneId", "phone-1")
                .commit();
        // Clearing the static state makes getInstance start over, so state left by an earlier test
        // does not carry into this one.
        DelegateClient.state = null;
        service = Robolectric.setupService(DelegateConnectionService.class);
        // Robolectric routes a bindService for this component to the binder of the service built
        // above, so the client talks to that instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DelegateConnectionService.class), service.onBind(null));
        client = DelegateClient.getInstance(app);
        client.connectAndLogin();
    }

    @After
    public void stop() throws Exception {
        service.onDestroy();
        platform.stop();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), idling the main looper each round so
     * callbacks posted there run; on timeout it returns quietly and leaves the failure to the
     * caller's assertions.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private ValnomexResponse ask(String query) throws InterruptedException {
        RequestBuilder builder = new RequestBuilder();
        builder.query = query;
        builder.inputMode = InputMode.TEXT;
        builder.requestInfo = DelegateClient.createRequestInfo();
        // A one-element array lets the anonymous dispatcher hand the response back, since a
        // captured local must be effectively final.
        final ValnomexResponse[] answer = new ValnomexResponse[1];
        client.sendRequest(builder.buildRequest(), new ResponseDispatcher() {
            @Override
            public void handleResponse(ValnomexResponse response) {
                answer[0] = response;
            }

            @Override
            public void onError(ValnomexResponse response, ErrorMessage error) {
            }
        });
        await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void knowledgeQuestionShowsTheStandInsAnswerOnTheKnowledgeTabs() throws Exception {
        ValnomexResponse answer = ask("who wrote Hamlet");
        // The answer must come back as a Wolfram knowledge action before the fragments are built
        // from it.
        assertEquals(Action.KNOWLEDGE_WOLFRAM, answer.getPlatformResponse().getAction());
        new KnowledgeResponseValidator().onResponse(answer);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both knowledge fragments go into one container in a single synchronous commit, so the
        // flattened text holds the WolframFragment and WikipediaFragment sections together.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DomainActionHandler.createFragment(WolframFragment.class, answer))
                .add(android.R.id.content, DomainActionHandler.createFragment(WikipediaFragment.class, answer))
                .commitNow();
        String shown = StandInHome.texts(host.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Input interpretation\nResult\n"));
        assertTrue(shown, shown.contains("Hamlet\nThe Tragedy of Hamlet"));
        assertTrue(shown, shown.contains("Author\nWilliam Shakespeare\n"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void wolframAnswerWithoutResultsFailsValidation() throws Exception {
        ValnomexResponse answer = ask("who wrote Hamlet");
        KnowledgeOutput output = JsonUtils.extractPlatformResponse(answer, KnowledgeOutput.class);
        // Only the results are emptied, and the output is put back into the answer, so the case
        // isolates the missing results.
        output.getWolframOutput().getResults().clear();
        new KnowledgeResponseValidator().onResponse(answer.withPlatformResponse(output));
    }

    @Test
    public void webSearchOpensTheBrowserOnTheQueryWithTheChosenEngine() throws Exception {
        ValnomexResponse answer = ask("search the web for pizza recipes");
        assertEquals(Action.WEBSEARCH_DEFAULT, answer.getPlatformResponse().getAction());

        // Gives https VIEW intents a target, so the browser intent started next can resolve while
        // Robolectric checks activities.
        StandInHome.outsideApp(Intent.ACTION_VIEW, "https");
        new DefaultSearchHandler().handleAction(app, answer);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // With no engine preference set, the default engine's search URL is used, and the query
        // words are joined with '+'.
        assertEquals("https://www.google.com/search?q=pizza+recipes", browser.getDataString());

        // Changing only the preference changes the URL on the next call with the same answer.
        prefs.edit().putString("com.valnomex.android.SEARCH_ENGINE", "Bing").commit();
        new DefaultSearchHandler().handleAction(app, answer);
        assertEquals("https://www.bing.com/search?q=pizza+recipes", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void searchAnswerWithoutUrlsIsRejected() throws Exception {
        // The answer to a help query carries no search URLs, so the handler rejects it.
        new DefaultSearchHandler().handleAction(app, ask("help"));
    }

    @Test
    public void sharingAnAnswerAsksTheStandInOnceForTheItemsUrl() throws Exception {
        ShareData share = new ShareData(app, "an answer", "item-1", "request-1", "page-1", "Who wrote Hamlet");
        SmsShareListener listener = new SmsShareListener(app, share);
        // Two taps in a row, so the test can check that a repeated tap still sends a single
        // request.
        listener.onClick(null);
        listener.onClick(null);
        await(() -> !platform.delegateAnswers.isEmpty());
        // After the first request lands, the extra 200 ms gives a second request time to arrive
        // before the count is checked.
        Thread.sleep(200);

        assertEquals(1, platform.delegateAnswers.size());
        // The request body must carry the share URL built from the page id.
        assertTrue(platform.delegateAnswers.get(0).contains("\"shareUrl\":\"http://share.valnomex.com/page-1\""));
    }

    /**
     * Parses the query locally. The first template whose matcher accepts the query wins; its fixed
     * slot values are copied, then each group slot is extracted from the query. With no matching
     * template it returns null.
     */
    private static ParsedIntent parse(String query) {
        for (IntentTemplate template : ChitChatRules.INSTANCE.getRegistry().templates) {
            if (template.matcher.matches(query)) {
                HashMap<String, String> slots = new HashMap<>(template.matcher.getFixedValues());
                for (String slot : template.matcher.getGroupIndexes().keySet()) {
                    slots.put(slot, template.matcher.extract(query, slot));
                }
                return new ParsedIntent(template.intent, slots);
            }
        }
        return null;
    }

    @Test
    public void launchingAnInstalledAppStartsItsLaunchIntentAndSettingsIsLeftAlone() {
        // Installs a package with a main launcher activity in the shadow package manager, so the
        // app-launch domain can find it by its label and start its launch intent.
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

        AppLaunchDomain handler = new AppLaunchDomain();
        // handle takes no query, so it acts on what canHandle matched; canHandle must come first.
        assertTrue(handler.canHandle(app, parse("launch calculator")));
        handler.handle(app);
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());

        // Settings is declined, and so is an app name that is not installed; neither call starts
        // anything, as the null next-activity check confirms.
        assertFalse(new AppLaunchDomain().canHandle(app, parse("open settings")));
        assertFalse(new AppLaunchDomain().canHandle(app, parse("launch teleporter")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
