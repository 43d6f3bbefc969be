package com.valnomex.android.domains.music;

import android.content.Context;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.DomainHandler2;

/**
 * Handles the response without any visible or audible effect.
 */
public final class MusicSilentResponseHandler extends DomainHandler2 {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
    }
}
