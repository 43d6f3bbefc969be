package com.valnomex.android.analytics.events;

/**
 * A timeline hint was acted on; action is "Ask" or "Creation".
 */
public class HintActionEvent extends AnalyticsEvent {
    /**
     * Neither argument is checked; any string is sent as given.
     */
    public HintActionEvent(String hint, String action) {
        super("hintAction");
        put("hint", hint);
        put("action", action);
    }
}
