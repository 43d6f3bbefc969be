/*
 * Maps numeric ratings to star drawables and picks the first entry of a string list.
 */
package com.valnomex.android.domains.places;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.valnomex.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility methods for rating and stars.
 */
public final class RatingUtils {

    @SuppressLint("UseSparseArrays")
    private static Map<Integer, Integer> RATING_IMAGES = new HashMap<Integer, Integer>();
    static {
        RATING_IMAGES.put(0, R.drawable.yelp_0);
        RATING_IMAGES.put(2, R.drawable.yelp_1);
        RATING_IMAGES.put(3, R.drawable.yelp_1half);
        RATING_IMAGES.put(4, R.drawable.yelp_2);
        RATING_IMAGES.put(5, R.drawable.yelp_2half);
        RATING_IMAGES.put(6, R.drawable.yelp_3);
        RATING_IMAGES.put(7, R.drawable.yelp_3half);
        RATING_IMAGES.put(8, R.drawable.yelp_4);
        RATING_IMAGES.put(9, R.drawable.yelp_4half);
        RATING_IMAGES.put(10, R.drawable.yelp_5);
    }

    public static void setRatingImage(final ImageView image, final Double rating) {
        if (rating != null) {
            // The cast truncates: 3.7 doubles to 7.4 and becomes key 7, the three-and-a-half
            // image. Ratings of 5.5 or more find no key and leave the image as it was.
            final Integer imageId = RATING_IMAGES.get((int) (rating * 2));
            if (imageId != null) {
                image.setImageResource(imageId);
            }
        }
    }

    public static String firstOrEmpty(final List<String> list) {
        // Null and empty lists both give an empty string.
        return list == null || list.size() == 0 ? "" : list.get(0);
    }
}
