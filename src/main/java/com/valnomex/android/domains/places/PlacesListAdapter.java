/*
 * Turns one place search output into list rows, either Google results or business entries. A
 * notice row and a category header may come first, and non-Google lists also end with a logo row.
 * getCount, getItemViewType and getItemId share one layout rule: getItemId subtracts the leading
 * fixed rows to reach a result index. getView inflates by view type and refills result rows on
 * every bind, since recycled cells keep their earlier contents.
 */
package com.valnomex.android.domains.places;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.OpenLinkOnClickListener;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.utils.UnitsManager;
import com.valnomex.android.view.CustomTypefaceTextView;

import java.util.List;

import org.valnomex.service.places.DateRange;
import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.places.GoogleResult;
import org.valnomex.service.places.PlaceProvider;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.places.Review;
import org.valnomex.service.places.TimeRange;

public final class PlacesListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PlacesBusiness> businesses;
    private UnitsManager distanceFormatter;
    /**
     * Date range, time range and party size are used only by the reservation click listener of
     * each reservable business row.
     */
    private DateRange dateRange;
    private TimeRange timeRange;
    private int numPeople;
    /**
     * Set once from the output type; it picks the Google results or listOfBusinesses as the row
     * source and drops the trailing logo row.
     */
    private boolean isGoogle;
    private ImageLoader imageLoader;
    private boolean showsRestaurants;
    private Context context;
    private GetBusinessListOutput output;
    /**
     * Holds the single category filter value, or an empty string when zero or several filters were
     * applied.
     */
    private String categoryName;
    private boolean hideCategoryHeader = false;
    /**
     * True only when the header is not hidden and categoryName is non-empty; getCount caches its
     * result, so a later change to this or hasYelpFooter is not reflected in the row count.
     */
    public boolean hasCategoryHeader = false;
    /**
     * When true, an extra row at position 0 shows the no-reservable-restaurants notice layout;
     * this row is at the top, not the end.
     */
    public boolean hasYelpFooter = false;

    /**
     * -2 marks the count as not yet computed; once set it is returned unchanged, so the output and
     * flags must not change afterwards.
     */
    private int cachedCount = -2;

    public PlacesListAdapter(Context context, LayoutInflater inflater, GetBusinessListOutput output, boolean hideCategoryHeader, boolean showsRestaurants, boolean hasYelpFooter) {
        this.context = context;
        this.inflater = inflater;
        this.showsRestaurants = showsRestaurants;
        dateRange = output.dateRange;
        timeRange = output.timeRange;
        numPeople = output.numPeople != null ? output.numPeople : 0;
        this.output = output;
        businesses = this.output.listOfBusinesses;
        distanceFormatter = UnitsManager.getInstance(context);
        isGoogle = this.output.getType() == PlaceProvider.GOOGLE_PLACES;
        imageLoader = ImageLoader.getInstance(context);
        this.hasYelpFooter = hasYelpFooter;

        // Only a filter with exactly one category names the header; a filter of two categories
        // gives an empty name and therefore no header row.
        if (this.output.categoryFilter != null && this.output.categoryFilter.size() == 1) {
            categoryName = this.output.categoryFilter.get(0);
        } else {
            categoryName = "";
        }

        this.hideCategoryHeader = hideCategoryHeader;

        if (!this.hideCategoryHeader) {
            if (!categoryName.isEmpty()) {
                hasCategoryHeader = true;
            } else {
                hasCategoryHeader = false;
            }
        } else {
            hasCategoryHeader = false;
        }


    }

    @Override
    public final int getCount() {
        if (cachedCount != -2) {
            return cachedCount;
        } else {
            if (isGoogle) {
                cachedCount = output.getGoogleOutput().getResults().size();
            } else {
                cachedCount = businesses.size() + 1;
            }

            // Example: 3 businesses with both the header and the notice row gives 3 + 1 + 1 + 1 =
            // 6 rows: notice at 0, header at 1, businesses at 2 to 4, logo at 5.
            if (hasCategoryHeader) {
                cachedCount++;
            }
            if (hasYelpFooter) {
                cachedCount++;
            }
            return cachedCount;
        }
    }

    @Override
    public final Object getItem(int position) {
        // Fixed rows have no backing object; any other position is mapped to a result index
        // through getItemId.
        if (getItemViewType(position) == 2 || getItemViewType(position) == 1 || getItemViewType(position) == 3) {
            return null;
        } else {
            int idx = (int) getItemId(position);
            return isGoogle ? output.getGoogleOutput().getResults().get(idx) : businesses.get(idx);
        }
    }

    @Override
    public final long getItemId(int position) {
        // Subtracts the number of leading fixed rows: 2 when both header and notice are present, 0
        // when neither is, 1 otherwise; with both present, position 2 maps to index 0.
        return hasCategoryHeader && hasYelpFooter ? position - 2 : !hasCategoryHeader && !hasYelpFooter ? position : position - 1;
    }

    /**
     * Four row types: 0 result, 1 trailing logo, 2 category header, 3 notice; every type returned
     * must stay below this count for view recycling.
     */
    @Override
    public final int getViewTypeCount() { return 4; }

    @Override
    public final int getItemViewType(int position) {
        // Checked first, so on a non-Google list the last position is the logo; with no businesses
        // and no flags, position 0 is the logo.
        if (!isGoogle && position == getCount() - 1) { // Last position (Yelp logo)
            return 1;
        } else {
            // At position 0 the notice takes precedence over the header, which then moves down to
            // position 1.
            if (position == 0) {
                if (hasYelpFooter) {
                    return 3; // No reservable restaurants notice
                } else if (hasCategoryHeader) {
                    return 2; // Category header
                }
            }

            if (position == 1 && hasYelpFooter && hasCategoryHeader) {
                return 2; // Category header
            }

            return 0; // Result (google or yelp)
        }
    }

    @Override
    public final boolean isEnabled(int position) {
        if (getItemViewType(position) == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final View getView(int position, View cell, ViewGroup viewGroup) {
        // Category header
        if (getItemViewType(position) == 2) {
            // The list hands back convert views only of the same view type, so a non-null cell
            // here already has the header layout.
            if (cell == null) {
                cell = inflater.inflate(R.layout.places_result_list_header, viewGroup, false);
            }
            if (hideCategoryHeader) {
                cell.setVisibility(View.GONE);
            } else {
                cell.setVisibility(View.VISIBLE);
                CustomTypefaceTextView category = (CustomTypefaceTextView) cell.findViewById(R.id.places_result_list_header_category);
                category.setText(categoryName);
                cell.findViewById(R.id.places_result_list_header_location).setVisibility(View.GONE);
                if (showsRestaurants) {
                    cell.setBackgroundColor(context.getResources().getColor(R.color.domain_tile_restaurants));
                } else {
                    cell.setBackgroundResource(R.color.domain_tile_businesses);
                }
            }
        } else if (getItemViewType(position) == 3) {
            if (cell == null) {
                cell = inflater.inflate(R.layout.places_result_list_no_reservable_restaurants_found, viewGroup, false);
            }
            // The no reservable restaurants notice
        } else if (getItemViewType(position) == 1) {
            // Text colour and link listener are set only on first inflation; a recycled logo cell
            // keeps them.
            if (cell == null) {
                cell = inflater.inflate(R.layout.yelp_logo, viewGroup, false);
                TextView logoTextView = (TextView) cell.findViewById(R.id.call_yelp_logo_text);
                logoTextView.setTextColor(context.getResources().getColor(R.color.white));
                cell.setOnClickListener(new OpenLinkOnClickListener(context, "http://yelp.com"));
            }
        } else if (getItemViewType(position) == 0) {
            if (cell == null) {
                cell = inflater.inflate(R.layout.places_list_cell, viewGroup, false);
            }

            ImageView image = (ImageView) cell.findViewById(R.id.places_list_image);
            TextView name = (TextView) cell.findViewById(R.id.places_list_name);
            TextView category = (TextView) cell.findViewById(R.id.places_list_category);
            TextView address = (TextView) cell.findViewById(R.id.places_list_address);
            TextView distance = (TextView) cell.findViewById(R.id.places_list_distance);
            ImageView reviewImage = (ImageView) cell.findViewById(R.id.places_list_rating_image);
            RatingBar ratingBar = (RatingBar) cell.findViewById(R.id.places_list_rating_stars);
            TextView reviews = (TextView) cell.findViewById(R.id.places_list_number_of_reviews);
            ViewGroup reservation = (ViewGroup) cell.findViewById(R.id.places_list_reservation_layout);
            // The reservation and menu indicators are hidden on every bind so a recycled cell does
            // not carry them over from an earlier business; the branches below show them again
            // when they apply.
            reservation.setVisibility(View.GONE);
            View menuImage = cell.findViewById(R.id.restaurant_has_menu);
            menuImage.setVisibility(View.GONE);
            if (showsRestaurants) {
                category.setTextColor(context.getResources().getColor(R.color.domain_tile_restaurants));
            } else {
                category.setTextColor(context.getResources().getColor(R.color.domain_tile_businesses));
            }
            int strId;
            if (isGoogle) {
                GoogleResult googResult = (GoogleResult) getItem(position);
                imageLoader.displayWithResource(googResult.iconURL, image, R.drawable.restaurants_placeholder);
                name.setText(googResult.getName());
                String categoryString = StringUtils.join(googResult.getTypes(), ", ");
                category.setText(categoryString);
                address.setText(googResult.getVicinity());

                reviewImage.setVisibility(View.GONE);
                Double rating = googResult.getRating();
                if (rating == null || rating.isNaN()) {
                    ratingBar.setVisibility(View.GONE);
                } else {
                    ratingBar.setRating(rating.floatValue());
                    ratingBar.setVisibility(View.VISIBLE);
                }

                List<Review> ratingList = googResult.getDetail().getReviews();
                // The count comes from the reviews attached to the detail object and is 0 when
                // that list is null; the plural resource picks the wording for that number.
                int googleReviewCount = ratingList == null ? 0 : ratingList.size();
                strId = R.plurals.places_reviews_count;
                reviews.setText(context.getResources().getQuantityString(strId, googleReviewCount, googleReviewCount));
                if (distanceFormatter != null) {
                    // The distance is scaled by 1000 before binding; when no formatter exists,
                    // nothing is written to this view.
                    distanceFormatter.bindDistance(distance, "%s", googResult.getDistance() * 1000);
                }
            } else {
                PlacesBusiness bus = (PlacesBusiness) getItem(position);
                imageLoader.displayWithResource(bus.imageUrl, image, showsRestaurants ? R.drawable.restaurants_placeholder : R.drawable.business_placeholder);
                // getMenuAvailable returns a Boolean, so the null check avoids unboxing null; only
                // true shows the menu indicator.
                if (bus.getMenuAvailable() != null && bus.getMenuAvailable()) {
                    menuImage.setVisibility(View.VISIBLE);
                }
                // Only businesses with reservation info get a visible, clickable reservation area,
                // wired with this search's dates, times and party size.
                if (bus.otInfo != null) {
                    reservation.setVisibility(View.VISIBLE);
                    reservation.setOnClickListener(new ReservationClickListener(context, bus, dateRange, timeRange, numPeople));
                }
                if (distanceFormatter == null) {
                    // Without a formatter the distance is treated as kilometres at 3280.84 feet
                    // each: 0.1 becomes about 328 ft and prints as 328ft; 0.5 becomes about 1640
                    // ft, which is 500 or more, so it prints as 1640.42 / 5280 = 0.3mi.
                    double distanceFeet = bus.getLocation().getDistance() * 3280.84;
                    String distString = distanceFeet < 500 ? String.format("%.0fft", distanceFeet) : String.format("%.1fmi", distanceFeet / 5280);
                    distance.setText(distString);
                } else {
                    distanceFormatter.bindDistance(distance, "%s", bus.getLocation().getDistance() * 1000);
                }
                name.setText(bus.getName());
                category.setText(RatingUtils.firstOrEmpty(bus.categories));
                address.setText(StringUtils.join(bus.getLocation().getAddress(), "\n"));
                RatingUtils.setRatingImage(reviewImage, bus.getRating());
                int numReviews = bus.getReviewCount();
                strId = R.plurals.places_reviews_count;
                reviews.setText(context.getResources().getQuantityString(strId, numReviews, numReviews));
            }
        }

        return cell;
    }
}
