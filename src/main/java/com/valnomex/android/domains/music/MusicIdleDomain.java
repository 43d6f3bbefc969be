/*
 * Handles the idle music action by doing nothing, so the player and the open screens stay exactly
 * as they were.
 */
package com.valnomex.android.domains.music;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class MusicIdleDomain extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {

    }
}
