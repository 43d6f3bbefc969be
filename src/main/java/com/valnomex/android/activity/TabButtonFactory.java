/*
 * Supplies one text button per tab. The count comes from tabIndexes, the same list the pager
 * adapter uses, so buttons and pages line up by position.
 */
package com.valnomex.android.activity;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.view.TabProvider;

final class TabButtonFactory implements TabProvider {
    final MetroActivity activity;

    TabButtonFactory(final MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getTabCount() {
        return this.activity.tabIndexes.size();
    }

    @Override
    public final View getTabView(final int position) {
        // A new view is inflated on every call without a parent, so nothing is reused between
        // calls.
        final TextView textView = (TextView) ((LayoutInflater) this.activity.getSystemService("layout_inflater"))
                .inflate(R.layout.metro_activity_tab_button, null);
        // The label is looked up by the tab index at this position, not by the position itself.
        textView.setText(this.activity.getTabId(this.activity.tabIndexes.get(position).intValue()));
        // On HVGA or WVGA screens the text is set to 23sp. Elsewhere the size from the layout
        // stays.
        if (this.activity.isHvga || this.activity.isWvga) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
        }
        return textView;
    }

}
