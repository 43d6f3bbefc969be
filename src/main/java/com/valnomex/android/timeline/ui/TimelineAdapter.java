/*
 * Feeds a timeline list for one day with a fixed header row holding the day switcher, one row per
 * Occurrence in insertion order, and a fixed empty footer row. Adapter positions are shifted by
 * one from the events list, so getEvent, getItemViewType and getCount must stay in step. Each
 * event row asks its item for a CardRenderer for the fragment's current date, colours the row from
 * it, and attaches click and long-click listeners that open the editor or offer deletion. The
 * header row's views are handed to the fragment, which binds them.
 */
package com.valnomex.android.timeline.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsActivity;
import com.valnomex.android.timeline.event.Occurrence;
import com.valnomex.android.utils.DateTimeFormats;

import java.util.ArrayList;

public final class TimelineAdapter extends BaseAdapter {
    /**
     * Used for inflating, for rendering cards, and by the row listeners, which read it directly as
     * their context.
     */
    AnalyticsActivity activity;

    /**
     * Occurrences shown between header and footer; index i sits at adapter position i+1.
     */
    private ArrayList<Occurrence> events;

    /**
     * Supplies the date each card is rendered for and receives the header views.
     */
    private TimelineFragment fragment;

    @Override
    public final Object getItem(int position) {
        return getEvent(position);
    }

    public TimelineAdapter(AnalyticsActivity activity, TimelineFragment fragment) {
        this.activity = activity;
        this.events = new ArrayList<Occurrence>();
        this.fragment = fragment;
    }

