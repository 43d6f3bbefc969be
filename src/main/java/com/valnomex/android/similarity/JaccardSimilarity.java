/*
 * Jaccard similarity of two string sets, computed by a static method.
 */
package com.valnomex.android.similarity;

import java.util.HashSet;
import java.util.Set;

public final class JaccardSimilarity {
    private static JaccardSimilarity instance = new JaccardSimilarity();

    public static JaccardSimilarity getInstance() {
        return instance;
    }

    private JaccardSimilarity() {
    }

    /** Size of the intersection divided by the size of the union. */
    public static double similarity(Set<String> a, Set<String> b) {
        Set<String> set = new HashSet<>();
        set.addAll(a);
        set.addAll(b);
        // The intersection size is |a|+|b|-|union|, so {x,y} and {y,z} give (2+2-3)/3 = 1/3. Two
        // empty sets give 0.0/0.0, which is NaN.
        return ((double) ((a.size() + b.size()) - set.size())) / ((double) set.size());
    }
}
