/*
 * Builds the specifications tab for the product shown by the hosting ShoppingProductActivity. Each
 * specification becomes a key/value cell, both rendered from HTML and added to a LinearLayout in
 * list order. A store footer for the activity's provider is added below them.
 */
package com.valnomex.android.domains.shopping;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.valnomex.service.shopping.Specification;

public class ShoppingSpecsFragment extends DomainFragment {
   protected static final String TAG = ShoppingSpecsFragment.class.getSimpleName();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.shopping_specs_fragment, null);
      LinearLayout specsLayout = (LinearLayout)root.findViewById(R.id.shopping_specs_fragment_layout);
      List<Specification> specifications = ((ShoppingProductActivity)this.activity).getCurrentItem().getSpecifications();
      // A product without specifications gets an empty list, so the loop adds no cells and only
      // the footer shows.
      if(specifications == null) {
         specifications = Collections.emptyList();
      }

      Iterator<Specification> iterator = specifications.iterator();

      while(iterator.hasNext()) {
         Specification specification = iterator.next();
         View cell = inflater.inflate(R.layout.shopping_product_specs_cell, null);
         TextView keyView = (TextView)cell.findViewById(R.id.shopping_product_specs_cell_key);
         TextView valueView = (TextView)cell.findViewById(R.id.shopping_product_specs_cell_value);
         // Html.fromHtml turns markup such as <b>Weight</b> into styled text; the name and value
         // are parsed separately.
         CharSequence name = Html.fromHtml(specification.getName());
         keyView.setText(name);
         CharSequence value = Html.fromHtml(specification.getValue());
         valueView.setText(value);
         specsLayout.addView(cell);
      }

      FrameLayout providerLayout = (FrameLayout)root.findViewById(R.id.shopping_specs_fragment_provider_layout);
      // The footer comes from ShoppingUtils with the activity's provider, so it needs the host to
      // be a ShoppingProductActivity, like the item lookup above.
      View footer = ShoppingUtils.createStoreFooter(((ShoppingProductActivity)this.activity).getProvider(), this.activity);
      providerLayout.addView(footer);
      return root;
   }
}
