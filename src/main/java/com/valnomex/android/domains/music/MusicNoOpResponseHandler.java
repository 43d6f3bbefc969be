/*
 * Music action handler whose handleAction does nothing, so a response routed here has no effect.
 */
package com.valnomex.android.domains.music;

import android.content.Context;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.DomainActionHandler;

public final class MusicNoOpResponseHandler extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse res) {
    }
}
