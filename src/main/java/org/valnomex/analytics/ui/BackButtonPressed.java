package org.valnomex.analytics.ui;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Event sent when the back button is pressed.
 */
@JsonAutoDetect
public class BackButtonPressed extends AbstractEvent {
}
