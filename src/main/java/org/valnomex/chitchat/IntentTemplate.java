package org.valnomex.chitchat;

import org.valnomex.understanding.template.intent.Intent2;

public final class IntentTemplate {

    public final TemplateMatcher matcher;
    public final Intent2 intent;

    public IntentTemplate(TemplateMatcher matcher, Intent2 intent) {
        // Holds the pair without checking either argument, so a null matcher or intent is only
        // found when it is used.
        this.matcher = matcher;
        this.intent = intent;
    }
}
