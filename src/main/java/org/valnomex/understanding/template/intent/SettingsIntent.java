/*
 * Single Intent constant SETTINGS, built without keywords, so its private keyword list is an empty
 * ArrayList.
 */
package org.valnomex.understanding.template.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum SettingsIntent implements Intent {
    SETTINGS;

    private final List<String> keywords;

    SettingsIntent(String... keywords) {
        this.keywords = new ArrayList<String>(Arrays.asList(keywords));
    }
}
