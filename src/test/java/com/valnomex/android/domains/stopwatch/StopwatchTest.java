package com.valnomex.android.domains.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valnomex.android.run.StandInHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StopwatchTest {

    /** Typed at the launcher "start the stopwatch": the code's answer is the speech overlay's error, and no screen. */
    @Test
    public void startingTheStopwatchSaysItIsNotSupported() throws Exception {
        StandInHome home = new StandInHome();
        // Null means no screen was opened.
        assertNull(StandInHome.typeAtLauncher("start the stopwatch"));
        // Stopping before the assertion means a failing assertion cannot skip the stop.
        home.stop();
        assertEquals("We currently don't support stopwatches", StandInHome.error());
    }
}
