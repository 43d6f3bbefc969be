/*
 * Lists the reviews of the product shown by the hosting ShoppingProductActivity, one
 * shopping_reviews_cell per review. Each cell has a title, an optional date, an optional star
 * rating and score, and the comment text. Selections are recorded by position and review title;
 * tapping a review does nothing further.
 */
package com.valnomex.android.domains.shopping;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.view.BaseListFragment;

import java.util.List;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.analytics.list.ShoppingReviewListSelection;
import org.valnomex.service.shopping.Review;

public class ShoppingReviewsAdapter extends BaseListFragment {
   protected static final String TAG = ShoppingReviewsAdapter.class.getSimpleName();

   @Override
   protected final ListSelection createSelection(Object item, int position) {
      Review review = (Review)item;
      return new ShoppingReviewListSelection(position, review.getTitle());
   }

   @Override
   public final void onItemSelected(int position, Object item) {
   }

   @Override
   public final void bindView(View view, Object item, int position) {
      // Title and comment text are set for every row; only the date and score parts are optional.
      Review review = (Review)item;
      ((TextView)view.findViewById(R.id.shopping_reviews_cell_title)).setText(review.getTitle());
      TextView dateView = (TextView)view.findViewById(R.id.shopping_reviews_cell_date);
      // The date row collapses with GONE when the review has no date.
      if(review.getReviewDate() != null) {
         String date = DateTimeFormats.formatDefaultDate(review.getReviewDate());
         dateView.setVisibility(View.VISIBLE);
         dateView.setText(date);
      } else {
         dateView.setVisibility(View.GONE);
      }

      if(review.getOverallRating() != null) {
         // Worked case: an overall rating of 0.8 sets 4.0 stars and the score text "4.0"; a null
         // rating hides the whole score layout.
         RatingBar ratingBar = (RatingBar)view.findViewById(R.id.shopping_reviews_cell_stars);
         // Rating is a fraction of five stars
         ratingBar.setRating(review.getOverallRating().floatValue() * 5.0F);
         ((TextView)view.findViewById(R.id.shopping_reviews_cell_score)).setText(String.format("%.1f", Double.valueOf(review.getOverallRating().doubleValue() * 5.0D)));
         view.findViewById(R.id.shopping_reviews_cell_score_layout).setVisibility(View.VISIBLE);
      } else {
         view.findViewById(R.id.shopping_reviews_cell_score_layout).setVisibility(View.GONE);
      }

      ((TextView)view.findViewById(R.id.shopping_reviews_cell_description)).setText(review.getComments());
   }

   @Override
   public final int getLayoutResource() {
      return R.layout.shopping_reviews_cell;
   }

   @Override
   public final List<Review> getItems() {
      // Casts the host to ShoppingProductActivity, so this fragment only works inside that
      // activity; the list is the current item's reviews.
      return ((ShoppingProductActivity)this.activity).getCurrentItem().getReviews();
   }
}
