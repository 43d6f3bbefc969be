/*
 * Lists the purchase options for the product shown by the hosting ShoppingProductActivity, one
 * stores cell per option with merchant name, price and a buy button. Tax and shipping fields are
 * always hidden. The buy button gets a BuyButtonClickListener only when the option has a purchase
 * URL. Selections are recorded by position and merchant name, which is null when the option has no
 * merchant.
 */
package com.valnomex.android.domains.shopping;

import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.view.BaseListFragment;

import java.util.List;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.analytics.list.ShoppingStoresListSelection;
import org.valnomex.service.shopping.ItemPurchaseOption;

public class ShoppingStoresAdapter extends BaseListFragment {
   protected static final String TAG = ShoppingStoresAdapter.class.getSimpleName();

   @Override
   protected final ListSelection createSelection(Object item, int position) {
      ItemPurchaseOption option = (ItemPurchaseOption)item;
      String merchantName;
      if(option.getMerchant() != null) {
         merchantName = option.getMerchant().getName();
      } else {
         merchantName = null;
      }

      return new ShoppingStoresListSelection(position, merchantName);
   }

   @Override
   public final void onItemSelected(int position, Object item) {
   }

   @Override
   public final void bindView(View view, Object item, int position) {
      ItemPurchaseOption option = (ItemPurchaseOption)item;
      TextView titleView = (TextView)view.findViewById(R.id.shopping_product_stores_cell_title);
      // The name is shown only when a merchant exists and its name is not empty; INVISIBLE rather
      // than GONE keeps the title's space in the layout.
      if(option.getMerchant() != null && !StringUtils.anyEmpty(new String[]{option.getMerchant().getName()})) {
         titleView.setText(option.getMerchant().getName());
         titleView.setVisibility(View.VISIBLE);
      } else {
         titleView.setVisibility(View.INVISIBLE);
      }

      TextView priceView = (TextView)view.findViewById(R.id.shopping_product_stores_cell_price);
      String priceText = ShoppingUtils.getPriceText(option.getPrice());
      // A null price text also hides the price with INVISIBLE, keeping its space in the layout.
      if(priceText != null) {
         priceView.setText(priceText);
         priceView.setVisibility(View.VISIBLE);
      } else {
         priceView.setVisibility(View.INVISIBLE);
      }

      ((TextView)view.findViewById(R.id.shopping_product_stores_cell_tax)).setVisibility(View.GONE);
      ((TextView)view.findViewById(R.id.shopping_product_stores_cell_shipping)).setVisibility(View.GONE);
      if(option.getPurchaseUrl() != null) {
         // The listener gets this fragment and the option, so each button is bound to its own
         // row's option.
         view.findViewById(R.id.shopping_product_stores_cell_buy_button).setOnClickListener(new BuyButtonClickListener(this, option));
      } else {
         // This clears the row's listener and the buy button's, so a reused row keeps no
         // listener from an earlier option.
         view.setOnClickListener(null);
         view.findViewById(R.id.shopping_product_stores_cell_buy_button).setOnClickListener(null);
      }
   }

   @Override
   public final int getLayoutResource() {
      return R.layout.shopping_product_stores_cell;
   }

   @Override
   public final List<ItemPurchaseOption> getItems() {
      // Items are the current item's purchase options, in the order the item returns them.
      return ((ShoppingProductActivity)this.activity).getCurrentItem().getPurchaseOptions();
   }
}
