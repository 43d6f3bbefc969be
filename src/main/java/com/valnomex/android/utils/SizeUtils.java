package com.valnomex.android.utils;

import java.util.Collection;

/**
 * Holds static helpers only; the private constructor stops instances.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /**
     * The number of elements, 0 for a null collection.
     */
    public static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
