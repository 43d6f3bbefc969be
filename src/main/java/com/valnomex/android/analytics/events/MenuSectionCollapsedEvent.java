/*
 * Mixpanel event named "menuSectionCollapsed", carrying nothing but its name.
 */
package com.valnomex.android.analytics.events;

public class MenuSectionCollapsedEvent extends AnalyticsEvent {
    public MenuSectionCollapsedEvent() {
        super("menuSectionCollapsed");
    }
}
