/*
 * Inflates the fixed shopping no-results layout; with a null root, the layout's own root layout
 * parameters are not resolved against a container.
 */
package com.valnomex.android.domains.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;

public class ShoppingNoResultsFragment extends DomainFragment {
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    return layoutInflater.inflate(R.layout.shopping_no_results, null);
  }
}
