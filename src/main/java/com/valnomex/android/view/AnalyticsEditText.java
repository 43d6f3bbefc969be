/*
 * An editable text view that registers an AnalyticsTextWatcher on itself from every constructor,
 * so typing in it reaches that watcher; it also holds a DelayedEventPoster for analytics.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.valnomex.android.analytics.DelayedEventPoster;

public class AnalyticsEditText extends ValnomexEditText {

    DelayedEventPoster analytics = new DelayedEventPoster();

    /**
     * Field initializers run after the superclass constructor but before each constructor body, so
     * the watcher already exists when attachTextWatcher adds it.
     */
    private TextWatcher textWatcher = new AnalyticsTextWatcher(this);

    public AnalyticsEditText(Context context) {
        super(context);
        attachTextWatcher();
    }

    public AnalyticsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attachTextWatcher();
    }

    public AnalyticsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachTextWatcher();
    }

    private void attachTextWatcher() {
        addTextChangedListener(textWatcher);
    }
    
}
