package org.valnomex.chitchat;

import java.util.Map;

import org.valnomex.understanding.template.intent.Intent2;

public final class ParsedIntent {

    public final Intent2 intent;

    public final Map<String, String> slots;

    /**
     * The slots map is stored as given, not copied.
     */
    public ParsedIntent(Intent2 intent, Map<String, String> slots) {
        this.intent = intent;
        this.slots = slots;
    }
}
