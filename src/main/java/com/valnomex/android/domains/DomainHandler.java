/*
 * Base for local domain handlers: canHandle accepts any intent unless overridden, and handle
 * carries out the action.
 */
package com.valnomex.android.domains;

import android.content.Context;

import org.valnomex.chitchat.ParsedIntent;

public abstract class DomainHandler {
    public boolean canHandle(Context context, ParsedIntent parsedIntent) {
        return true;
    }

    public abstract void handle(Context context);
}
