/*
 * Caches a dashboard cell's two TextViews so that DebugLogAdapter can fill them on each rebind
 * without looking them up again; it is stored as the cell's tag.
 */
package com.valnomex.android.debug;

import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;

final class ViewHolder {
    final DebugLogAdapter adapter;
    public TextView responseView;
    public TextView stateView;

    public ViewHolder(DebugLogAdapter debugLogAdapter, View view) {
        this.adapter = debugLogAdapter;
        this.stateView = (TextView) view.findViewById(R.id.debug_dashboard_cell_state);
        this.responseView = (TextView) view.findViewById(R.id.debug_dashboard_cell_response);
    }
}
