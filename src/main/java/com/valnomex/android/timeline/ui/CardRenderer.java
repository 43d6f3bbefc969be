/*
 * Rendering contract returned by TimelineItem.createDetailView. It supplies a card's view for a
 * given style, its icon, priority, time, background alpha and whether it can collapse.
 */
package com.valnomex.android.timeline.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.joda.time.LocalTime;

public interface CardRenderer {

    int getIconResId();

    int getPriority(Context context);

    View createView(Activity activity, CardStyle cardStyle);

    LocalTime getDate();

    float getBackgroundAlpha();

    boolean isCollapsible();

}
