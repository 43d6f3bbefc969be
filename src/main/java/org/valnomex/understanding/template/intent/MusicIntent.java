/*
 * Five Intent constants for music playback control; none passes keywords, so each holds an empty
 * private keyword list.
 */
package org.valnomex.understanding.template.intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum MusicIntent implements Intent {

    MUSIC_SONG,

    MUSIC_PAUSE,

    MUSIC_RESUME,

    MUSIC_STOP,

    MUSIC_NEXT;

    private final List<String> keywords;

    MusicIntent(String... keywords) {
        this.keywords = new ArrayList<String>(Arrays.asList(keywords));
    }
}
