package com.valnomex.android.analytics.events;

/**
 * A tap on a button or link; element names it as "Screen.Element", such as "Movies.Trailer".
 */
public class UiClickEvent extends AnalyticsEvent {
    /**
     * The Screen.Element form is only a convention; the string is not checked.
     */
    public UiClickEvent(String element) {
        super("uiClick");
        put("element", element);
    }
}
