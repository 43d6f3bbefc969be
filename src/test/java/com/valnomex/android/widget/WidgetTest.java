/*
 * Simulates taps on the large home-screen widget under Robolectric and follows the activities they
 * start. tap sets the user's credentials, builds a widget from ValnomexLargeAppWidgetProvider and
 * clicks a button. It checks which activity the click asked for and starts that activity. The
 * tests then read the next activity started in turn, which for a user without credentials is
 * ValnomexMainActivity.
 */
package com.valnomex.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valnomex.android.R;
import com.valnomex.android.asr.AsrOverlay;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.run.ValnomexMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The large home-screen widget's buttons, for a registered and an unregistered user. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps a button of a new large widget and starts what its PendingIntent opened. */
    private ActivityController<? extends Activity> tap(int button, String userId) {
        DelegateClient.getInstance(app);
        // A null user id passes null for both credentials.
        DelegateClient.setCredentials(userId, userId == null ? null : "phone-1");
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Robolectric's widget manager creates the widget and returns its id, and getViewFor gives
        // the view built for that id.
        View widget = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(ValnomexLargeAppWidgetProvider.class, R.layout.widget_large));
        widget.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // one started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The speak button leads to WidgetAsrOverlayLauncher and every other button to
        // WidgetTypeActivity.
        Class<? extends Activity> opened = button == R.id.widget_launch_asr_button ? WidgetAsrOverlayLauncher.class : WidgetTypeActivity.class;
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume with the clicked intent, so
        // any activity it starts while coming up is recorded before tap returns.
        return Robolectric.buildActivity(opened, intent).setup();
    }

    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void speakButtonStartsTheSpeechOverlay() {
        tap(R.id.widget_launch_asr_button, "user-1").destroy();
        assertEquals(WidgetAsrOverlay.class.getName(), nextStarted());
    }

    @Test
    public void typeButtonOpensTheTypingScreenWhichSendsTheTextToTheOverlay() {
        Activity typing = tap(R.id.widget_launch_type_button, "user-1").get();
        EditText field = typing.findViewById(R.id.widget_type_activity_searchfield);
        field.setText("weather in Toronto");
        // The search action sends the typed text on to AsrOverlay in the
        // EXTRA_INPUT_FROM_TYPING_REQUEST extra and finishes the typing screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent overlay = shadowOf(app).getNextStartedActivity();
        assertEquals(AsrOverlay.class.getName(), overlay.getComponent().getClassName());
        assertEquals("weather in Toronto", overlay.getStringExtra("EXTRA_INPUT_FROM_TYPING_REQUEST"));
        assertTrue(typing.isFinishing());
    }

    @Test
    public void unregisteredUserGoesToTheLauncherFromEitherButton() {
        // Without credentials both buttons end at ValnomexMainActivity, and the typing screen is
        // already finishing after starting it.
        tap(R.id.widget_launch_asr_button, null).destroy();
        assertEquals(ValnomexMainActivity.class.getName(), nextStarted());
        assertTrue(tap(R.id.widget_launch_type_button, null).get().isFinishing());
        assertEquals(ValnomexMainActivity.class.getName(), nextStarted());
    }
}
