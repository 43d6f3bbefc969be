/*
 * LRU cache of bitmaps whose capacity is measured in bytes rather than entries.
 */
package com.valnomex.android.utils;

import android.graphics.Bitmap;

final class BitmapLruCache extends android.support.v4.util.LruCache {

    @Override
    protected final int sizeOf(Object key, Object value) {
        // Each entry weighs its bitmap's byte size, so the cacheSize passed in is a byte budget;
        // values must be Bitmaps.
        return ImageLoader.getBitmapSize((Bitmap) value);
    }

    public BitmapLruCache(int cacheSize) {
        super(cacheSize);
    }
}
