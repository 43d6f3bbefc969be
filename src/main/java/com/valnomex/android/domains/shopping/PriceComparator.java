/*
 * Sorts shopping items by their effective price in ascending order. The effective price is the
 * sale price when present, otherwise the original price, and items with neither price sort last.
 */
package com.valnomex.android.domains.shopping;

import java.util.Comparator;

import org.valnomex.service.runtime.common.Price;
import org.valnomex.service.shopping.ShoppingItem;

public final class PriceComparator implements Comparator {
  @Override
  public final int compare(Object obj, Object obj2) {
    ShoppingItem shoppingItem = (ShoppingItem) obj;
    ShoppingItem shoppingItem2 = (ShoppingItem) obj2;
    Price salePrice = shoppingItem.getSalePrice() != null ? shoppingItem.getSalePrice() : shoppingItem.getOrigPrice();
    Price salePrice2 = shoppingItem2.getSalePrice() != null ? shoppingItem2.getSalePrice() : shoppingItem2.getOrigPrice();
    // Two missing prices compare equal. A single missing price sorts after any priced item.
    if (!(salePrice == null && salePrice2 == null)) {
      if (salePrice == null && salePrice2 != null) {
        return 1;
      }
      if (salePrice != null && salePrice2 == null) {
        return -1;
      }
      // Gold is compared first and wood only breaks ties, so gold 5 wood 90 sorts before gold 6
      // wood 10.
      if (salePrice.getGold().intValue() > salePrice2.getGold().intValue()) {
        return 1;
      }
      if (salePrice.getGold().intValue() < salePrice2.getGold().intValue()) {
        return -1;
      }
      if (salePrice.getWood().intValue() > salePrice2.getWood().intValue()) {
        return 1;
      }
      if (salePrice.getWood().intValue() < salePrice2.getWood().intValue()) {
        return -1;
      }
    }
    return 0;
  }
}
