package com.valnomex.android.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Class that manages a single image fetch, and keeps track of all the views
 * that need a reference to this particular bitmap.
 */
final class ImageFetchTask implements Runnable {
    final ImageLoader loader;
    private ArrayList<ImageView> views;
    private boolean failed;
    private Uri uri;

    public ImageFetchTask(ImageLoader loader, Uri uri) {
        this.loader = loader;
        this.views = new ArrayList<ImageView>();
        this.failed = false;
        this.uri = uri;
    }

    /**
     * Associates the given ImageView with this order.
     */
    public final void addView(ImageView view) {
        // Views are ignored once the fetch has failed, so the failed task keeps no references to
        // them.
        if (!this.failed) {
            this.views.add(view);
        }
    }

    @Override
    public final void run() {
        final Bitmap bitmap = this.loader.fetchBitmap(uri);

        // Add to cache regardless of whether views have gone or not
        synchronized (this.loader.pendingTasks) {
            // After a failure the task stays in pendingTasks, so later requests for this uri join
            // it and are dropped without another fetch.
            if (null == bitmap) {
                // Clear outstanding views for garbage collection; no further views are accepted
                this.failed = true;
                this.views.clear();
            } else {
                this.loader.cache.put(uri, bitmap);

                // Notify the views wanting this bitmap.
                for (ImageView view : this.views) {
                    // Each draw is posted to the main thread, since views must not be touched from
                    // this worker thread.
                    this.loader.mainHandler.post(new BitmapDisplayer(this.loader, view, bitmap, this.uri));
                }

                // Stop pending if cache put succeeded
                this.loader.pendingTasks.remove(this.uri);
            }
        }
    }
}
