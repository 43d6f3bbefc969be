/*
 * Handles a tap on a row of the entertainment results list by opening the details screen for that
 * position and, when analytics are on, recording which ticket was picked. The listener keeps the
 * owning results fragment and reads its context, response, list type and adapter fresh on each
 * click.
 */
package com.valnomex.android.domains.entertainment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.analytics.list.EntertainmentListSelection;
import org.valnomex.service.entertain.EntertainmentTicket;

final class EntertainmentItemClickListener implements AdapterView.OnItemClickListener {
    final EntertainmentResultsFragment listFragment;

    EntertainmentItemClickListener(EntertainmentResultsFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The details intent carries the fragment's current response along with the tapped
        // position and list type, so the details screen can find the same ticket again inside that
        // response.
        Intent detailsIntent = DomainActionHandler.createDomainIntent(EntertainmentDetailsActivity.class,
                listFragment.getContext(), listFragment.getResponse());
        detailsIntent.putExtra("EXTRA_SELECTED_EVENT", pos);
        detailsIntent.putExtra("EXTRA_WHICH_LIST", listFragment.listType);
        listFragment.startActivity(detailsIntent);

        // pos serves both as the intent extra and as the adapter index, so both must refer to the
        // same row. Timestamp and location may come back null from TicketUtils when the ticket's
        // text fields don't parse.
        EntertainmentTicket ticket = listFragment.adapter.getTicket(pos);
        listFragment.getContext();
        if (AnalyticsState.isEnabled()) {
            listFragment.getDomainActivity().trackEvent(new EntertainmentListSelection(pos,
                    ticket.getId(), ticket.getEventName(),
                    TicketUtils.getTicketTimestamp(ticket), ticket.getEventLocation(),
                    TicketUtils.getTicketLocation(ticket)));
        }
    }
}