    @Override
    public final int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, because the list
        // recycles views per type.
        return ViewType.values().length;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the header and getCount()-1 the footer, so with no events the only rows
        // are 0 and 1; with three events, positions 1 to 3 are event rows and 4 is the footer.
        return position == 0 ? ViewType.TOP_DAY_SWITCHER.ordinal() : position == getCount()-1 ? ViewType.BOTTOM_PADDING.ordinal() : ViewType.TIMELINEVENT.ordinal();
    }

    /**
     * Appends without notifying observers, so the list changes on screen only after
     * notifyDataSetChanged is called.
     */
    public final void addEvent(Occurrence event) {
        this.events.add(event);
    }

    public final void clearEvents() {
        events.clear();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final int viewType = getItemViewType(position);

        // The list recycles views per view type, so a non-null convertView already has the layout
        // for viewType and only a missing one is inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    
            if (viewType == ViewType.TOP_DAY_SWITCHER.ordinal())
                convertView = inflater.inflate(R.layout.timeline_top_day_switcher, null);
            
            else if (viewType == ViewType.BOTTOM_PADDING.ordinal()) {
                convertView = inflater.inflate(R.layout.timeline_bottom_space, null);
            }
            
            else if (viewType == ViewType.TIMELINEVENT.ordinal())
                convertView = inflater.inflate(R.layout.timeline_event, null); 
            
            else throw new IllegalArgumentException();
        }

        // Header binding runs on every call, recycled views included, so the fragment holds the
        // views of the row now on screen.
        if (viewType == ViewType.TOP_DAY_SWITCHER.ordinal()) {
            TextView    dayLabel = (TextView)convertView.findViewById(R.id.timeline_top_day_switcher_day_label);
            Button      prevBtn = (Button) convertView.findViewById(R.id.timeline_top_day_switcher_button_prev);
            Button      nextBtn = (Button) convertView.findViewById(R.id.timeline_top_day_switcher_button_next);
            ViewSwitcher switcher = (ViewSwitcher)convertView.findViewById(R.id.timeline_top_day_switcher_label_switcher);
            View backToTodayBtn = convertView.findViewById(R.id.timeline_top_day_switcher_label_back_to_today);
            convertView.findViewById(R.id.timeline_top_day_switcher_label_today);
            fragment.bindViews(dayLabel, prevBtn, nextBtn, switcher, backToTodayBtn);
        }
        else if (viewType == ViewType.BOTTOM_PADDING.ordinal()) {
            
        }
        else if (viewType == ViewType.TIMELINEVENT.ordinal()) {
            // Event rows only occur at positions 1 to events.size(), so getEvent returns a list
            // entry here, not null.
            Occurrence      occurrence = getEvent(position);
            CardRenderer    renderer = occurrence.getItem().createViewForDate(fragment.getCurrentDate());
            View            line = convertView.findViewById(R.id.timeline_event_line);
            View            leftColumn = convertView.findViewById(R.id.timeline_event_left_column);
            ImageView       icon = (ImageView)convertView.findViewById(R.id.timeline_event_icon);
            TextView        time = (TextView)convertView.findViewById(R.id.timeline_event_time);
            TextView        meridiem = (TextView)convertView.findViewById(R.id.timeline_event_am_pm);
            LinearLayout    content = (LinearLayout)convertView.findViewById(R.id.timeline_event_content);

            // Only collapsible cards show the left column; GONE also frees its space.
            if (renderer.isCollapsible()) {
                leftColumn.setVisibility(View.VISIBLE);
            }
            else {
                leftColumn.setVisibility(View.GONE);
            }
            
            // masks the color's alpha channel with the renderer's background alpha
            int color = renderer.getPriority(convertView.getContext()) & ((int)(renderer.getBackgroundAlpha()*255f)<<24 | 0x00FFFFFF);

            line.setBackgroundColor(color);
            time.setTextColor(color);
            meridiem.setTextColor(color);
            content.setBackgroundColor(color);

            // A recycled row still holds the previous card's view, so it is removed before the new
            // one is added.
            content.removeAllViews();
            View contentView = renderer.createView(activity, CardStyle.TIMELINE);

            content.addView(contentView);
            // Listeners are built fresh on each bind, so a recycled row acts on the occurrence it
            // now shows.
            contentView.setOnClickListener(new TimelineClickListener(this, occurrence));
            contentView.setOnLongClickListener(new TimelineLongClickListener(this, occurrence));
            OnClickListener clickondummyCallback = new EmptyClickListener(this);

            // An icon id of 0 clears the image view.
            if (renderer.getIconResId() != 0) {
                icon.setImageResource(renderer.getIconResId());
            }
            else {
                icon.setImageDrawable(null);
            }

            // Uses the same 0..255 scale as the colour mask, e.g. 0.5 gives 127.
            icon.setAlpha((int)(renderer.getBackgroundAlpha()*255f));
            icon.setOnClickListener(clickondummyCallback);

            org.joda.time.LocalTime date = renderer.getDate();
            if(date != null) {
                String timeTxt = DateTimeFormats.formatTime(activity, date);
                // DateTimeFormats.formatTime follows the device's 12/24-hour setting: "9:30 AM"
                // splits into "9:30" and "AM", while "21:30" gives one part and an empty meridiem.
                String[] s = timeTxt.split(" ");
                if(s.length == 2) {
                    time.setText(s[0]);
                    meridiem.setText(s[1]);
                }
                else {
                    time.setText(timeTxt);
                    meridiem.setText("");
                }
            }
            else {
                // Items without a time show blank fields; the text must be reset because the row
                // may be recycled.
                time.setText("");
                meridiem.setText("");
            }
            time.setOnClickListener(clickondummyCallback);
            meridiem.setOnClickListener(clickondummyCallback);
        }
        else throw new IllegalArgumentException();

        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Only event rows whose occurrence has a time are enabled; header and footer never are.
        return (getItemViewType(position) == ViewType.TIMELINEVENT.ordinal() ? getEvent(position).hasTime() : false);
    }

    @Override
    public final int getCount() {
        return (events.size() + 2); // top day switcher + events + bottom padding
    }

    public final Occurrence getEvent(int position) {
        // Returns null for header, footer and out-of-range positions, e.g. 0 or events.size()+1.
        return (0 < position && position <= events.size() ? events.get(position-1) : null);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so an id follows the row slot rather than the occurrence.
        return position;
    }

    public final int indexOfEvent(Occurrence event) {
        // Returns the list index, not the adapter position (add 1 for the row), or -1 when absent.
        return events.indexOf(event);
    }
}
