/*
 * Resolves a spoken app name to a launch intent and starts that app. canHandle must run before
 * handle, because canHandle stores the intent in a field that handle later starts.
 */
package com.valnomex.android.domains.applaunch;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainHandler;
import com.valnomex.android.utils.AppLauncher;

import org.valnomex.chitchat.ParsedIntent;

public class AppLaunchDomain extends DomainHandler {
    /**
     * Set only by canHandle, and null when no app matched the label.
     */
    private Intent intent;

    @Override
    public final void handle(Context context) {
        try {
            context.startActivity(intent);
        }
        catch (Exception e) {
        }
    }

    @Override
    public final boolean canHandle(Context context, ParsedIntent parsedIntent) {
        String appName = parsedIntent.slots.get("APP");
        // A slot value of exactly "settings" is refused. A missing slot still reaches the lookup
        // as null, because calling equals on the literal does not throw on null.
        if ("settings".equals(appName)) {
            return false;
        }
        else {
            intent = AppLauncher.getLaunchIntentByLabel(appName, context);
            return intent != null;
        }
    }
}
