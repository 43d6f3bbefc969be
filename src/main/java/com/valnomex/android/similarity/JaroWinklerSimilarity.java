/*
 * Scores how alike two strings are, from 0 to 1. It finds characters that match within a window,
 * counts those that are out of order, and combines these into the Jaro score dj. It then raises dj
 * using the length of the shared leading run.
 */
package com.valnomex.android.similarity;

public final class JaroWinklerSimilarity {
    private static JaroWinklerSimilarity instance = new JaroWinklerSimilarity();

    public static JaroWinklerSimilarity getInstance() {
        return instance;
    }

    private JaroWinklerSimilarity() {
    }

    public static double similarity(String s1, String s2) {
        double dj;
        int trans = 0;
        int i = 0;
        int l1 = s1.length();
        int l2 = s2.length();
        int sl = Math.max(l1, l2);
        // Two empty strings score 1. If only one is empty, nothing matches and the prefix is
        // empty, so the score is 0.
        if (sl == 0) {
            dj = 1.0d;
        } else {
            // Matching window
            sl = Math.max(0, (sl / 2) - 1);
            boolean[] m1 = new boolean[l1];
            boolean[] m2 = new boolean[l2];
            int matches = 0;
            for (i = 0; i < l1; i++) {
                int end;
                char c1 = s1.charAt(i);
                int start = Math.max(i - sl, 0);
                // end is capped at l2, so s2 is searched from i-sl to i+sl inclusive.
                if (sl + i + 1 < l2) {
                    end = sl + i + 1;
                } else {
                    end = l2;
                }
                for (int j = start; j < end; j++) {
                    // Each char of s2 is matched at most once, taking the first free match in the
                    // window.
                    if (!m2[j] && c1 == s2.charAt(j)) {
                        m1[i] = true;
                        m2[j] = true;
                        matches++;
                        break;
                    }
                }
            }
            if (matches == 0) {
                dj = 0.0d;
            } else {
                // Count matched characters that appear in a different order
                int k = 0;
                for (i = 0; i < l1; i++) {
                    if (m1[i]) {
                        // Pairs the n-th matched char of s1 with the n-th matched char of s2; both
                        // have the same number of marked chars, so k stays in range.
                        while (!m2[k]) {
                            k++;
                        }
                        k++;
                        if (s1.charAt(i) != s2.charAt(k - 1)) {
                            trans++;
                        }
                    }
                }
                // For martha and marhta there are 6 matches and 2 mismatched pairs, so dj = (1 + 1
                // + 5/6)/3 ≈ 0.944.
                dj = (((((double) matches) / ((double) l1)) + (((double) matches) / ((double) l2))) + (((double) (matches - (trans / 2))) / ((double) matches))) / 3.0d;
            }
        }
        // Boost for a common prefix of up to six characters
        int l = 0;
        // At most 6 chars count, so the result is 0.6 + 0.4*dj at most, which keeps it at or below
        // 1; with martha's prefix of 3, 0.944 becomes about 0.961.
        for (l = 0; l < Math.min(6, Math.min(s1.length(), s2.length())) && s1.charAt(l) == s2.charAt(l); l++) {
        }
        return ((0.1d * ((double) l)) * (1.0d - dj)) + dj;
    }
}
