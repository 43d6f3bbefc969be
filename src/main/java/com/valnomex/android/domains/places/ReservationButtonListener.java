/*
 * Click handler that starts booking by passing its PlacesCreateReservation activity to that
 * class's static bookReservation method.
 */
package com.valnomex.android.domains.places;

import android.view.View;

final class ReservationButtonListener implements View.OnClickListener {

    final PlacesCreateReservation activity;
    
    ReservationButtonListener(final PlacesCreateReservation activity) {

        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        PlacesCreateReservation.bookReservation(activity);
    }

}
