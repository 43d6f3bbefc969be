/*
 * Feeds spoken words to the date and time speech fields under Robolectric and checks the Calendar
 * each one reports. speak places the field in an activity, attaches a CalendarCallback and clicks
 * the speak button. It then hands the shadow's most recent SpeechRecognizer a single recognition
 * result.
 */
package com.valnomex.android.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.LinearLayout;

import com.valnomex.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** Speech fields: the speak button listens, and the recognizer's words fill the field's value. */
@RunWith(RobolectricTestRunner.class)
public class AsrFieldTest {

    private static Calendar speak(Activity activity, AsrField field, String words) {
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(field);
        activity.setContentView(layout);
        // A one-element array lets the anonymous callback pass its value out. The clone keeps a
        // copy that later changes to the passed calendar cannot reach.
        final Calendar[] chosen = new Calendar[1];
        CalendarCallback callback = new CalendarCallback() {
            @Override
            public void onCalendarSelected(Calendar calendar) {
                chosen[0] = (Calendar) calendar.clone();
            }
        };
        // Any field that is not a DateAsrField is cast to TimeAsrField, so only those two kinds
        // may be passed.
        if (field instanceof DateAsrField) {
            ((DateAsrField) field).setOnDateChangedListener(callback);
        } else {
            ((TimeAsrField) field).setOnTimeChangedListener(callback);
        }
        field.findViewById(R.id.asr_field_speak).performClick();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        // Uses the recognizer created by the click; idling the main looper runs the result
        // handling. Null is returned if no callback fired.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        return chosen[0];
    }

    @Test
    public void dateFieldReadsNextFriday() {
        Calendar today = Calendar.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar date = speak(activity, new DateAsrField(activity), "next friday");
        assertEquals(Calendar.FRIDAY, date.get(Calendar.DAY_OF_WEEK));
        // Whole days ahead, by integer division of the millisecond gap. The 0 to 14 range accepts
        // either Friday that a reading of next might pick, for example 3 or 10 days ahead from a
        // Tuesday.
        long days = (date.getTimeInMillis() - today.getTimeInMillis()) / 86400000L;
        assertEquals(true, days >= 0 && days <= 14);
    }

    @Test
    public void timeFieldReadsHalfPastSevenInTheEvening() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar time = speak(activity, new TimeAsrField(activity), "7:30 pm");
        assertEquals(19, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
    }
}
