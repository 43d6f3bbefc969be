/*
 * Single-constant Intent enum; LAUNCH_APP passes no keywords, so its private keyword list is an
 * empty ArrayList.
 */
package org.valnomex.understanding.template.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum AppIntent implements Intent {

    LAUNCH_APP;

    private final List<String> keywords;

    AppIntent(String... keywords) {
        this.keywords = new ArrayList<String>(Arrays.asList(keywords));
    }
}
