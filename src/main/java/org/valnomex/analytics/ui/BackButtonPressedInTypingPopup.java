package org.valnomex.analytics.ui;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Event sent when the back button is pressed in the popup shown while the user is typing.
 */
@JsonAutoDetect
public class BackButtonPressedInTypingPopup extends AbstractEvent {
}
