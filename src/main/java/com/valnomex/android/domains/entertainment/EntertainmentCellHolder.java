/*
 * Holds the four child views of one results-list cell, so a recycled row can be refilled without
 * looking them up again. The adapter stores each holder as its row view's tag.
 */
package com.valnomex.android.domains.entertainment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;

final class EntertainmentCellHolder {
    public ImageView picture;
    public TextView title;
    public TextView date;
    public TextView location;

    /**
     * v must come from the results-cell layout, or these lookups return null.
     */
    public EntertainmentCellHolder(View v) {
        picture = (ImageView) v.findViewById(R.id.entertainment_results_cell_picture);
        title = (TextView) v.findViewById(R.id.entertainment_results_cell_title);
        date = (TextView) v.findViewById(R.id.entertainment_results_cell_date);
        location = (TextView) v.findViewById(R.id.entertainment_results_cell_location);
    }
}
