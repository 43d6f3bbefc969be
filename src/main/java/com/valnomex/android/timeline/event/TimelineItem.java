/*
 * Base for all timeline entries: it keeps the entry's stored text, creating it lazily from the
 * model, and derives range queries and time from getOccurrence. AlarmItem and LocationReminderItem
 * have no single occurrence and override occurrencesBetween.
 */
package com.valnomex.android.timeline.event;

import android.content.Context;

import com.valnomex.android.timeline.storage.TimelineRecord;
import com.valnomex.android.timeline.ui.CardRenderer;

import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;

public abstract class TimelineItem {
    private String text;

    public abstract CardRenderer createDetailView();

    public abstract String getEventId();

    public abstract Occurrence getOccurrence();

    public abstract Object getModel();

    public abstract void openEditor(Context context, boolean z);

    public abstract TimelineRecord toCard();

    public TimelineItem(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Null text, as for items built without it, is filled once by serializing getModel and
        // then cached; this needs a non-null model, since serialize reads its class.
        if (this.text == null) {
            this.text = TimelineItemFactory.serialize(getModel());
        }
        return this.text;
    }

    public List<Occurrence> occurrencesBetween(long startDate, long endDate) {
        Occurrence occ = getOccurrence();
        // Both bounds are inclusive; no occurrence gives an empty list.
        if (occ == null || occ.getTime() < startDate || occ.getTime() > endDate) {
            return Collections.emptyList();
        }
        return Collections.singletonList(occ);
    }

    public final Long getTimeMillis() {
        Occurrence occ = getOccurrence();
        return occ != null ? Long.valueOf(occ.getTime()) : null;
    }

    public CardRenderer createViewForDate(LocalDate day) {
        return createDetailView();
    }

    public boolean isVisible(Context context) {
        return true;
    }

    public String getType() {
        return null;
    }
}
