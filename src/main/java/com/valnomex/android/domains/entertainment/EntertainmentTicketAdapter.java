/*
 * Adapts a list of tickets to result cells, reusing recycled rows through the tag on each row.
 * Pictures load through a shared image loader. The location line includes the event location only
 * when showLocation is 1.
 */
package com.valnomex.android.domains.entertainment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valnomex.android.R;
import com.valnomex.android.utils.ImageLoader;

import java.util.List;

import org.valnomex.service.entertain.EntertainmentTicket;

public final class EntertainmentTicketAdapter extends BaseAdapter {
    private Context context;
    private List<EntertainmentTicket> tickets;
    /**
     * Only the value 1 appends the event location. Any other value shows the venue alone.
     */
    private int showLocation;
    private ImageLoader imageLoader;

    public EntertainmentTicketAdapter(Context context, List<EntertainmentTicket> tickets,
            int showLocation) {
        this.context = context;
        this.tickets = tickets;
        this.showLocation = showLocation;
        imageLoader = ImageLoader.getInstance(this.context);
    }

    @Override
    public final int getCount() {
        return tickets.size();
    }

    @Override
    public final Object getItem(int position) {
        return getTicket(position);
    }

    public final EntertainmentTicket getTicket(int position) {
        return tickets.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Uses the row position as its id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v;
        EntertainmentCellHolder holder;
        // New rows are inflated and tagged with a holder, and recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            v = View.inflate(context, R.layout.entertainment_results_cell, null);
            holder = new EntertainmentCellHolder(v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (EntertainmentCellHolder) v.getTag();
        }

        EntertainmentTicket ticket = getTicket(position);

        // With no images the picture is cleared, so a recycled row does not keep the previous
        // ticket's picture.
        if (ticket.getImages().size() > 0)
            imageLoader.display(ticket.getImages().get(0), holder.picture);
        else
            holder.picture.setImageDrawable(null);
        holder.title.setText(ticket.getEventName());
        // Date and time are joined with a comma. Likewise, a venue "Hall" with location "Town"
        // gives "Hall, Town" when showLocation is 1.
        holder.date.setText(ticket.getEventDate() + ", " + ticket.getEventTime());
        if (showLocation == 1) {
            holder.location.setText(ticket.getVenue() + ", " + ticket.getEventLocation());
        }
        else {
            holder.location.setText(ticket.getVenue());
        }

        return v;
    }
}
