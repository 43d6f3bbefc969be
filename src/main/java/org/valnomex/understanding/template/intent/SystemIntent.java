/*
 * Two Intent constants, BAD and HELP; neither passes keywords, so both hold empty private keyword
 * lists.
 */
package org.valnomex.understanding.template.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum SystemIntent implements Intent {
    BAD,
    HELP;

    private final List<String> keywords;

    SystemIntent(String... keywords) {
        this.keywords = new ArrayList<String>(Arrays.asList(keywords));
    }
}
