/*
 * Maps parsed intents to handler classes and creates a new handler on each call through the
 * class's no-argument constructor. A handler is returned only if its canHandle accepts the context
 * and parsed intent; an unmapped intent or a refusal gives null, and a class that cannot be
 * instantiated raises a RuntimeException naming the intent.
 */
package com.valnomex.android.domains;

import android.content.Context;

import com.valnomex.android.domains.applaunch.AppLaunchDomain;
import com.valnomex.android.domains.chat.AsrChatErrorBroadcaster;
import com.valnomex.android.domains.music.MusicLaunchHandler;
import com.valnomex.android.domains.music.MusicNextDomain;
import com.valnomex.android.domains.music.MusicPauseDomain;
import com.valnomex.android.domains.settings.SettingsDomainHandler;

import java.util.HashMap;
import java.util.Map;

import org.valnomex.chitchat.ParsedIntent;
import org.valnomex.understanding.template.intent.AppIntent;
import org.valnomex.understanding.template.intent.Intent;
import org.valnomex.understanding.template.intent.MusicIntent;
import org.valnomex.understanding.template.intent.SettingsIntent;
import org.valnomex.understanding.template.intent.SystemIntent;

public final class DomainHandlerFactory {
    /**
     * Filled once in the static block; intents are the keys, so lookup uses their equals and
     * hashCode.
     */
    private static Map<Intent, Class<? extends DomainHandler>> handlers = new HashMap();

    static {
        handlers.put(SystemIntent.BAD, AsrChatErrorBroadcaster.class);
        handlers.put(AppIntent.LAUNCH_APP, AppLaunchDomain.class);
        handlers.put(MusicIntent.MUSIC_PAUSE, MusicPauseDomain.class);
        handlers.put(MusicIntent.MUSIC_STOP, MusicLaunchHandler.class);
        handlers.put(MusicIntent.MUSIC_NEXT, MusicNextDomain.class);
        handlers.put(SettingsIntent.SETTINGS, SettingsDomainHandler.class);
    }

    public static DomainHandler createHandler(Context context, ParsedIntent parsedIntent) {
        Intent intent = parsedIntent.intent;
        Class<? extends DomainHandler> aClass = handlers.get(intent);
        if (aClass == null) {
            return null;
        }
        try {
            // newInstance needs an accessible no-argument constructor, and each call yields a new
            // instance, so handlers share no state between requests.
            DomainHandler handler = aClass.newInstance();
            if (handler.canHandle(context, parsedIntent)) {
                return handler;
            }
            return null;
        } catch (IllegalAccessException e) {
            // Both reflection failures are wrapped the same way, so callers only see unchecked
            // exceptions.
            throw new RuntimeException("Couldn't instantiate handler for " + intent, e);
        } catch (InstantiationException e2) {
            throw new RuntimeException("Couldn't instantiate handler for " + intent, e2);
        }
    }
}
