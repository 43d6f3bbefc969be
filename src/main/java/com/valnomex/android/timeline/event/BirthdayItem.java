/*
 * Wraps a birthday model as a timeline item that is also its own single occurrence, timed by the
 * birthday's time. Because getOccurrence returns this, the inherited occurrencesBetween yields the
 * item only when that time lies in the queried range.
 */
package com.valnomex.android.timeline.event;

import android.content.Context;

import com.valnomex.android.domains.social.facebook.BirthdayModelObject;
import com.valnomex.android.domains.social.facebook.BirthdayTimelineItem;
import com.valnomex.android.domains.social.facebook.FacebookLauncher;
import com.valnomex.android.timeline.storage.TimelineRecord;
import com.valnomex.android.timeline.ui.CardRenderer;

public final class BirthdayItem extends TimelineItem implements Occurrence {
    private BirthdayModelObject birthday;

    @Override
    public final Object getModel() {
        return this.birthday;
    }

    BirthdayItem(String serializedFb, BirthdayModelObject bo) {
        super(serializedFb);
        this.birthday = bo;
    }

    @Override
    public final TimelineRecord toCard() {
        // Uses the full name where alarm and reminder cards use their message, and passes the
        // birthday time.
        return new TimelineRecord(toString(), this.birthday.getTime(), this.birthday.getFullName(), this.birthday.getEventId(), true);
    }

    @Override
    public final String getEventId() {
        return this.birthday.getEventId();
    }

    @Override
    public final void openEditor(Context context, boolean comeFromCalendar) {
        // Birthdays are not edited here: this opens the person's profile by user id, and
        // isEditable reports false.
        FacebookLauncher.openProfile(context, this.birthday.getUserId());
    }

    @Override
    public final Occurrence getOccurrence() {
        return this;
    }

    @Override
    public final CardRenderer createDetailView() {
        return new BirthdayTimelineItem(this.birthday);
    }

    @Override
    public final TimelineItem getItem() {
        return this;
    }

    @Override
    public final long getTime() {
        return this.birthday.getTime();
    }

    @Override
    public final boolean hasTime() {
        return true;
    }

    @Override
    public final boolean isEditable() {
        return false;
    }
}
