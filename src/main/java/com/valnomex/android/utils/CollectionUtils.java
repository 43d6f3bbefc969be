/*
 * Small helpers for collections and varargs: mapping each element through a Transformer,
 * null-tolerant counting, and picking a first element.
 */
package com.valnomex.android.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {

    /**
     * Returns a new list in iteration order; items must be non-null because its size is read
     * first.
     */
    public static <S, T> List<T> transform(Collection<S> items, Transformer<S, T> transformer) {
        ArrayList<T> result = new ArrayList<T>(items.size());
        for (S item : items) {
            result.add(transformer.apply(item));
        }
        return result;
    }

    public static <T> int size(Collection<T> list) {
        return list != null ? list.size() : 0;
    }

    /**
     * Returns null for a null or empty collection, and also when the first element is itself null.
     */
    public static <T> T first(Collection<T> items) {
        if (null != items && items.size() > 0) {
            return items.iterator().next();
        } else {
            return null;
        }
    }

    /**
     * Returns the earliest non-null argument, or null when all are null or none are given.
     */
    public static <T> T firstNonNull(T... items) {
        for (T item : items) {
            if (item != null) {
                return item;
            }
        }
        return null;
    }
}
