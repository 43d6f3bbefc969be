/*
 * Expands a shortened product description in place. On click it hides the more button, shows the
 * full spanned text in the text view and adds a 10dp bottom padding, converted to pixels with the
 * fragment's display metrics.
 */
package com.valnomex.android.domains.shopping;

import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

final class ExpandDescriptionClickListener implements View.OnClickListener {

    /**
     * Used only to reach resources for the dp-to-pixel conversion.
     */
    final ShoppingProductFragment fragment;
    final View moreButton;
    final TextView textView;
    final Spanned fullText;

    ExpandDescriptionClickListener(final ShoppingProductFragment fragment, final View moreButton, final TextView textView, final Spanned fullText) {
        this.fragment = fragment;
        this.moreButton = moreButton;
        this.textView = textView;
        this.fullText = fullText;
    }

    @Override
    public final void onClick(final View view) {
        this.moreButton.setVisibility(View.GONE);
        this.textView.setText(this.fullText);
        // The bottom gap is 10dp, about 20 pixels at density 2.0.
        this.textView.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, this.fragment.getResources().getDisplayMetrics()));
    }
}
