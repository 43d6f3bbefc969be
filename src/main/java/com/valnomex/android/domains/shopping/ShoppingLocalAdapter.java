/*
 * Lists local businesses from the places part of the current response inside the shopping results,
 * using the places list cell layout. Items come from ShoppingResultsActivity.extractPlacesOutput,
 * and each row is filled from a PlacesBusiness. Tapping a row opens the single-business screen
 * with the places output as its platform response, and a footer with a provider logo is appended.
 * Selections are reported as places list selections carrying id, name, rating and GPS data.
 */
package com.valnomex.android.domains.shopping;

import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.places.PlacesGpsUtils;
import com.valnomex.android.domains.places.RatingUtils;
import com.valnomex.android.domains.places.business.BusinessSingleResultActivity;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.utils.UnitsManager;
import com.valnomex.android.view.BaseListFragment;

import java.util.Collections;
import java.util.List;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.analytics.list.PlacesListSeletion;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.runtime.common.ValnomexResponse;

public class ShoppingLocalAdapter extends BaseListFragment {
   @Override
   protected final ListSelection createSelection(Object item, int position) {
      // Builds the analytics record for a tapped row from its position and the business's id,
      // name, rating and location converted to GPS data.
      PlacesBusiness business = (PlacesBusiness)item;
      return new PlacesListSeletion(position, business.getId(), business.getName(), business.getRating(), PlacesGpsUtils.toGpsData(business));
   }

   @Override
   public final void onItemSelected(int position, Object item) {
      // Copies the current response and swaps in its places output, so the business screen
      // receives a places response. The row position is passed as EXTRA_ITEM_ID and matches the
      // index in the getListOfBusinesses list that getItems returns.
      ValnomexResponse response = new ValnomexResponse(this.getResponse());
      response.withPlatformResponse(ShoppingResultsActivity.extractPlacesOutput(this.getResponse()));
      Intent intent = DomainActionHandler.createDomainIntent(BusinessSingleResultActivity.class, this.activity, response);
      intent.putExtra("EXTRA_ITEM_ID", position);
      this.startActivity(intent);
   }

   @Override
   public final void bindView(View view, Object item, int position) {
      PlacesBusiness business = (PlacesBusiness)item;
      ImageView imageView = (ImageView)view.findViewById(R.id.places_list_image);
      TextView nameView = (TextView)view.findViewById(R.id.places_list_name);
      TextView categoryView = (TextView)view.findViewById(R.id.places_list_category);
      TextView addressView = (TextView)view.findViewById(R.id.places_list_address);
      TextView distanceView = (TextView)view.findViewById(R.id.places_list_distance);
      ImageView ratingView = (ImageView)view.findViewById(R.id.places_list_rating_image);
      TextView reviewCountView = (TextView)view.findViewById(R.id.places_list_number_of_reviews);
      ViewGroup reservationLayout = (ViewGroup)view.findViewById(R.id.places_list_reservation_layout);
      // The reservation section is always hidden here. The menu badge starts hidden and is shown
      // below only when menu availability is non-null and true.
      reservationLayout.setVisibility(View.GONE);
      View menuView = view.findViewById(R.id.restaurant_has_menu);
      menuView.setVisibility(View.GONE);
      Resources resources = this.activity.getResources();
      int colorId = R.color.domain_tile_shopping;
      int color = resources.getColor(colorId);
      categoryView.setTextColor(color);
      if(business.getMenuAvailable() != null && business.getMenuAvailable().booleanValue()) {
         menuView.setVisibility(View.VISIBLE);
      }

      ImageLoader imageLoader = ImageLoader.getInstance(this.activity);
      String imageUrl = business.getImageUrl();
      imageLoader.displayWithResource(imageUrl, imageView, R.drawable.shopping_local_placeholder);
      UnitsManager unitsManager = UnitsManager.getInstance(this.activity);
      String distanceFormat = "%s";
      // The business distance is multiplied by 1000 before formatting, e.g. 1.25 becomes 1250.0,
      // with "%s" as the format passed to the units manager.
      Double distance = Double.valueOf(business.getLocation().getDistance().doubleValue() * 1000.0D);
      unitsManager.bindDistance(distanceView, distanceFormat, distance);
      String name = business.getName();
      nameView.setText(name);
      String category = RatingUtils.firstOrEmpty(business.categories);
      categoryView.setText(category);
      // Address parts are joined with newlines so each sits on its own line.
      String address = StringUtils.join(business.getLocation().getAddress(), "\n");
      addressView.setText(address);
      RatingUtils.setRatingImage(ratingView, business.getRating());
      int reviewCount = business.getReviewCount();
      Resources quantityResources = this.activity.getResources();
      int pluralsId = R.plurals.places_reviews_count;
      Integer reviewCountValue = Integer.valueOf(reviewCount);
      Object[] formatArgs = new Object[]{reviewCountValue};
      // The count both picks the plural form and fills its placeholder, so 1 and 12 can render
      // with different wording.
      String reviewCountText = quantityResources.getQuantityString(pluralsId, reviewCount, formatArgs);
      reviewCountView.setText(reviewCountText);
   }

   @Override
   public final int getLayoutResource() {
      return R.layout.places_list_cell;
   }

   @Override
   public final List<PlacesBusiness> getItems() {
      List<PlacesBusiness> businesses;
      // Without places output the error is logged and an empty list is returned, so the fragment
      // shows no rows rather than working with a null list.
      if(ShoppingResultsActivity.extractPlacesOutput(this.getResponse()) == null) {
         String message = "expected places output to be present to show local fragment";
         Log.e(super.TAG, message);
         businesses = Collections.emptyList();
      } else {
         businesses = ShoppingResultsActivity.extractPlacesOutput(this.getResponse()).getListOfBusinesses();
      }

      return businesses;
   }

   @Override
   public final View getFooterView() {
      int layoutId = R.layout.shopping_store_results_footer;
      // Inflated without a parent; the logo is a fixed drawable, not taken from the response.
      View footer = View.inflate(this.activity, layoutId, null);
      ImageView logoView = (ImageView)footer.findViewById(R.id.shopping_store_results_footer_provider_logo);
      int logoId = R.drawable.logo_yelp;
      logoView.setImageResource(logoId);
      return footer;
   }
}
