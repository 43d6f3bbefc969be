/*
 * Holds a recognised Intent with its slot name-to-value map; the constructor stores the given map
 * reference directly rather than copying it.
 */
package org.valnomex.chitchat;

import java.util.Map;

import org.valnomex.understanding.template.intent.Intent;

public final class ParsedIntent {

    public final Intent intent;

    public final Map<String, String> slots;

    public ParsedIntent(Intent intent, Map<String, String> slots) {
        this.intent = intent;
        this.slots = slots;
    }
}
