/*
 * Steps a product image gallery back by one on click. It loads the URL at the new position into
 * the image view through the image loader, passing a placeholder drawable.
 */
package com.valnomex.android.domains.shopping;

import android.view.View;
import android.widget.ImageView;

import com.valnomex.android.R;
import com.valnomex.android.utils.ImageLoader;

import java.util.List;

final class PrevImageClickListener implements View.OnClickListener {

    final ShoppingProductFragment fragment;
    final List urls;
    final ImageLoader imageLoader;
    final ImageView imageView;

    PrevImageClickListener(final ShoppingProductFragment fragment, final List urls, final ImageLoader imageLoader, final ImageView imageView) {
        this.fragment = fragment;
        this.urls = urls;
        this.imageLoader = imageLoader;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(final View view) {
        // Shares the fragment's index with NextImageClickListener; with 3 URLs, 0 becomes -1 and
        // wraps to 2, the last image.
        --this.fragment.imageIndex;
        // Wrap around to the last image
        if (this.fragment.imageIndex < 0) {
            this.fragment.imageIndex = this.urls.size() - 1;
        }

        this.imageLoader.displayWithResource((String) this.urls.get(this.fragment.imageIndex), this.imageView, R.drawable.shopping_placeholder);
    }
}
