/*
 * Four Intent constants for search requests; each is built without keywords, so its private list
 * starts empty and nothing here adds to it.
 */
package org.valnomex.understanding.template.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum SearchIntent implements Intent {

    SEARCH_GOOGLE,

    SEARCH_BING,

    SEARCH_RECIPES,

    SEARCH_AMAZON;

    private final List<String> keywords;

    SearchIntent(String... keywords) {
        this.keywords = new ArrayList<String>(Arrays.asList(keywords));
    }
}
