/*
 * Shows the deal attached to one business from the current platform response. When created, it
 * asks the hosting single-result activity for the selected index and takes that business and its
 * deals object from the parsed business list. Building the view then loads the business image,
 * fills the title, regular price, discount, savings and end date, and points the buy-now control
 * at the deal URL.
 */
package com.valnomex.android.domains.places;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.OpenLinkOnClickListener;
import com.valnomex.android.view.CustomTypefaceTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.places.PlacesDeals;

public class PlacesDealsFragment extends DomainFragment {

    /**
     * Taken from the parsed response's business list at itemIndex during onCreate, and read again
     * in onCreateView.
     */
    private PlacesBusiness business;
    private PlacesDeals deals;
    private int itemIndex = 0;
    private ImageLoader imageLoader;
    private PlacesSingleResultActivity singleResultActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = ImageLoader.getInstance(getActivity());
        // The hosting activity must be a PlacesSingleResultActivity, or this cast throws a
        // ClassCastException.
        singleResultActivity = (PlacesSingleResultActivity) getActivity();
        itemIndex = singleResultActivity.getItemIndex();
        // This assumes the response parses to a non-null output whose business list has an entry
        // at itemIndex.
        business = JsonUtils.extractPlatformResponse(getResponse(), GetBusinessListOutput.class).listOfBusinesses.get(itemIndex);
        deals = business.deals;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.places_deals, null);

        CustomTypefaceTextView buynow = (CustomTypefaceTextView) view.findViewById(R.id.places_deals_buy_now);

        // When no loader is available, the image view keeps whatever the layout gives it.
        if (imageLoader != null) {
            imageLoader.display(this.business.imageUrl, (ImageView) view.findViewById(R.id.places_deals_image));
        }

        buynow.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.restaurants_deal, 0, 0);
        buynow.setBackgroundResource(R.drawable.restaurants_direction_box);
        buynow.setTextColor(this.getResources().getColor(R.color.restaurants_category_text));


        ((CustomTypefaceTextView)view.findViewById(R.id.places_deals_title)).setText(this.deals.title);
        ((CustomTypefaceTextView)view.findViewById(R.id.places_deals_reg_price)).setText(this.deals.formattedOriginalPrice);
        // The discount is a percentage of the original price. For example, a price of 1500 against
        // an original of 3000 gives (1 - 0.5) * 100 = 50, which is shown as "50%".
        double discount = (1.0f - (deals.price.doubleValue() / deals.originalPrice.doubleValue())) * 100.0f;
        ((CustomTypefaceTextView)view.findViewById(R.id.places_deals_discount)).setText(String.format("%.0f%%", discount));
        ((CustomTypefaceTextView)view.findViewById(R.id.places_deals_savings)).setText(String.format("$%.2f", (this.deals.originalPrice.doubleValue() - this.deals.price.doubleValue()) / 100.0));

        // A timeEnd of zero means no end date, so both the date and its label are hidden. Any
        // other value is read as seconds and multiplied by 1000 to get the milliseconds that Date
        // expects.
        if(business.deals.timeEnd == 0) {
            view.findViewById(R.id.places_deals_deal_ends).setVisibility(android.view.View.GONE);
            view.findViewById(R.id.places_deals_deal_ends_text).setVisibility(android.view.View.GONE);
        } else {
            ((CustomTypefaceTextView) view.findViewById(R.id.places_deals_deal_ends)).setText(new SimpleDateFormat("MMM d").format(new Date(1000 * business.deals.timeEnd)));
        }

        buynow.setOnClickListener(
                new OpenLinkOnClickListener(getActivity(), this.deals.url)
        );

        return view;

    }
}
