/*
 * Opens a DetailDialogFragment for the clicked dashboard row, using the list position as the log
 * index.
 */
package com.valnomex.android.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class EntryClickListener implements AdapterView.OnItemClickListener {
    final DashboardFragment fragment;

    EntryClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DebugEntry entry = this.fragment.log.getEntry(position);
        // This matches the adapter's cell title: the label for a request and the response text
        // otherwise.
        String state = entry.isRequest() ? entry.label : entry.response.toString();
        Bundle args = new Bundle();
        // These keys must match the ones DetailDialogFragment reads.
        args.putString("EXTRA_STATE", state);
        args.putString("EXTRA_VALUE", entry.body);
        DetailDialogFragment dialogFragment = new DetailDialogFragment();
        dialogFragment.setArguments(args);
        dialogFragment.show(this.fragment.getActivity().getSupportFragmentManager(), "DEBUG_DASHOARD_DIALOG");
    }
}
