/*
 * Answers any chat action by showing an ASR error that says chat is unsupported, with the
 * showAsrError flag set to false.
 */
package com.valnomex.android.domains.chat;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class ChatNotSupportedHandler extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        showAsrError(context, "We currently don't support chat", false);
    }
}
