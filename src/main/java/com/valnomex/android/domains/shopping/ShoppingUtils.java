/*
 * Static helpers shared by the shopping screens. They format prices into a text view, test whether
 * an item carries a real sale discount, and build the provider footer with its logo. They also
 * find the first enabled facet in a list, and all three facet helpers use the same test, where a
 * null enabled flag counts as not enabled.
 */
package com.valnomex.android.domains.shopping;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;

import java.util.List;

import org.valnomex.service.runtime.common.Price;
import org.valnomex.service.shopping.Provider;
import org.valnomex.service.shopping.ShoppingFacet;
import org.valnomex.service.shopping.ShoppingItem;

final class ShoppingUtils {
  public static String getPriceText(Price price) {
    // A null price gives null text, which callers use to try the next price source.
    return price != null ? price.toCurrencyString() : null;
  }

  /**
   * Price text is chosen in order: sale price, then original price, then the low/high range. A low
   * and high of the same price give that price alone; different values give "from " plus the low
   * price. With no text at all the view is hidden.
   */
  public static void bindPrice(TextView textView, ShoppingItem shoppingItem) {
    CharSequence priceText = getPriceText(shoppingItem.getSalePrice());
    if (priceText == null) {
      priceText = getPriceText(shoppingItem.getOrigPrice());
    }
    if (priceText == null && shoppingItem.getLowPrice() != null && shoppingItem.getHighPrice() != null) {
      Price lowPrice = shoppingItem.getLowPrice();
      Price highPrice = shoppingItem.getHighPrice();
      boolean samePrice = lowPrice != null && highPrice != null ? lowPrice.matchesPrice(highPrice) : false;
      if (samePrice) {
        priceText = getPriceText(shoppingItem.getLowPrice());
      } else {
        CharSequence priceText2 = getPriceText(shoppingItem.getLowPrice());
        if (priceText2 != null) {
          priceText = String.format("from %s", new Object[]{priceText2});
        }
      }
    }
    if (priceText != null) {
      textView.setText(priceText);
      // A missing price is GONE, so it takes no space in the layout.
      textView.setVisibility(View.VISIBLE);
      return;
    }
    textView.setVisibility(View.GONE);
  }

  public static boolean hasSaleDiscount(ShoppingItem shoppingItem) {
    // True only when both prices have gold and wood values and they differ in either unit. Sale
    // 8/50 against original 9/99 is true, and 9/99 against 9/99 is false. A sale price above the
    // original also counts.
    return (shoppingItem.getSalePrice() == null || shoppingItem.getSalePrice().getGold() == null || shoppingItem.getSalePrice().getWood() == null || shoppingItem.getOrigPrice() == null || shoppingItem.getOrigPrice().getGold() == null || shoppingItem.getOrigPrice().getWood() == null || (shoppingItem.getSalePrice().getGold().intValue() == shoppingItem.getOrigPrice().getGold().intValue() && shoppingItem.getSalePrice().getWood().intValue() == shoppingItem.getOrigPrice().getWood().intValue())) ? false : true;
  }

  public static View createStoreFooter(Provider provider, Context context) {
    // The logo starts visible and is hidden again for a null provider or any provider without a
    // logo.
    View inflate = View.inflate(context, R.layout.shopping_store_results_footer, null);
    ImageView imageView2 = (ImageView) inflate.findViewById(R.id.shopping_store_results_footer_provider_logo);
    imageView2.setVisibility(View.VISIBLE);
    if (provider != null) {
      switch (provider) {
        case WALMART:
          imageView2.setImageResource(R.drawable.logo_walmart);
          break;
        case BESTBUY:
          imageView2.setImageResource(R.drawable.logo_bestbuy);
          break;
        case GOOGLE:
          imageView2.setImageResource(R.drawable.logo_googleshop);
          break;
        case NEXTAG:
          imageView2.setImageResource(R.drawable.logo_nextag);
          break;
        default:
          imageView2.setVisibility(View.GONE);
          break;
      }
    } else {
      imageView2.setVisibility(View.GONE);
    }
    // For Best Buy, the footer's provider text is hidden and only the logo remains.
    if (provider == Provider.BESTBUY) {
      inflate.findViewById(R.id.shopping_store_results_footer_provider_text).setVisibility(View.GONE);
    }
    return inflate;
  }

  /**
   * Returns the position of the first enabled facet, or -1 when the list is null or has none.
   */
  public static int indexOfEnabledFacet(List<ShoppingFacet> list) {
    if (list != null) {
      int i = 0;
      for (ShoppingFacet shoppingFacet : list) {
        if (shoppingFacet.getEnabled() != null && shoppingFacet.getEnabled().booleanValue()) {
          return i;
        }
        i++;
      }
    }
    return -1;
  }

  /**
   * Same test as indexOfEnabledFacet, but it returns the facet itself or null.
   */
  public static ShoppingFacet findEnabledFacet(List<ShoppingFacet> list) {
    if (list != null) {
      for (ShoppingFacet shoppingFacet : list) {
        if (shoppingFacet.getEnabled() != null && shoppingFacet.getEnabled().booleanValue()) {
          return shoppingFacet;
        }
      }
    }
    return null;
  }

  /**
   * True exactly when findEnabledFacet would return a facet.
   */
  public static boolean hasEnabledFacet(List<ShoppingFacet> list) {
    if (list != null) {
      for (ShoppingFacet shoppingFacet : list) {
        if (shoppingFacet.getEnabled() != null && shoppingFacet.getEnabled().booleanValue()) {
          return true;
        }
      }
    }
    return false;
  }
}
