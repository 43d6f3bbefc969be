package com.valnomex.android.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.asr.AsrOverlay;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.DelegateConnectionService;
import com.valnomex.android.utils.BackgroundExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import standin.platform.PlatformServer;

/**
 * The launcher tests' start: the stand-in platform on this machine, a phone registered with it
 * (user-1, phone-1) and the platform connection bound, as a device would bind it; then a query
 * typed at the launcher, and the screen its answer opens.
 */
public final class StandInHome {

    private final Application app = RuntimeEnvironment.getApplication();
    public final PlatformServer platform;
    private final DelegateConnectionService service;
    /**
     * Services started for a test are destroyed in stop().
     */
    private final List<Service> running = new ArrayList<>();

    public StandInHome() throws Exception {
        // A device refuses a screen that the manifest does not declare.
        shadowOf(app).checkActivities(true);
        // The URL is read back from the running server, so no port is fixed here.
        platform = new PlatformServer().start(0);
        platform.addPhone("user-1", "phone-1");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("platformUrl", platform.url())
                .putString("platformCertificate", new File("stubs/platform/platform.pem").getAbsolutePath())
                .putString("userId", "user-1").putString("phoneId", "phone-1").commit();
        // The connection state and the delegate calls' client outlive a test in the sandbox;
        // each test starts without them.
        ReflectionHelpers.setStaticField(DelegateClient.class, "state", null);
        ReflectionHelpers.setStaticField(DelegateClient.class, "delegateClient", null);
        service = Robolectric.setupService(DelegateConnectionService.class);
        // Binding this component returns this service's binder, as a device would bind it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DelegateConnectionService.class), service.onBind(null));
    }

    /**
     * Started services go first, then the connection service, then the server they talk to.
     */
    public void stop() throws Exception {
        for (Service started : running) {
            started.onDestroy();
        }
        service.onDestroy();
        platform.stop();
    }

    /**
     * Starts the launcher and does the host's part for the named services that it started: creates
     * and starts each, as a device does, then waits until the work they set off is done.
     */
    @SafeVarargs
    public final void launchWithServices(Class<? extends Service>... kinds) throws InterruptedException {
        // The launch intent comes from the package manager, so the activity the manifest marks as
        // launcher is the one started.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(ValnomexMainActivity.class, launch).setup();
        for (Class<? extends Service> kind : kinds) {
            // Services are created only after the activity's setup, since that setup is what
            // records their starts.
            running.add(startedService(kind));
        }
        // The wait below inspects the pool's active count and queue, so the executor must be a
        // ThreadPoolExecutor.
        ThreadPoolExecutor background = (ThreadPoolExecutor) BackgroundExecutor.getExecutor();
        // One idle first, so main-thread work that posts background tasks has run before polling
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        // This waits up to 200 rounds of 50 ms, about 10 s, until no task is running or queued. It
        // returns quietly on timeout.
        for (int i = 0; i < 200 && (background.getActiveCount() > 0 || !background.getQueue().isEmpty()); i++) {
            Thread.sleep(50);
        }
    }

    /** The host's part for a service that the app started: creates and starts it, as a device does. */
    public static <T extends Service> T startedService(Class<T> kind) {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        // The last start of the component wins, so a service started twice gets its latest intent.
        for (Intent each : shadowOf(app).getAllStartedServices()) {
            started = new ComponentName(app, kind).equals(each.getComponent()) ? each : started;
        }
        assertNotNull(kind.getName() + " was not started", started);
        // Flags 0 and start id 1 match a first start.
        return Robolectric.buildService(kind, started).create().startCommand(0, 1).get();
    }

    /** Types the query in the launcher's search tab and returns what it opens, once the answer is in. */
    public static Intent typeAtLauncher(String query) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast count before typing lets errors from earlier queries be ignored.
        int sent = shadowOf(app).getBroadcastIntents().size();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ValnomexMainActivity home = Robolectric.buildActivity(ValnomexMainActivity.class, launch).setup().get();
        EditText field = (EditText) home.findViewById(R.id.main_activity_search_searchfield);
        field.setText(query);
        // The search IME action submits the query, as the keyboard's search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent typed = shadowOf(app).getNextStartedActivity();
        // The typed query opens the speech overlay. Robolectric does not start it, so it is set up
        // here by hand.
        assertEquals(AsrOverlay.class.getName(), typed.getComponent().getClassName());
        Robolectric.buildActivity(AsrOverlay.class, typed).setup();
        return waitForScreen(sent);
    }

    /** Runs the main looper until a screen is started or an error is sent; returns the screen or null. */
    public static Intent waitForScreen() throws InterruptedException {
        return waitForScreen(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    private static Intent waitForScreen(int sent) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The loop ends on a started screen, an error sent after the first sent broadcasts, or
        // after about 10 s. peek leaves the screen in place for the get below, which gives null
        // after an error or a timeout.
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null && error(sent) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /** The last error message the speech overlay was sent, or null. */
    public static String error() {
        return error(0);
    }

    /** The last error message sent after the first {@code sent} broadcasts, or null. */
    private static String error(int sent) {
        String message = null;
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only broadcasts after the first sent are looked at. The last ASR_ERROR among them wins.
        for (Intent broadcast : broadcasts.subList(sent, broadcasts.size())) {
            if ("ASR_ERROR".equals(broadcast.getAction())) {
                message = broadcast.getStringExtra("ASR_ERROR_MESSAGE");
            }
        }
        return message;
    }

    /**
     * Installs another app that takes the action for the given schemes or data types (a type holds
     * a slash): the browser, dialer, messaging or mail app that a device has.
     */
    public static void outsideApp(String action, String... data) throws Exception {
        // There is one outside app per action. A second call for the same action adds another
        // filter to the same activity.
        ComponentName outside = new ComponentName("outside." + action, "Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(outside);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String each : data) {
            // A slash marks a MIME type such as "text/plain"; anything else, such as "https", is a
            // scheme.
            if (each.contains("/")) {
                filter.addDataType(each);
            } else {
                filter.addDataScheme(each);
            }
        }
        packages.addIntentFilterForActivity(outside, filter);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // This fails early when the intent targets another screen than the one about to be built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Every text the view shows, one a line, in layout order. */
    public static String texts(View view) {
        // A TextView ends the descent; EditText and Button are TextViews, so their texts count
        // too. Views that are neither add nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
