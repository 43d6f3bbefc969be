/*
 * Normalizes a query with the ChitChatRules registry's normalizers, then collects a ParsedIntent
 * for every template whose matcher accepts the result. Two cases are checked: a polite request
 * that reduces to launching an app, and a query no template matches.
 */
package org.valnomex.chitchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.valnomex.understanding.template.intent.AppIntent;
import org.valnomex.understanding.template.normalize.Normalizer;

/**
 * The normalize-and-match path of com.valnomex.android.domains.RequestRouter, run on the shared
 * ChitChatRules registry (RequestRouter itself still waits for the app's analytics and network
 * classes).
 */
public class ChitChatRulesTest {

    /**
     * Setting i to -1 restarts the pass at the first normalizer after the loop's increment. The
     * loop ends only when a full pass through every normalizer leaves the text as it is.
     */
    private static List<ParsedIntent> parse(String query) {
        TemplateRegistry registry = ChitChatRules.INSTANCE.getRegistry();
        String normalized = query;
        for (int i = 0; i < registry.normalizers.size(); i++) {
            String next = registry.normalizers.get(i).normalize(normalized);
            if (!next.equals(normalized)) {
                normalized = next;
                i = -1;
            }
        }
        List<ParsedIntent> parses = new ArrayList<ParsedIntent>();
        for (IntentTemplate template : registry.templates) {
            if (template.matcher.matches(normalized)) {
                // Slots start from the template's fixed values; an extracted group with the same
                // name replaces the fixed one.
                Map<String, String> slots = new HashMap<String, String>(template.matcher.getFixedValues());
                for (String slot : template.matcher.getGroupIndexes().keySet()) {
                    slots.put(slot, template.matcher.extract(normalized, slot));
                }
                parses.add(new ParsedIntent(template.intent, slots));
            }
        }
        // One entry per matching template in registry order, or an empty list when none match.
        return parses;
    }

    @Test
    public void typedQueryIsStrippedAndMatchedToLaunchAppWithItsSlot() {
        List<ParsedIntent> parses = parse("can you please open my camera now");

        assertEquals(1, parses.size());
        assertEquals(AppIntent.LAUNCH_APP, parses.get(0).intent);
        assertEquals("camera", parses.get(0).slots.get("APP"));
    }

    @Test
    public void queryNoTemplateMatchesGivesNoParse() {
        assertTrue(parse("what's the weather in paris").isEmpty());
    }
}
