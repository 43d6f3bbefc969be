/*
 * Adapts the shared debug log to a ListView. It reads the count and the entries straight from the
 * log, so each refresh shows the log's current contents. Cells are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.valnomex.android.debug;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valnomex.android.R;

public final class DebugLogAdapter extends BaseAdapter {
    private Context context;
    private DebugRequestLog log;

    public DebugLogAdapter(Context context) {
        this.context = context;
        this.log = DebugRequestLog.getInstance();
    }

    @Override
    public final int getCount() {
        return this.log.getEntryCount();
    }

    @Override
    public final Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    private DebugEntry getEntry(int position) {
        return this.log.getEntry(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.debug_dashboard_cell, null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DebugEntry entry = getEntry(position);
        if (entry.isRequest()) {
            holder.stateView.setText(entry.label);
            // The background is set on every bind because a recycled cell may still carry the
            // other entry type's background.
            convertView.setBackgroundResource(R.drawable.debug_dashboard_request_cell_background);
        } else {
            holder.stateView.setText(entry.response.toString());
            convertView.setBackgroundResource(R.drawable.debug_dashboard_response_cell_background);
        }
        String body = entry.body;
        // body must not be null. A body longer than 256 chars keeps its first 252 plus " ...", so
        // a 300-char body is shown as exactly 256 chars.
        if (body.length() > 256) {
            holder.responseView.setText(body.substring(0, 252) + " ...");
        } else {
            holder.responseView.setText(body);
        }
        return convertView;
    }
}
