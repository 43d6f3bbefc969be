package com.valnomex.android.domains.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.runtime.common.ValnomexResponse;

@RunWith(RobolectricTestRunner.class)
public class StopwatchTest {

    /** "start the stopwatch": the code's answer is the speech overlay's error, with retry. */
    @Test
    public void startingTheStopwatchSaysItIsNotSupported() {
        Application app = RuntimeEnvironment.getApplication();
        new StartStopwatchHandler().handleAction(app, new ValnomexResponse());

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("ASR_ERROR", sent.get(0).getAction());
        assertEquals("We currently don't support stopwatches", sent.get(0).getStringExtra("ASR_ERROR_MESSAGE"));
        assertEquals(true, sent.get(0).getBooleanExtra("ASR_ERROR_SHOW_RETRY", false));
    }
}
