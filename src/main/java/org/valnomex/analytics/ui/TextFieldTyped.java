package org.valnomex.analytics.ui;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.UiEvent;

/**
 * Marker event with no fields; the class itself records typing in a text field.
 */
@JsonAutoDetect
public class TextFieldTyped extends UiEvent {
}
