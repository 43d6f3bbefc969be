/*
 * Writes the date picked in the dialog into the DateAsrField's date Calendar, field by field, and
 * then asks the field to refresh its display.
 */
package com.valnomex.android.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final DateAsrField dateField;

    DateSetListener(DateAsrField dateField) {
        this.dateField = dateField;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        dateField.date.set(Calendar.YEAR, year);
        dateField.date.set(Calendar.MONTH, monthOfYear);
        // Only year, month and day are set, so any time of day already in the Calendar is kept.
        dateField.date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        dateField.updateDisplay();
    }
}
