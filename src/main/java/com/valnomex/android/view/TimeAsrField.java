/*
 * A speech field that sets a time of day from recognized words. onResult tokenizes and normalizes
 * the words, then resolves the first time expression against the field's current value. It copies
 * only the hour and minute into that value, and updateDisplay then shows the new text and notifies
 * the listener. setTime replaces the value and the text without notifying.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import com.valnomex.android.R;
import com.valnomex.android.utils.DateTimeFormats;

import org.joda.time.DateTime;
import org.valnomex.temporal.token.Token;
import org.valnomex.time.TimeNormalizer;
import org.valnomex.time.TimeTokenizer;
import org.valnomex.time.model.TimeExpression;

import java.util.Calendar;

/**
 * A speech field for a time of day, read from the words by the time phrase engine.
 */
public class TimeAsrField extends AsrField {

    /**
     * The field's value; it starts as the current moment, and its date is kept across spoken
     * results.
     */
    Calendar time = Calendar.getInstance();

    public TimeAsrField(Context context) {
        super(context);
        setHint("set time");
    }

    public TimeAsrField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHint("set time");
    }

    public TimeAsrField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint("set time");
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.asr_button_field;
    }

    /**
     * Stays null until set, and updateDisplay skips the callback while it is null.
     */
    private CalendarCallback timeChangedListener = null;

    public void setOnTimeChangedListener(CalendarCallback listener) {
        timeChangedListener = listener;
    }

    @Override
    protected final void onResult(String words) {
        DateTime start = null;
        // The first time expression in the words gives the time; its date is today's or later.
        for (Token token : new TimeNormalizer().normalize(TimeTokenizer.tokenize(words))) {
            if (token instanceof TimeExpression) {
                // The reference moment is the field's current value, not the device clock.
                start = ((TimeExpression) token).value.resolve(new DateTime(time.getTimeInMillis())).getStart();
                break;
            }
        }
        if (start == null) {
            // If no time expression is found, the value stays unchanged and a long toast quotes
            // the words.
            Toast.makeText(getContext(),
                    "Unable to interpret \"" + words + "\" as a time, please try again",
                    Toast.LENGTH_LONG).show();
        } else {
            // Only the time of day changes; the date stays.
            time.set(Calendar.HOUR_OF_DAY, start.getHourOfDay());
            // Seconds and milliseconds are left as they were, so a value of 9:15:42 with words
            // resolving to 19:00 becomes 19:00:42.
            time.set(Calendar.MINUTE, start.getMinuteOfHour());
            updateDisplay();
        }
    }

    public void setTime(Calendar time) {
        // Only the millisecond value is copied, so later changes to the caller's calendar don't
        // reach this field.
        this.time.setTimeInMillis(time.getTimeInMillis());
        setText(DateTimeFormats.formatTime(getContext(), this.time.getTimeInMillis()));
    }

    final void updateDisplay() {
        setText(DateTimeFormats.formatTime(getContext(), time.getTimeInMillis()));
        if (timeChangedListener != null) {
            timeChangedListener.onCalendarSelected(time);
        }
    }
}
