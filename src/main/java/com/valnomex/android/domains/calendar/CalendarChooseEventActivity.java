/*
 * Shows calendar events received as serialized timeline items as tappable cards and returns the
 * input-list index of the tapped one. onCreate reads an optional message and the event list, and
 * answers at once for an empty list or, unless told to show it, a single event. Each entry is
 * deserialized, paired with its input position and sorted by time for display. Every card's click
 * listener keeps that original position, so selectEvent reports an index into the caller's list
 * rather than the on-screen order.
 */
package com.valnomex.android.domains.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.timeline.event.CalendarItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.ui.CardRenderer;
import com.valnomex.android.timeline.ui.CardStyle;

import java.util.ArrayList;
import java.util.Collections;

public class CalendarChooseEventActivity extends OverlayActivity {
    private TextView messageText;
    private LinearLayout eventContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_choose_event);
        eventContainer = (LinearLayout) findViewById(R.id.calendar_choose_event_event_container);
        messageText = (TextView) findViewById(R.id.calendar_choose_event_event_message);

        if (getIntent().hasExtra("CalendarChooseEventActivity.EXTRA_MESSAGE")) {
          messageText.setText(getIntent().getStringExtra("CalendarChooseEventActivity.EXTRA_MESSAGE"));
        }

        // Positions in this list are the indexes handed back through selectEvent.
        ArrayList<String> eventsJson = getIntent().getStringArrayListExtra("CalendarChooseEventActivity.EXTRA_EVENTS_ARRAYLIST");
        if (eventsJson.size() == 0) {
            // An empty list is answered with index -1 and RESULT_OK.
            selectEvent(-1);
        } else if ((eventsJson.size() == 1) && !getIntent().getBooleanExtra("CalendarChooseEventActivity.EXTRA_SHOW_IF_ONLY_ONE_EVENT", false)) {
            // A single event is returned at index 0 only when EXTRA_SHOW_IF_ONLY_ONE_EVENT is
            // false; otherwise the single card is shown.
            selectEvent(0);
        }

        // ChooseEventItem keeps each item's input position. Entries that fail to deserialize or
        // are not CalendarItem are dropped, but the others keep their positions: input [a, bad, c]
        // gives items at positions 0 and 2.
        ArrayList<ChooseEventItem> eventList = new ArrayList<ChooseEventItem>();
        for (int position = 0; position < eventsJson.size(); position++) {
            final TimelineItem item = TimelineItemFactory.deserialize(eventsJson.get(position));
            if ((item != null) && (item instanceof CalendarItem)) {
                eventList.add(new ChooseEventItem(this, position, (CalendarItem) item));
            }
        }

        // Only the display order changes; the positions carried by the items stay the same.
        Collections.sort(eventList, new EventTimeComparator(this));
        for (final ChooseEventItem triplet : eventList) {
            final CalendarItem event = triplet.timelineEvent;
            final int position = triplet.position;

            CardRenderer calendarRenderer = event.createDetailView();
            View cardView = calendarRenderer.createView(CalendarChooseEventActivity.this, CardStyle.CARD_BACKGROUND);

            // The listener gets the input position, not the card's place in the sorted list.
            cardView.setOnClickListener(new ChooseEventClickListener(this, position));

            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            // 10 dp turned into pixels for the screen density, e.g. 20 px at density 2.0; used as
            // each card's bottom gap.
            final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, margin);
            cardView.setLayoutParams(params);

            eventContainer.addView(cardView);
        }
    }

    /**
     * Puts the index in the result extra with RESULT_OK and closes the screen; -1 means no event
     * was chosen.
     */
    void selectEvent(int index) {
        Intent intent = new Intent();
        intent.putExtra("CalendarChooseEventActivity.EXTRA_SELECTED_EVENT_INDEX", index);
        setResult(RESULT_OK, intent);
        finish();
    }
}
