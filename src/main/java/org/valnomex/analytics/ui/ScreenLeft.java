package org.valnomex.analytics.ui;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Event sent when any screen in the application is left.
 */
@JsonAutoDetect
public class ScreenLeft extends AbstractEvent {
}
