/*
 * Two Intent constants for transit requests; both are built without keywords, so each keeps an
 * empty private keyword list.
 */
package org.valnomex.understanding.template.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum TransitIntent implements Intent {

    TRANSIT_SCHEDULE_FOR_ROUTE_ON_TIME,

    I_AM_LOST;

    private final List<String> keywords;

    TransitIntent(String... keywords) {
        this.keywords = new ArrayList<String>(Arrays.asList(keywords));
    }
}
