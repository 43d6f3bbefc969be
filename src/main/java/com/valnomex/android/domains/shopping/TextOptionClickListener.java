/*
 * Handles a tap on a suggestion: its text is copied into the fragment's search box, the
 * suggestions are hidden and the text is submitted as typed input.
 */
package com.valnomex.android.domains.shopping;

import android.view.View;
import android.widget.TextView;

import org.valnomex.service.runtime.common.InputMode;

final class TextOptionClickListener implements View.OnClickListener {
  final ShoppingSearchFragment fragment;

  TextOptionClickListener(ShoppingSearchFragment shoppingSearchFragment) {
    this.fragment = shoppingSearchFragment;
  }

  @Override
  public final void onClick(View view) {
    // The tapped view must be a TextView; any other view fails this cast.
    TextView textView = (TextView) view;
    this.fragment.searchBox.setText(textView.getText());
    this.fragment.setSuggestionsVisible(false);
    this.fragment.submitSearch(textView.getText().toString(), InputMode.TEXT);
  }
}
