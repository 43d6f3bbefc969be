/*
 * Two Intent constants for social actions; neither passes keywords, so each holds an empty private
 * keyword list.
 */
package org.valnomex.understanding.template.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum SocialIntent implements Intent {

    FACEBOOK_NEWSFEED,

    FOURSQUARE_CHECKIN;

    private final List<String> keywords;

    SocialIntent(String... keywords) {
        this.keywords = new ArrayList<String>(Arrays.asList(keywords));
    }
}
