package com.valnomex.android.domains.music;

import android.content.Context;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.DomainHandler2;

/**
 * Accepts the action and does nothing.
 */
public final class MusicNoOpResponseHandler extends DomainHandler2 {
    @Override
    public final void handleAction(Context context, ValnomexResponse res) {
    }
}
