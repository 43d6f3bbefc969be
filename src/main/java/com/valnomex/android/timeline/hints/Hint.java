package com.valnomex.android.timeline.hints;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.timeline.event.Occurrence;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.storage.TimelineRecord;
import com.valnomex.android.timeline.ui.CardRenderer;
import com.valnomex.android.timeline.ui.CardStyle;

import org.joda.time.LocalTime;

public class Hint extends TimelineItem implements Occurrence, CardRenderer {
    
    /**
     * These are resource ids, and 0 means unset; createView then leaves the layout's own text or
     * icon in place.
     */
    int titleRes;
    int colorRes;
    int titleIconRes;
    boolean line1Visible;
    int line1IconRes;
    int line1TextRes;
    int line2IconRes;
    int line2TextRes;
    Class<? extends Activity> primaryActivity;
    Class<? extends Activity> secondaryActivity;
    
    @Override
    public final Object getModel() {
        return null;
    }
    
    @Override
    public final boolean isCollapsible() {
        return false;
    }
    
    /**
     * A hint cannot become a stored TimelineRecord; any caller that tries gets
     * UnsupportedOperationException.
     */
    @Override
    public final TimelineRecord toCard() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean isEditable() {
        return false;
    }
    
    @Override
    public final void openEditor(Context context, boolean dialog) {
        // nothing
    }
    
    @Override
    public final String getEventId() {
        return null;
    }
    
    @Override
    public final float getBackgroundAlpha() {
        return 1;
    }
    
    @Override
    public final Occurrence getOccurrence() {
        return this;
    }
    
    @Override
    public final int getIconResId() {
        return 0;
    }
    
    @Override
    public final CardRenderer createDetailView() {
        return this;
    }
    
    private int getTitleColor(Context context) {
        return context.getResources().getColor(colorRes);
    }
    
    // title color with reduced alpha
    private int getBackgroundColor(Context context) {
        // The AND clears alpha bits rather than setting alpha to 0x77. An opaque 0xFF3366CC
        // becomes 0x773366CC, but a color with alpha 0x80 ends up with alpha 0x00.
        return getTitleColor(context) & 0x77ffffff;
    }
    
    @Override
    public final View createView(Activity activity, CardStyle style) {
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied here.
        View view = inflater.inflate(R.layout.timeline_hint, null);
        TextView titleTextView = (TextView)view.findViewById(R.id.timeline_hint_title);        
        TextView line1TextView = (TextView)view.findViewById(R.id.timeline_hint_line1);
        View line1BackgroundView = view.findViewById(R.id.timeline_hint_line1_bg);        
        TextView line2TextView = (TextView)view.findViewById(R.id.timeline_hint_line2);
        View line2BackgroundView = view.findViewById(R.id.timeline_hint_line2_bg);
        
        titleTextView.setTextColor(getTitleColor(activity));
        line1BackgroundView.setBackgroundColor(getBackgroundColor(activity));
        line2BackgroundView.setBackgroundColor(getBackgroundColor(activity));
        
        if (titleRes != 0) titleTextView.setText(titleRes);
        if (line1TextRes != 0) line1TextView.setText(line1TextRes);
        if (line2TextRes != 0) line2TextView.setText(line2TextRes);
        if (titleIconRes != 0) titleTextView.setCompoundDrawablesWithIntrinsicBounds(titleIconRes, 0, 0, 0); 
        if (line1IconRes != 0) line1TextView.setCompoundDrawablesWithIntrinsicBounds(line1IconRes, 0, 0, 0); 
        if (line2IconRes != 0) line2TextView.setCompoundDrawablesWithIntrinsicBounds(line2IconRes, 0, 0, 0);
        
        line1BackgroundView.setVisibility(line1Visible ? View.VISIBLE : View.GONE);
        // New listeners are made on each call, each bound to the activity passed in, which they
        // use for the title string and to start the next screen.
        line1TextView.setOnClickListener(new AskClickListener(this, activity));
        line2TextView.setOnClickListener(new CreateClickListener(this, activity));
        
        return view;
    }
    
    /**
     * This method is final, unlike launchSecondaryActivity, which BirthdayHint overrides to add an
     * intent extra.
     */
    protected final void launchPrimaryActivity(Context context) {
        context.startActivity(new Intent(context, primaryActivity));
    }
    
    protected void launchSecondaryActivity(Context context) {
        context.startActivity(new Intent(context, secondaryActivity));
    }
    
    /**
     * The constructor is package-private, so hints are built in this package; the showEmptyView
     * and emptyView arguments fill the line-1 fields.
     */
    Hint(int titleRes, int colorRes, int titleIconRes, boolean showEmptyView, int emptyViewIconRes, int emptyViewTextRes, int line2IconRes, int line2TextRes, Class<? extends Activity> primaryActivity, Class<? extends Activity> secondaryActivity) {
        super(null);
        this.titleRes = titleRes;
        this.colorRes = colorRes;
        this.titleIconRes = titleIconRes;
        this.line1Visible = showEmptyView;
        this.line1IconRes = emptyViewIconRes;
        this.line1TextRes = emptyViewTextRes;
        this.line2IconRes = line2IconRes;
        this.line2TextRes = line2TextRes;
        this.primaryActivity = primaryActivity;
        this.secondaryActivity = secondaryActivity;
    }

    /**
     * Hints carry no date or time: priority 0, a null date, hasTime false and time 0.
     */
    @Override
    public final int getPriority(Context context) {
        return 0;
    }

    @Override
    public final LocalTime getDate() {
        return null;
    }

    @Override
    public final TimelineItem getItem() {
        return this;
    }

    @Override
    public final boolean hasTime() {
        return false;
    }

    @Override
    public final long getTime() {
        return 0;
    }
}
