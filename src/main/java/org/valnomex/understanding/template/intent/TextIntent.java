/*
 * Single Intent constant TEXT_SEND; it passes no keywords, so its private keyword list is empty.
 */
package org.valnomex.understanding.template.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum TextIntent implements Intent {
    TEXT_SEND;

    private final List<String> keywords;

    TextIntent(String... keywords) {
        this.keywords = new ArrayList<String>(Arrays.asList(keywords));
    }
}
