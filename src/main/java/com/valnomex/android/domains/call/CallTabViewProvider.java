/*
 * Builds the tab header views for the call activity's tabs, one for each entry in the activity's
 * tabIds. Each view is inflated from the tab button layout, labeled with the activity's title for
 * that tab's id and set to a fixed 23sp text size.
 */
package com.valnomex.android.domains.call;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.view.TabProvider;

/**
 * A view provider for tabs.
 */
final class CallTabViewProvider implements TabProvider {
    final MetroViewPagerOverlayActivity activity;
    CallTabViewProvider(MetroViewPagerOverlayActivity metroviewpageroverlayactivity) {
        activity = metroviewpageroverlayactivity;
    }
    CallTabViewProvider(MetroViewPagerOverlayActivity metroviewpageroverlayactivity, byte unused) {
        this(metroviewpageroverlayactivity);
    }
    @Override
    public final int getTabCount() {
        return activity.tabIds.size();
    }
    @Override
    public final View getTabView(int index) {
        // Inflated with no parent, so the layout root's own layout params are not applied until
        // the view is attached.
        TextView tab = (TextView) ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.metro_activity_tab_button, null);
        tab.setText(activity.getTabTitle(activity.tabIds.get(index)));
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        return tab;
    }

}
