/*
 * Builds the dashboard's list of logged requests and responses. It binds a DebugLogAdapter over
 * the shared log and opens a detail dialog for a clicked row. It registers a change listener on
 * the log in onCreateView and removes it in onDestroyView, so the listener lives only as long as
 * the view.
 */
package com.valnomex.android.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;

public class DashboardFragment extends DomainFragment {
    DebugRequestLog log;
    private LogListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.debug_dashboard, null);
        this.log = DebugRequestLog.getInstance();
        ListView list = (ListView) root.findViewById(R.id.debug_dashboard_list);
        DebugLogAdapter adapter = new DebugLogAdapter(this.getActivity());
        // The empty footer is not selectable, and no header is added, so list positions equal log
        // indices, which EntryClickListener relies on.
        list.addFooterView(new View(root.getContext()), null, false);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new EntryClickListener(this));
        this.listener = new LogChangeListener(this, adapter);
        this.log.addListener(this.listener);
        return root;
    }

    @Override
    public final void onDestroyView() {
        this.log.removeListener(this.listener);
        super.onDestroyView();
    }
}
