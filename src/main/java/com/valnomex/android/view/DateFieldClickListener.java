/*
 * Opens a DatePickerDialog set to the year, month and day of the DateAsrField's current date. The
 * picked date comes back through the field's dateSetListener.
 */
package com.valnomex.android.view;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class DateFieldClickListener implements View.OnClickListener {

    final DateAsrField dateField;

    DateFieldClickListener(DateAsrField dateField) {
        this.dateField = dateField;
    }

    @Override
    public final void onClick(View view) {
        int year = dateField.date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, e.g. 0 for January, which is also what DatePickerDialog
        // expects, so no adjustment is needed.
        int month = dateField.date.get(Calendar.MONTH);
        int day = dateField.date.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(dateField.getContext(), dateField.dateSetListener, year, month, day).show();
    }
}
