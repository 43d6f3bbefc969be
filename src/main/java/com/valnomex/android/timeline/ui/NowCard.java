/*
 * Placeholder timeline entry that marks the current time. It is at once the item, its occurrence
 * and its renderer, returning itself from getOccurrence, getItem and createDetailView. It has no
 * event id, model or editor, and it cannot be turned into a stored record. Its time comes from a
 * timestamp taken at construction and renewed only by refreshTimestamp.
 */
package com.valnomex.android.timeline.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.timeline.event.Occurrence;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.storage.TimelineRecord;
import com.valnomex.android.utils.DateTimeFormats;

import org.joda.time.LocalTime;

public final class NowCard extends TimelineItem implements Occurrence,
    CardRenderer {
  /**
   * Wall-clock milliseconds read by getTime and getDate. A card kept alive keeps its old time
   * until refreshTimestamp is called.
   */
  long timestamp = System.currentTimeMillis();

  public NowCard() {
    super(null);
  }

  public final void refreshTimestamp() {
    timestamp = System.currentTimeMillis();
  }

  @Override
  public final TimelineRecord toCard() {
    // Always throws, so this card can never be converted into a TimelineRecord.
    throw new UnsupportedOperationException();
  }

  @Override
  public final void openEditor(final Context context, final boolean z) {
  }

  @Override
  public final String getEventId() {
    return null;
  }

  @Override
  public final Occurrence getOccurrence() {
    return this;
  }

  @Override
  public final TimelineItem getItem() {
    return this;
  }

  @Override
  public final long getTime() {
    return this.timestamp;
  }

  @Override
  public final boolean hasTime() {
    // Reports no time even though getTime returns the timestamp.
    return false;
  }

  @Override
  public final boolean isEditable() {
    return false;
  }

  @Override
  public final CardRenderer createDetailView() {
    return this;
  }

  @Override
  public final View createView(final Activity activity,
      final CardStyle cardStyle) {
    // The label uses LocalTime.now() at inflate time, not the stored timestamp, so it can differ
    // from getDate. Spaces are stripped from the formatted text; for example, "9:30 AM" becomes
    // "9:30AM".
    final View inflate = View.inflate(activity, R.layout.timeline_now, null);
    ((TextView) inflate.findViewById(R.id.timeline_now_indicator))
        .setText(DateTimeFormats.formatTime(activity, LocalTime.now()).replace(
            " ", ""));
    return inflate;
  }

  @Override
  public final int getPriority(final Context context) {
    return 0;
  }

  @Override
  public final LocalTime getDate() {
    // Joda converts the millisecond timestamp to a time of day in the default time zone.
    return new LocalTime(this.timestamp);
  }

  @Override
  public final int getIconResId() {
    return R.drawable.alarm_time;
  }

  @Override
  public final float getBackgroundAlpha() {
    return 0.66f;
  }

  @Override
  public final boolean isCollapsible() {
    return false;
  }

  @Override
  public final Object getModel() {
      return null;
    }
}
