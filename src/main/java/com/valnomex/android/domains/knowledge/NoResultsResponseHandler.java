/*
 * Shows the localized no-results message through showAsrError for any response it gets; the
 * response itself is not read.
 */
package com.valnomex.android.domains.knowledge;

import android.content.Context;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class NoResultsResponseHandler extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        showAsrError(context, context.getString(R.string.error_no_results), true);
    }
}
