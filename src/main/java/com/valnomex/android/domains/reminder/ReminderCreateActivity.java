/*
 * Overlay that previews a reminder built from a server response and lets the user add it at once
 * or refine it in the editor. markLoaded parses the response into a ReminderByTimeOutput, builds
 * the event and its detail card; SaveClickListener reads the event and both buttons, while
 * openEditor hands the parsed request to ReminderEditActivity and closes this overlay.
 */
package com.valnomex.android.domains.reminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.ui.CardStyle;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import org.valnomex.service.reminders.ReminderByTimeOutput;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

public class ReminderCreateActivity extends OverlayActivity {
    protected Button addButton;
    protected LinearLayout eventContainer;
    protected Button editButton;

    /**
     * Built in markLoaded and read by SaveClickListener; null until the response has been loaded.
     */
    ReminderTimeTriggeredEvent event;
    private ReminderByTimeOutput request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminders_create);
        editButton = (Button) findViewById(R.id.reminders_create_edit_button);
        addButton = (Button) findViewById(R.id.reminders_create_add_button);
        eventContainer = (LinearLayout) findViewById(R.id.reminders_create_event_container);

        editButton.setOnClickListener(new OpenEditClickListener(this));
        addButton.setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Finishes this overlay after starting the editor so only the editor remains; the editor
     * labels its save button for creating because it receives a creation request.
     */
    final void openEditor() {
        Intent intent = new Intent(this, ReminderEditActivity.class);
        intent
            .putExtra("ReminderEditActivity.EXTRA_CREATION_REQUEST", JsonUtils.toJson(request))
            .putExtra("ReminderEditActivity.EXTRA_GO_TO_TIMELINE", true);
        startActivity(intent);

        finish();
    }

    @Override
    protected final void markLoaded() {
        super.markLoaded();

        // The request is kept as well as the event because openEditor() forwards the request, not the
        // built event.
        request = JsonUtils.extractPlatformResponse(response, ReminderByTimeOutput.class);
        event = new ReminderEntry(request).toTriggeredEvent();

        // The detail card is drawn on the domain colour background and added to the container.
        TimeReminderItem item = TimelineItemFactory.createReminderItem(event);
        View eventView = item.createDetailView()
          .createView(this, CardStyle.DOMAIN_COLOR_BACKGROUND);
        eventContainer.addView(eventView);

        // Without a message the reminder has to be completed in the editor.
        if (StringUtils.anyEmpty(event.getReminderMessage())) {
            openEditor();
        }
    }

    @Override
    protected void onPause() {
        InputMethodManager inputManager = (InputMethodManager)
            this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);

        super.onPause();
    }
}
