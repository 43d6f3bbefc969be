package com.valnomex.android.run;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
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

import java.io.File;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    public StandInHome() throws Exception {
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
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DelegateConnectionService.class), service.onBind(null));
    }

    public void stop() throws Exception {
        service.onDestroy();
        platform.stop();
    }

    /** Types the query in the launcher's search tab and returns what it opens, once the answer is in. */
    public static Intent typeAtLauncher(String query) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        int sent = shadowOf(app).getBroadcastIntents().size();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ValnomexMainActivity home = Robolectric.buildActivity(ValnomexMainActivity.class, launch).setup().get();
        EditText field = (EditText) home.findViewById(R.id.main_activity_search_searchfield);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent typed = shadowOf(app).getNextStartedActivity();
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
        for (Intent broadcast : broadcasts.subList(sent, broadcasts.size())) {
            if ("ASR_ERROR".equals(broadcast.getAction())) {
                message = broadcast.getStringExtra("ASR_ERROR_MESSAGE");
            }
        }
        return message;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Every text the view shows, one a line, in layout order. */
    public static String texts(View view) {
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
