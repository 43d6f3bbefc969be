/*
 * List adapter for business rows from one of two places sources, chosen by the constructor used.
 * The rows are either Yelp-style PlacesBusiness entries or Google results. The list always ends
 * with one extra footer row that shows the source's logo. getItemViewType separates item rows from
 * that footer, and the other methods branch on it and on the source. Item rows start a phone call
 * when their call area is tapped.
 */
package com.valnomex.android.domains.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.places.RatingUtils;
import com.valnomex.android.utils.PhoneCallOnClickListener;

import java.util.List;

import org.valnomex.service.places.GooglePlacesOutput;
import org.valnomex.service.places.GoogleResult;
import org.valnomex.service.places.PlacesBusiness;

public final class PlacesListAdapter extends BaseAdapter {

    private List<PlacesBusiness> businesses;
    private List<GoogleResult> googleResults;
    /**
     * Fixed by the constructor. Only the list matching it is set, and the other stays null.
     */
    private PlacesSource source;
    private LayoutInflater inflater;
    Context context;

    public PlacesListAdapter(Context context, LayoutInflater inflater, List<PlacesBusiness> businesses) {
        this.context = context;
        this.businesses = businesses;
        this.inflater = inflater;
        this.source = PlacesSource.YELP;
    }

    public PlacesListAdapter(Context context, LayoutInflater inflater, GooglePlacesOutput businesses) {
        this.context = context;
        // Only the results list of the Google output is kept; the rest of the output is not used.
        this.googleResults = businesses.results;
        this.inflater = inflater;
        this.source = PlacesSource.GOOGLE;
    }

    @Override
    public final int getViewTypeCount() {
        // Type 0 is a business row and type 1 is the logo footer, so recycled views are handed
        // back only for the same type.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions below the list size are businesses. With 3 businesses, positions 0–2 give type
        // 0 and position 3 gives type 1.
        return (
                this.source == PlacesSource.YELP && position < businesses.size()
            || (this.source == PlacesSource.GOOGLE && position < googleResults.size())
                        ) ? 0 : 1;
    }

    @Override
    public final boolean isEnabled(int position) {
        // The logo footer cannot be selected.
        return getItemViewType(position) == 0 ? true : false;
    }

    @Override
    public final int getCount() {
        // Always one more than the list size, to leave room for the footer row.
        return (this.source == PlacesSource.YELP) ?
                businesses.size() + 1 :
                googleResults.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        if (this.source == PlacesSource.YELP && position < businesses.size()) {
            return businesses.get(position);
        }
        else if (this.source == PlacesSource.GOOGLE && position < googleResults.size()) {
            return googleResults.get(position);
        }
        else {
            // The footer position has no item behind it.
            return null;
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (getItemViewType(position) == 1) {
            // A recycled footer view is reused unchanged, because it holds only the logo.
            if (convertView == null)
                if (this.source == PlacesSource.YELP) {
                    convertView = this.inflater.inflate(R.layout.yelp_logo, null);
                }
                else {
                    convertView = this.inflater.inflate(R.layout.google_places_logo, null);
                }
            view = convertView;
        } else {
            if (this.source == PlacesSource.YELP) {
                PlacesBusiness business = (PlacesBusiness) getItem(position);
                if (convertView == null)
                    convertView = this.inflater.inflate(R.layout.call_business_cell, null);
                ((ViewGroup) convertView.findViewById(R.id.call_business_cell_layout_call)).setOnClickListener(new BusinessClickListener(this, position, business));
                ((TextView) convertView.findViewById(R.id.call_business_cell_name)).setText(business.getName());
                ((TextView) convertView.findViewById(R.id.call_business_cell_number)).setText(business.getDisplayPhone());
                ImageView ratingView = (ImageView) convertView.findViewById(R.id.call_business_cell_rating_image);
                RatingUtils.setRatingImage(ratingView, business.getRating());
                ((TextView) convertView.findViewById(R.id.call_business_cell_reviews)).setText(business.reviewCount + (business.reviewCount == 1 ? " REVIEW" : " REVIEWS"));
                // Only the first address line is shown. The field is cleared when there are no
                // lines, so a recycled row keeps no stale street.
                if (business.location.displayAddress == null || business.location.displayAddress.size() == 0) {
                    ((TextView) convertView.findViewById(R.id.call_business_cell_street)).setText("");
                } else {
                    ((TextView) convertView.findViewById(R.id.call_business_cell_street)).setText(business.location.displayAddress.get(0));
                }
                view = convertView;
            } else {
                GoogleResult business = (GoogleResult) getItem(position);
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.call_google_business_cell, null);
                }
                ((ViewGroup) convertView.findViewById(R.id.call_google_business_cell_layout_call)).setOnClickListener(new PhoneCallOnClickListener(this.context, business.detail.phoneNumber));
                ((TextView) convertView.findViewById(R.id.call_google_business_cell_name)).setText(business.name);
                ((TextView) convertView.findViewById(R.id.call_google_business_cell_number)).setText(business.detail.phoneNumber);
                if (business.detail.reviews != null) {
                    ((TextView) convertView.findViewById(R.id.call_google_business_cell_reviews)).setText(business.detail.reviews.size() + (business.detail.reviews.size() == 1 ? " REVIEW" : " REVIEWS"));
                }
                RatingBar ratingBar = (RatingBar) convertView.findViewById(R.id.call_google_business_cell_rating_bar);
                // A missing or NaN rating hides the bar with INVISIBLE, so it keeps its space and
                // rows stay aligned.
                if (business.getRating() == null || business.getRating().isNaN()) {
                    ratingBar.setVisibility(View.INVISIBLE);
                } else {
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setRating(business.getRating().floatValue());
                }
                // A missing vicinity clears the street text for recycled rows.
                if (business.getVicinity() == null) {
                    ((TextView) convertView.findViewById(R.id.call_google_business_cell_street)).setText("");
                } else {
                    ((TextView) convertView.findViewById(R.id.call_google_business_cell_street)).setText(business.getVicinity());
                }
                view = convertView;
            }
        }

        return view;
    }

}
