/*
 * Intent enum whose constants carry keyword lists: BUSINESSFINDER gets foodType and location,
 * while RESTAURANT_BOOKING passes none and gets an empty list.
 */
package org.valnomex.understanding.template.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum BusinessIntent implements Intent {

    BUSINESSFINDER("foodType", "location"),

    RESTAURANT_BOOKING;

    private final List<String> keywords;

    BusinessIntent(String... keywords) {
        this.keywords = new ArrayList<String>(Arrays.asList(keywords));
    }
}
