/*
 * Checks TemplateMatcher on one template where {SONG} and {ARTIST} are slots, while the literal
 * group ( the song)? is optional text that yields no slot.
 */
package org.valnomex.chitchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemplateMatcherTest {

    @Test
    public void placeholdersCaptureTheirSlotsAndLiteralGroupsDoNot() {
        TemplateMatcher matcher = new TemplateMatcher("play( the song)? {SONG} by {ARTIST}");

        // Matching ignores case here, and extraction works on a sentence that omits the optional
        // group.
        assertTrue(matcher.matches("Play the song Yellow Submarine by The Beatles"));
        assertEquals("Yellow Submarine", matcher.extract("play Yellow Submarine by The Beatles", "SONG"));
        assertEquals("The Beatles", matcher.extract("play Yellow Submarine by The Beatles", "ARTIST"));
        assertFalse(matcher.matches("stop the music"));
    }
}
