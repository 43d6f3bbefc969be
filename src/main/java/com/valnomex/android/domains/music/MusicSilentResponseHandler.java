/*
 * Music action handler with an empty handleAction, so handling a response changes nothing.
 */
package com.valnomex.android.domains.music;

import android.content.Context;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.DomainActionHandler;

public final class MusicSilentResponseHandler extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
    }
}
