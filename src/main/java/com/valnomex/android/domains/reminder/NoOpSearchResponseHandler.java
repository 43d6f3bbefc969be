/*
 * Response handler whose onResponse ignores every response; ReminderSearchDomain passes it to its
 * ActivityDomainHandler superclass.
 */
package com.valnomex.android.domains.reminder;

import com.valnomex.android.domains.ResponseHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

final class NoOpSearchResponseHandler implements ResponseHandler {
    @Override
    public final void onResponse(final ValnomexResponse response) { }
}
