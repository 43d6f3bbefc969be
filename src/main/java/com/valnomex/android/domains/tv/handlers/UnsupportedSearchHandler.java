/*
 * Base for handlers of unsupported TV searches. Handling any action throws an
 * ErrorMessageException carrying the string resource that the subclass passes in, and the response
 * is not read.
 */
package com.valnomex.android.domains.tv.handlers;

import android.content.Context;

import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.domains.error.ErrorMessageException;
import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

class UnsupportedSearchHandler extends DomainActionHandler {
    private final int messageResId;

    public UnsupportedSearchHandler(int messageResId) {
        this.messageResId = messageResId;
    }

    /**
     * Never returns normally; the context and the response are both unused.
     */
    @Override
    public void handleAction(Context context, ValnomexResponse response) {
        throw new ErrorMessageException(new ErrorMessage(messageResId, false, true, false));
    }
}
