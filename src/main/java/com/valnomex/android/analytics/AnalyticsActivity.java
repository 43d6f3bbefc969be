package com.valnomex.android.analytics;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.valnomex.analytics.AbstractEvent;
import org.valnomex.analytics.UiState;
import org.valnomex.analytics.ui.ScreenEntered;
import org.valnomex.analytics.ui.ScreenLeft;

/**
 * Base of the app's screens: reports entering and leaving the screen, and posts the screen's
 * events with its name in their UiState. Subclasses add their own state to the event and then
 * call this trackEvent.
 */
public class AnalyticsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume, because isEnabled counts analytics as off until init has been
        // called.
        AnalyticsState.init(this);
        MixpanelTracker.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AnalyticsState.isEnabled()) {
            trackEvent(new ScreenEntered());
        }
    }

    @Override
    protected void onPause() {
        // Posted before the superclass pause, the mirror of onResume, which posts only after its
        // superclass call.
        if (AnalyticsState.isEnabled()) {
            trackEvent(new ScreenLeft());
        }
        super.onPause();
    }

    public void trackEvent(AbstractEvent event) {
        if (event.getUiState() == null) {
            event.setUiState(new UiState());
        }
        // Overwrites any screen a subclass set, so every event reports this class's simple name.
        event.getUiState().setCurrentScreen(getClass().getSimpleName());
        AnalyticsService.postEvent(this, event);
    }
}
