/*
 * Inherits all behaviour from AsrOverlay; the widget launcher starts this class.
 */
package com.valnomex.android.widget;

import com.valnomex.android.asr.AsrOverlay;

public class WidgetAsrOverlay extends AsrOverlay {
}
