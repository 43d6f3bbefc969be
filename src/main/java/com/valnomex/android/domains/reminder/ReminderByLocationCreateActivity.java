/*
 * Shows an overlay for a reminder created by location: onCreate sets up the layout and cancel
 * button, and when the response arrives markLoaded reads its message into the title.
 */
package com.valnomex.android.domains.reminder;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.reminders.ReminderByLocationOutput;

public class ReminderByLocationCreateActivity extends OverlayActivity {
    private TextView titleView;
    private ReminderByLocationOutput output;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminders_by_location_create);
        titleView = (TextView) findViewById(R.id.reminders_by_location_create_title);

        // Cancel only finishes the overlay; nothing is saved.
        Button cancelButton = (Button) findViewById(R.id.reminders_by_location_create_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    protected final void markLoaded() {
        super.markLoaded();

        // The response field comes from OverlayActivity and the parsed output is kept in a field;
        // a null message leaves the layout's own title text.
        output = JsonUtils.extractPlatformResponse(response, ReminderByLocationOutput.class);
        String message = output.getMessage();
        if (message != null) {
            titleView.setText(message);
        }
    }
}
