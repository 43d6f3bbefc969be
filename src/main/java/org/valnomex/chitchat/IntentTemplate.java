/*
 * Pairs a TemplateMatcher with the Intent it yields; both public fields are final and are set once
 * by the constructor.
 */
package org.valnomex.chitchat;

import org.valnomex.understanding.template.intent.Intent;

public final class IntentTemplate {

    public final TemplateMatcher matcher;
    public final Intent intent;

    public IntentTemplate(TemplateMatcher matcher, Intent intent) {
        this.matcher = matcher;
        this.intent = intent;
    }
}
