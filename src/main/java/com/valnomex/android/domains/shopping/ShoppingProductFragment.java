/*
 * Builds the product overview screen for the item and provider held by the host
 * ShoppingProductActivity. It fills title, brand, images, merchant, price, sale, purchase, store
 * count, rating, description and provider footer sections in turn. Any section without data is
 * hidden. Taps are delegated to small listener classes that receive this fragment, and those
 * classes also receive the image list and the truncated and full descriptions.
 */
package com.valnomex.android.domains.shopping;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.networking.PhoneDataSyncService;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.StringUtils;

import java.util.List;

import org.valnomex.service.runtime.common.Currency;
import org.valnomex.service.runtime.common.Price;
import org.valnomex.service.shopping.Provider;
import org.valnomex.service.shopping.ShoppingItem;

public class ShoppingProductFragment extends DomainFragment {
  /**
   * Starts at 0, matching the first image that onCreateView loads; the previous and next image
   * listeners receive this fragment.
   */
  int imageIndex = 0;

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Remains 0 unless the description is long, in which case it becomes 200 and marks the text
    // for truncation.
    int i = 0;
    CharSequence name;
    View inflate = layoutInflater.inflate(R.layout.shopping_product_overview, null);
    // The host activity must be a ShoppingProductActivity; both the provider and the current item
    // come from it.
    Provider provider = ((ShoppingProductActivity) this.activity).getProvider();
    ShoppingItem currentItem = ((ShoppingProductActivity) this.activity).getCurrentItem();
    ((TextView) inflate.findViewById(R.id.shopping_product_overview_title)).setText(Html.fromHtml(currentItem.getName()));
    if (StringUtils.anyEmpty(currentItem.getBrand())) {
      inflate.findViewById(R.id.shopping_product_overview_brand).setVisibility(View.GONE);
    } else {
      ((TextView) inflate.findViewById(R.id.shopping_product_overview_brand)).setText(currentItem.getBrand());
    }
    ImageView imageView = (ImageView) inflate.findViewById(R.id.shopping_product_overview_image);
    View imageView2 = (ImageView) inflate.findViewById(R.id.shopping_product_overview_previous_image);
    View imageView3 = (ImageView) inflate.findViewById(R.id.shopping_product_overview_next_image);
    List imageUrls = currentItem.getImageUrls();
    // Without a usable first URL, the bundled no-image drawable is shown and both arrows are
    // removed entirely.
    if (imageUrls == null || imageUrls.isEmpty() || imageUrls.get(0) == null) {
      imageView.setImageResource(R.drawable.shopping_noimage);
      imageView2.setVisibility(View.GONE);
      imageView3.setVisibility(View.GONE);
    } else {
      ImageLoader instance = ImageLoader.getInstance(this.activity);
      // Only the first URL is loaded here; the placeholder resource is passed to ImageLoader with
      // it.
      instance.displayWithResource((String) imageUrls.get(0), imageView, R.drawable.shopping_placeholder);
      // With a single image, the arrows become INVISIBLE rather than GONE, so they keep their
      // space in the layout.
      if (imageUrls.size() == 1) {
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
      } else {
        // Both arrow listeners share the same URL list, loader and target view, so each arrow
        // changes the one image view.
        imageView2.setOnClickListener(new PrevImageClickListener(this, imageUrls, instance, imageView));
        imageView3.setOnClickListener(new NextImageClickListener(this, imageUrls, instance, imageView));
      }
    }
    // The item's merchant name is preferred. Otherwise a header string is chosen by provider, and
    // an unknown provider yields an empty name, which renders as "Buy now from ".
    if (currentItem.getMerchant() == null || StringUtils.anyEmpty(currentItem.getMerchant().getName())) {
      Resources resources = this.activity.getResources();
      switch (provider) {
        case WALMART:
          name = resources.getString(R.string.shopping_walmart_header);
          break;
        case BESTBUY:
          name = resources.getString(R.string.shopping_best_buy_header);
          break;
        case GOOGLE:
          name = resources.getString(R.string.shopping_google_header);
          break;
        case NEXTAG:
          name = resources.getString(R.string.shopping_nextag_header);
          break;
        default:
          name = "";
          break;
      }
    } else {
      name = currentItem.getMerchant().getName();
    }
    ((TextView) inflate.findViewById(R.id.shopping_product_overview_buy_now_storename)).setText(String.format("Buy now from %s", new Object[]{name}));
    ShoppingUtils.bindPrice((TextView) inflate.findViewById(R.id.shopping_product_overview_buy_now_price), currentItem);
    // The name variable is reused for the country code. The Canada notice is visible only when the
    // code is exactly "ca", and a null code hides it.
    name = PhoneDataSyncService.getCountryCode();
    if (name == null || !name.equals("ca")) {
      inflate.findViewById(R.id.shopping_product_overview_not_available_in_canada_message).setVisibility(View.GONE);
    } else {
      inflate.findViewById(R.id.shopping_product_overview_not_available_in_canada_message).setVisibility(View.VISIBLE);
    }
    // The sale section appears only when both prices have gold and wood values and they differ.
    if (ShoppingUtils.hasSaleDiscount(currentItem)) {
      // Prices lacking a currency get withCurrency(Currency.USD) before they are subtracted and
      // formatted.
      if (currentItem.getOrigPrice().getCurrency() == null) {
        currentItem.getOrigPrice().withCurrency(Currency.USD);
      }
      if (currentItem.getSalePrice().getCurrency() == null) {
        currentItem.getSalePrice().withCurrency(Currency.USD);
      }
      // The savings figure is the original price minus the sale price, displayed beside the
      // regular price.
      Price subtract = currentItem.getOrigPrice().subtract(currentItem.getSalePrice());
      CharSequence priceText = ShoppingUtils.getPriceText(currentItem.getOrigPrice());
      CharSequence priceText2 = ShoppingUtils.getPriceText(subtract);
      ((TextView) inflate.findViewById(R.id.shopping_product_overview_regular_price)).setText(priceText);
      ((TextView) inflate.findViewById(R.id.shopping_product_overview_savings)).setText(priceText2);
      if (currentItem.getSaleEndDate() != null) {
        // Counts whole days from today to the sale end date: an end date three days ahead gives 3,
        // today gives 0, and yesterday gives -1.
        int daysRemaining = org.joda.time.Days.daysBetween(org.joda.time.LocalDate.now(), new org.joda.time.LocalDate(currentItem.getSaleEndDate())).getDays();
        // Zero or more days fills both labels, using plural forms chosen by the count. A sale end
        // date in the past hides the countdown.
        if (daysRemaining >= 0) {
          ((TextView) inflate.findViewById(R.id.shopping_product_overview_sale_ends_in_label)).setText(getResources().getQuantityString(R.plurals.shopping_sale_ends_in, daysRemaining, new Object[]{Integer.valueOf(daysRemaining)}));
          ((TextView) inflate.findViewById(R.id.shopping_product_overview_sale_days_remaining)).setText(getResources().getQuantityString(R.plurals.shopping_sale_days_remaining, daysRemaining, new Object[]{Integer.valueOf(daysRemaining)}));
        } else {
          inflate.findViewById(R.id.shopping_product_overview_sale_days_remaining_layout).setVisibility(View.GONE);
        }
      } else {
        inflate.findViewById(R.id.shopping_product_overview_sale_days_remaining_layout).setVisibility(View.GONE);
      }
    } else {
      inflate.findViewById(R.id.shopping_product_overview_sale_layout).setVisibility(View.GONE);
    }
    String purchaseUrl = currentItem.getPurchaseUrl();
    // Without a purchase URL the buy-now button is hidden, so no click listener is attached.
    if (StringUtils.anyEmpty(purchaseUrl)) {
      inflate.findViewById(R.id.shopping_product_overview_buy_now_button).setVisibility(View.GONE);
    } else {
      inflate.findViewById(R.id.shopping_product_overview_buy_now_button).setOnClickListener(new BuyNowClickListener(this, purchaseUrl));
    }
    // The online stores row shows how many purchase options exist, and tapping it goes to
    // ProductTabClickListener.
    if (currentItem.getPurchaseOptions() == null || currentItem.getPurchaseOptions().isEmpty()) {
      inflate.findViewById(R.id.shopping_product_overview_onlinestores_layout).setVisibility(View.GONE);
    } else {
      int size = currentItem.getPurchaseOptions().size();
      ((TextView) inflate.findViewById(R.id.shopping_product_overview_onlinestores_number)).setText(getResources().getQuantityString(R.plurals.shopping_online_stores_num, size, new Object[]{Integer.valueOf(size)}));
      inflate.findViewById(R.id.shopping_product_overview_onlinestores_layout).setOnClickListener(new ProductTabClickListener(this));
    }
    // Ratings need an average plus a positive review count. The average is multiplied by 5 for
    // both stars and text, so 0.84 with 12 reviews gives 4.2 stars and "4.2 (" plus the plural
    // review string.
    if (currentItem.getAvgRating() == null || currentItem.getNumRatings() == null || currentItem.getNumRatings().intValue() <= 0) {
      inflate.findViewById(R.id.shopping_product_overview_rating_layout).setVisibility(View.GONE);
    } else {
      String quantityString = getResources().getQuantityString(R.plurals.shopping_reviews_num, currentItem.getNumRatings().intValue(), new Object[]{currentItem.getNumRatings()});
      ((RatingBar) inflate.findViewById(R.id.shopping_product_overview_stars)).setRating(((float) currentItem.getAvgRating().doubleValue()) * 5.0f);
      ((TextView) inflate.findViewById(R.id.shopping_product_overview_ratings)).setText(String.format("%.1f (%s)", new Object[]{Double.valueOf(currentItem.getAvgRating().doubleValue() * 5.0d), quantityString}));
    }
    String description = currentItem.getDescription();
    // A description of only whitespace hides the whole description section.
    if (description == null || description.trim().isEmpty()) {
      inflate.findViewById(R.id.shopping_product_overview_description_layout).setVisibility(View.GONE);
    } else {
      TextView textView = (TextView) inflate.findViewById(R.id.shopping_product_overview_description);
      View findViewById = inflate.findViewById(R.id.shopping_product_overview_continue_reading);
      Spanned fromHtml = Html.fromHtml(description);
      // Only text longer than 300 characters is cut: 450 characters show the first 200 plus an
      // ellipsis, while 280 characters are shown whole.
      if (fromHtml.length() > 300) {
        i = 200;
      }
      // Long descriptions are cut short until "continue reading" is tapped.
      if (i != 0) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Appending a range of the Spanned keeps its HTML styling within the first 200 characters.
        spannableStringBuilder.append(fromHtml, 0, 200);
        spannableStringBuilder.append('…');
        textView.setText(spannableStringBuilder);
        // The listener receives the full text so that a tap can replace the truncated version.
        findViewById.setOnClickListener(new ExpandDescriptionClickListener(this, findViewById, textView, fromHtml));
      } else {
        textView.setText(fromHtml);
        findViewById.setVisibility(View.GONE);
      }
    }
    ((FrameLayout) inflate.findViewById(R.id.shopping_product_overview_provider_layout)).addView(ShoppingUtils.createStoreFooter(provider, this.activity));
    return inflate;
  }
}
