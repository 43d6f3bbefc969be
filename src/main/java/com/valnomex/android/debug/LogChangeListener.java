/*
 * Passes log changes on to the dashboard list: each onChanged makes the adapter notify its
 * ListView, which then reads the count and rows from the log again.
 */
package com.valnomex.android.debug;

final class LogChangeListener implements LogListener {
    final DashboardFragment fragment;
    final DebugLogAdapter adapter;

    LogChangeListener(DashboardFragment dashboardFragment, DebugLogAdapter debugLogAdapter) {
        this.fragment = dashboardFragment;
        this.adapter = debugLogAdapter;
    }

    @Override
    public final void onChanged() {
        this.adapter.notifyDataSetChanged();
    }
}
