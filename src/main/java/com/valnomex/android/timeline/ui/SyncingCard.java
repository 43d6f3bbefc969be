/*
 * Placeholder timeline entry shown while a sync runs. Like NowCard, it serves as its own item,
 * occurrence and renderer, has no event id, model or editor, and cannot become a stored record. A
 * caller sets a progress fraction with setProgress, which the inflated view shows as a whole
 * percentage. It reports time 0 and a null date.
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

import org.joda.time.LocalTime;

public final class SyncingCard extends TimelineItem implements Occurrence,
    CardRenderer {
  /**
   * Progress as a fraction where 1.0 means 100 percent. At 0 or below, the layout's own message is
   * left unchanged.
   */
  float progress;

  public SyncingCard() {
    super(null);
  }

  @Override
  public final TimelineRecord toCard() {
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
    // There is no real time; 0 is returned, and hasTime reports false.
    return 0;
  }

  @Override
  public final boolean hasTime() {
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
    final View inflate = View
        .inflate(activity, R.layout.timeline_syncing, null);
    // Example: progress 0.427 gives (int) 42.7, which is 42, so the cast truncates rather than
    // rounds. A value above 1 gives more than 100.
    if (this.progress > 0.0f) {
      final int intValue = (int) (100.0f * this.progress);
      final String format = String.format(activity
          .getString(R.string.timeline_syncing_format_string_with_percentage),
          new Object[] { Integer.valueOf(intValue) });
      ((TextView) inflate.findViewById(R.id.timeline_syncing_message))
          .setText(format);
    }
    return inflate;
  }

  @Override
  public final int getPriority(final Context context) {
    return 0;
  }

  @Override
  public final LocalTime getDate() {
    // Callers of getDate must handle null for this card.
    return null;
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

  public final void setProgress(final float f) {
    this.progress = f;
  }

  @Override
  public final Object getModel() {
      return null;
    }
}
