/*
 * Builds the overview tab for a single ticket. onCreate picks the ticket from the response using
 * the same list and position arguments the activity reads, and onCreateView fills the layout and
 * wires the click listeners. The three listener classes hold this fragment and read its
 * package-visible ticket field when clicked. For that reason ticket must be set in onCreate before
 * any view exists.
 */
package com.valnomex.android.domains.entertainment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.EntertainmentTicket;

public class EntertainmentDetailsFragment extends DomainFragment {
    EntertainmentTicket ticket;
    private int selectedList;
    private ImageLoader imageLoader;

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);

        // getInt without a default returns 0 for a missing key, so missing arguments pick the
        // first local ticket.
        int selectedEvent = getArguments().getInt("EXTRA_SELECTED_EVENT");

        EntertainmentOutput eo = JsonUtils.extractPlatformResponse(getResponse(), EntertainmentOutput.class);

        selectedList = getArguments().getInt("EXTRA_WHICH_LIST");

        // This mirrors the activity's rule that 0 means the local list and anything else the
        // expanded list. Both must agree, or the tab would show a different ticket than the
        // activity's subtitle.
        if (selectedList == 0) {
            ticket = eo.getEventOutput().getLocalEntertainment().get(selectedEvent);
        } else {
            ticket = eo.getEventOutput().getExpandedEntertainment().get(selectedEvent);
        }

        imageLoader = ImageLoader.getInstance(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.entertainment_details, null);

        // Only the first image is displayed. With no images, the image view keeps whatever the
        // layout gives it.
        if (ticket.getImages().size() > 0) {
            ImageView imageView = (ImageView) v.findViewById(R.id.entertainment_details_image);
            imageLoader.display(ticket.getImages().get(0), imageView);
        }

        // One listener instance serves both the date/time block and the create-event button, so
        // both open the same prefilled calendar editor.
        CreateEventClickListener createEventClickListener = new CreateEventClickListener(this);
        v.findViewById(R.id.entertainment_details_date_time).setOnClickListener(
                createEventClickListener);
        ((TextView) v.findViewById(R.id.entertainment_details_date)).setText(ticket.getEventDate());
        ((TextView) v.findViewById(R.id.entertainment_details_time)).setText(ticket.getEventTime());

        TextView address = (TextView) v.findViewById(R.id.entertainment_details_address);
        address.setText(ticket.getEventLocation());
        address.setOnClickListener(new DirectionsClickListener(this));

        TextView description = (TextView) v.findViewById(R.id.entertainment_details_description);
        // A description that StringUtils.anyEmpty reports as empty hides its view. One of 350
        // characters or more is cut to 347 plus "...", so 400 characters show as 350 and 349
        // characters show whole.
        if (StringUtils.anyEmpty(ticket.getEventDescription())) description.setVisibility(View.GONE);
        else if (ticket.getEventDescription().length() >= 350)
            description.setText(ticket.getEventDescription().substring(0, 347) + "...");
        else
            description.setText(ticket.getEventDescription());

        v.findViewById(R.id.entertainment_details_create_event).setOnClickListener(
                createEventClickListener);
        v.findViewById(R.id.entertainment_details_read_more).setOnClickListener(new MoreInfoClickListener(this));

        return v;
    }
}
