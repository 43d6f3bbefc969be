/*
 * Single-constant Intent enum; EMAIL_SEND passes no keywords, so its private keyword list is an
 * empty ArrayList.
 */
package org.valnomex.understanding.template.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EmailIntent implements Intent {

    EMAIL_SEND;

    private final List<String> keywords;

    EmailIntent(String... keywords) {
        this.keywords = new ArrayList<String>(Arrays.asList(keywords));
    }
}
