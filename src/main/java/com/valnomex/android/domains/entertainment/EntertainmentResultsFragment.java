/*
 * Shows one list of tickets from the response. onCreate picks the local or the expanded list by
 * argument, wraps it in an adapter and, when analytics is enabled, posts a tab-displayed event
 * with the ticket count and the tab title. onCreateView inflates the list, reveals the empty view
 * for zero items and attaches the scroll listener, footer, adapter and item-click listener.
 */
package com.valnomex.android.domains.entertainment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.CollectionUtils;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.view.DomainScrollListener;

import java.util.List;

import org.valnomex.analytics.uidisplayed.EntertainmentTabDisplayed;
import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.EntertainmentTicket;

public class EntertainmentResultsFragment extends DomainFragment {
    /**
     * Package-visible, and created in onCreate, so it exists before onCreateView calls getCount on
     * it.
     */
    EntertainmentTicketAdapter adapter;
    int listType;

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        EntertainmentOutput eo = JsonUtils.extractPlatformResponse(getResponse(), EntertainmentOutput.class);
        // 0 selects the local list and any other value the expanded one. The same value goes to
        // the adapter as its showLocation flag, so only list 1 adds the location after the venue.
        listType = getArguments().getInt("EXTRA_WHICH_LIST");

        List<EntertainmentTicket> tickets;
        if (listType == 0) {
            tickets = eo.getEventOutput().getLocalEntertainment();
        } else {
            tickets = eo.getEventOutput().getExpandedEntertainment();
        }

        adapter = new EntertainmentTicketAdapter(getActivity(), tickets, listType);

        // Analytics
        if (AnalyticsState.isEnabled()) {
            final int num = CollectionUtils.size(tickets);
            // Casts the host to both DomainActivity and MetroActivity, so this fragment must live
            // in an activity that is both.
            AnalyticsService.postEvent((DomainActivity) getActivity(), new EntertainmentTabDisplayed(num, ((MetroActivity) getActivity()).getTabTitle(this)));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.entertainment_results, null);
        // The empty view is shown only when the adapter has zero tickets.
        if (adapter.getCount() == 0) {
            v.findViewById(android.R.id.empty).setVisibility(View.VISIBLE);
        }

        ListView lv = (ListView) v.findViewById(R.id.entertainment_results_list);
        lv.setOnScrollListener(new DomainScrollListener((DomainActivity) getActivity()));
        // Added before setAdapter, which ListView required before API 19. The footer is a blank
        // view that cannot be selected.
        lv.addFooterView(new View(v.getContext()), null, false);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new EntertainmentItemClickListener(this));

        return v;
    }
}
