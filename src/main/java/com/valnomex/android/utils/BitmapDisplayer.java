package com.valnomex.android.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Class that sets a bitmap on an imageview if it is still bound to the image uri. 
 */
final class BitmapDisplayer implements Runnable {
    final ImageLoader loader;
    ImageView view;
    Bitmap bitmap;
    Uri uri;

    public BitmapDisplayer(ImageLoader loader, ImageView view, Bitmap bitmap, Uri uri) {
        this.loader = loader;
        this.view = view;
        this.bitmap = bitmap;
        this.uri = uri;
    }

    /**
     * The lock is taken so the binding cannot change between the check and the draw.
     */
    public final void run() {
        synchronized (loader.viewUris) {
            // Only set if the view is still bound to the image we just loaded
            final Uri viewUri = loader.viewUris.get(view);
            if (null != viewUri) {
                // When the view was cancelled or rebound to another uri, the bitmap is dropped.
                if (viewUri.equals(uri)) {
                    this.view.setImageBitmap(this.bitmap);
                }
            }
        }
    }
}
