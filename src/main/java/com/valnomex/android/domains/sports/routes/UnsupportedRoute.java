/*
 * Base for the unsupported routes. It keeps a string resource id from its subclass, and
 * handleAction always throws an ErrorMessageException carrying it instead of opening a screen.
 */
package com.valnomex.android.domains.sports.routes;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.domains.error.ErrorMessageException;

import org.valnomex.service.runtime.common.ValnomexResponse;

class UnsupportedRoute extends DomainActionHandler {
    /**
     * Each subclass passes an R.string id here, and the same id is reported every time.
     */
    private final int errorResId;

    public UnsupportedRoute(int i) {
        this.errorResId = i;
    }

    @Override
    public void handleAction(Context context, ValnomexResponse valnomexResponse) {
        // The three flags are passed unchanged as true, true, false to ErrorMessage.
        throw new ErrorMessageException(new ErrorMessage(errorResId, true, true, false));
    }
}
