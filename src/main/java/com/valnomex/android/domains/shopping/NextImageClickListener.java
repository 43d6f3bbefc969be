/*
 * Advances a product image gallery by one on click. It loads the URL at the new position into the
 * image view through the image loader, passing a placeholder drawable.
 */
package com.valnomex.android.domains.shopping;

import android.view.View;
import android.widget.ImageView;

import com.valnomex.android.R;
import com.valnomex.android.utils.ImageLoader;

import java.util.List;

final class NextImageClickListener implements View.OnClickListener {

    final ShoppingProductFragment fragment;
    final List urls;
    final ImageLoader imageLoader;
    final ImageView imageView;

    NextImageClickListener(final ShoppingProductFragment fragment, final List urls, final ImageLoader imageLoader, final ImageView imageView) {
        this.fragment = fragment;
        this.urls = urls;
        this.imageLoader = imageLoader;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(final View view) {
        // The position lives on the fragment, so this listener and PrevImageClickListener move the
        // same index; with 3 URLs, 2 becomes 3 and wraps to 0.
        ++this.fragment.imageIndex;
        // Wrap around to the first image
        if (this.fragment.imageIndex > this.urls.size() - 1) {
            this.fragment.imageIndex = 0;
        }

        this.imageLoader.displayWithResource((String) this.urls.get(this.fragment.imageIndex), this.imageView, R.drawable.shopping_placeholder);
    }
}
