/*
 * A speech-enabled date field: spoken words are parsed as a date range and the start of that range
 * becomes the field's date, while clicks on the text go to DateFieldClickListener and
 * dateSetListener is kept for a DatePickerDialog. updateDisplay formats the date into the text and
 * notifies the registered CalendarCallback.
 */
package com.valnomex.android.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.valnomex.android.R;
import com.valnomex.android.utils.DateTimeFormats;

import org.valnomex.datetime.DateRangeParser;

import java.util.Calendar;

public class DateAsrField extends AsrField {

    /**
     * Starts at the current time; setDate overwrites its value in place, while onResult replaces
     * the object.
     */
    Calendar date = Calendar.getInstance();

    public DateAsrField(Context context) {
        super(context);
        init();
    }

    public DateAsrField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public DateAsrField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHint("set date");
        // clickListener is already set here because field initializers run before this constructor
        // body; AsrField forwards it to its text view.
        setOnClickListener(clickListener);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.asr_button_field;
    }

    // Event listeners
    private CalendarCallback dateChangedListener = null;

    public void setOnDateChangedListener(CalendarCallback listener) {
        dateChangedListener = listener;
    }

    private View.OnClickListener clickListener = new DateFieldClickListener(this);

    DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

    // Other Event Handlers

    @Override
    protected final void onResult(String words) {
        org.apache.commons.lang3.tuple.Pair<Calendar, Calendar> r = null;
        // Any parser exception is treated like a null result, so both end in the same toast.
        try {
            r = DateRangeParser.parseRange(words, Calendar.getInstance());
        } catch (Exception e) {
        }
        if (r == null) {
            Toast.makeText(getContext(),
                    "Unable to interpret \"" + words + "\" as a date, please try again",
                    Toast.LENGTH_LONG).show();
        } else {
            // Only the start of the parsed range is kept.
            date = r.getLeft();
            updateDisplay();
        }
    }

    /**
     * Copies the time instead of keeping the caller's Calendar, and updates the text without
     * notifying the listener.
     */
    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        setText(DateTimeFormats.formatDefaultDate(this.date.getTimeInMillis()));
    }

    final void updateDisplay() {
        setText(DateTimeFormats.formatDefaultDate(date.getTimeInMillis()));
        if (dateChangedListener != null) {
            dateChangedListener.onCalendarSelected(date);
        }
    }
}
