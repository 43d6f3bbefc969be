/*
 * Builds the detail page for one business picked from a business-list response. onCreate takes the
 * hosting PlacesSingleResultActivity and its item index, decodes the response and selects that
 * business. onCreateView then fills the image, colours, rating, review count, phone, address and
 * reservation section from it. The business and activity fields stay package-private because
 * CreateEventClickListener and DirectionsClickListener read them through the fragment at click
 * time. Colours and placeholder images switch on whether the activity reports a restaurant.
 */
package com.valnomex.android.domains.places;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valnomex.android.R;
import com.valnomex.android.analytics.events.UiClickEvent;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.OpenLinkOnClickListener;
import com.valnomex.android.utils.PhoneCallOnClickListener;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.view.CustomTypefaceTextView;

import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.places.PlacesLocation;

public class PlacesOverviewFragment extends DomainFragment {
    /**
     * The selected entry of the response's business list, set in onCreate and read by the click
     * listeners.
     */
    PlacesBusiness business;

    private int index;
    private ImageLoader imageLoader;
    PlacesSingleResultActivity activity;
    private GetBusinessListOutput output;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.imageLoader = ImageLoader.getInstance(this.getActivity());
        // The fragment must be hosted by PlacesSingleResultActivity, since any other host makes
        // this cast throw ClassCastException.
        this.activity = ((PlacesSingleResultActivity)this.getActivity());
        this.index = this.activity.getItemIndex();
        this.output = JsonUtils.extractPlatformResponse(getResponse(), GetBusinessListOutput.class);
        // The activity's index must lie within listOfBusinesses or get throws
        // IndexOutOfBoundsException. Index 0 shows the first business.
        this.business = this.output.listOfBusinesses.get(this.index);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.places_overview, null);

        ViewGroup reservationsLayout = (ViewGroup)view.findViewById(R.id.places_overview_reservations_layout);
        // Reservations need both platform support and OpenTable-style info on the business;
        // otherwise the whole section is hidden.
        if (this.output.reservationSupport) {
	    if (this.business.otInfo != null) {
		view.findViewById(R.id.places_overview_reservations_super_layout).setVisibility(View.VISIBLE);
		reservationsLayout.setBackgroundResource(R.drawable.restaurants_direction_box);
		// A null party size in the response is passed on as 0.
		reservationsLayout.setOnClickListener(new ReservationClickListener(this.getActivity(), this.business, this.output.dateRange, this.output.timeRange, this.output.numPeople == null ? 0 : this.output.numPeople.intValue()));
	    }
	    else {
		view.findViewById(R.id.places_overview_reservations_super_layout).setVisibility(View.GONE);
	    }
        }
	else {
	    view.findViewById(R.id.places_overview_reservations_super_layout).setVisibility(View.GONE);
	}

	ImageView imageView = (ImageView)view.findViewById(R.id.places_overview_image);
	// Without an image loader the business image URL is ignored and only the placeholder is shown.
	// With one, the loader also receives the placeholder as its resource argument.
	if(this.imageLoader != null) {
	    if(this.activity.isRestaurant()) {
		this.imageLoader.displayWithResource(this.business.imageUrl, imageView, R.drawable.restaurants_placeholder);
	    }
	    else {
		this.imageLoader.displayWithResource(this.business.imageUrl, imageView, R.drawable.business_placeholder);
	    }
	}
	else {
	    if(this.activity.isRestaurant()) {
		imageView.setImageResource(R.drawable.restaurants_placeholder);
	    }
	    else {
		imageView.setImageResource(R.drawable.business_placeholder);
	    }
	}

	if(this.activity.isRestaurant()) {
	    view.findViewById(R.id.places_overview_logo_layout).setBackgroundResource(R.color.domain_tile_restaurants);
	    view.findViewById(R.id.places_overview_main_layout).setBackgroundResource(R.color.domain_tile_restaurants);
	    view.findViewById(R.id.places_overview_main_main_layout).setBackgroundResource(R.color.domain_tile_restaurants);
	}
	else {
	    view.findViewById(R.id.places_overview_logo_layout).setBackgroundResource(R.color.domain_tile_businesses);
	    view.findViewById(R.id.places_overview_main_layout).setBackgroundResource(R.color.domain_tile_businesses);
	    view.findViewById(R.id.places_overview_main_main_layout).setBackgroundResource(R.color.domain_tile_businesses);
	}

        // After the rating image, the review count is formatted with %d, so 12 shows as "12
        // REVIEWS". The street lines are joined with newlines, unlike the spaces used for the
        // calendar event, and location is dereferenced here with no null check.
        RatingUtils.setRatingImage((ImageView)view.findViewById(R.id.places_overview_rating_image), this.business.rating);

        ((CustomTypefaceTextView)view.findViewById(R.id.places_overview_number_of_reviews)).setText(String.format("%d REVIEWS", new Object[] { this.business.reviewCount }));
        ((CustomTypefaceTextView)view.findViewById(R.id.places_overview_phone_number)).setText(this.business.displayPhone);
        ((CustomTypefaceTextView)view.findViewById(R.id.places_overview_street_address)).setText(StringUtils.join(this.business.location.getAddress(), "\n"));

        CustomTypefaceTextView cityAndPostalCode = (CustomTypefaceTextView)view.findViewById(R.id.places_overview_city_and_postal_code_address);
        PlacesLocation location = this.business.location;
        // The fields are concatenated directly, so city "Springfield" and postal code "12345" give
        // "Springfield, 12345". A null field prints as "null".
        cityAndPostalCode.setText(location.city + ", " + location.postalCode);

        ((RelativeLayout)view.findViewById(R.id.places_overview_directions)).setOnClickListener(new DirectionsClickListener(this, (byte) 0));

        // anyEmpty receives a one-element array, so the call row is hidden when StringUtils
        // reports the display phone as empty. Otherwise tapping the row dials that number.
        if (!StringUtils.anyEmpty(new String[] { this.business.displayPhone })) {
            ((RelativeLayout)view.findViewById(R.id.places_overview_call_business)).setOnClickListener(new PhoneCallOnClickListener(this.getActivity(), this.business.displayPhone, new UiClickEvent("Restaurants.CallNumber")));
        }
        else {
	    ((RelativeLayout)view.findViewById(R.id.places_overview_call_business)).setVisibility(View.GONE);
        }

        // The listener holds this fragment rather than copies of its fields, so it reads business
        // and activity when clicked.
        view.findViewById(R.id.places_create_event).setOnClickListener(new CreateEventClickListener(this));

        // Without a non-empty mobile URL, the read-more view stays visible but gets no click
        // listener here.
        if ((this.business.getMobileUrl() != null) && (!this.business.getMobileUrl().isEmpty())) {
	    view.findViewById(R.id.places_overview_read_more).setOnClickListener(new OpenLinkOnClickListener(this.activity, this.business.getMobileUrl()));
        }

	return view;
    }
}
