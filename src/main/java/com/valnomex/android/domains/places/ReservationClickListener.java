/*
 * Opens PlacesCreateReservation for one business when clicked, passing the restaurant id from
 * otInfo, the name and the address, plus whichever party size, start date and start time were
 * supplied.
 */
package com.valnomex.android.domains.places;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valnomex.android.utils.StringUtils;

import org.valnomex.service.places.DateRange;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.places.TimeRange;

final class ReservationClickListener implements View.OnClickListener {
    
    private Context context;
    private PlacesBusiness business;
    private DateRange dateRange;
    private TimeRange timeRange;
    private int partySize;

    public ReservationClickListener(final Context context, final PlacesBusiness business, final DateRange dateRange, final TimeRange timeRange, final int partySize) {
        
        this.context = context;
        this.business = business;
        this.dateRange = dateRange;
        this.timeRange = timeRange;
        this.partySize = partySize;
    }

    @Override
    public final void onClick(final View v) {
        
        final Intent intent = new Intent(context, PlacesCreateReservation.class);
        intent.putExtra("PlacesCreateReservation.EXTRA_OPEN_TABLE_ID", business.otInfo.restaurantId);
        intent.putExtra("PlacesCreateReservation.EXTRA_RESTAURANT_NAME", business.name);
        // Address lines are joined with newlines into one string.
        intent.putExtra("PlacesCreateReservation.EXTRA_RESTAURANT_ADDRESS", StringUtils.join(business.getLocation().getAddress(), "\n"));
        // Optional values are put as extras only when present: a party size of 0 or less, or a
        // null range or start value, leaves that extra out.
        if (partySize > 0) {
            intent.putExtra("PlacesCreateReservation.EXTRA_NUMBER_OF_RESERVATIONS", partySize);
        }
        if (dateRange != null && dateRange.startDate != null) {
            intent.putExtra("PlacesCreateReservation.EXTRA_RESERVATION_START_DATE", dateRange.startDate);
        }

        if (timeRange != null && timeRange.startTime != null) {
            intent.putExtra("PlacesCreateReservation.EXTRA_RESERVATION_START_TIME", timeRange.startTime);
        }
        // The context can be any Context, and starting an activity from outside an Activity
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
