/*
 * Fills the inherited timeline list fragment with every item CalendarEventHelper.findAllItems
 * returns for the fragment's context.
 */
package com.valnomex.android.domains.alarm;

import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.ui.TimelineListFragment;

import java.util.List;

public class AlarmTimelineFragment extends TimelineListFragment {
    @Override
    protected final List<? extends TimelineItem> getItems() {
        return CalendarEventHelper.findAllItems(context);
    }
}
