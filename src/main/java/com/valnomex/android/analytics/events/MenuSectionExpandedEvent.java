/*
 * Mixpanel event named "menuSectionExpanded", carrying nothing but its name.
 */
package com.valnomex.android.analytics.events;

public class MenuSectionExpandedEvent extends AnalyticsEvent {
    public MenuSectionExpandedEvent() {
        super("menuSectionExpanded");
    }
}
