/*
 * Delivers a parsed NLP Template to the request's dispatcher; a null value is dropped without any
 * error callback.
 */
package com.valnomex.android.networking;

import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.templatation.Template;

import com.valnomex.android.domains.ResponseDispatcher;

final class TemplateResponseCallback extends ResponseCallback<Template> {

    public TemplateResponseCallback(ClientState registry, RequestInfo info) {
        super(registry, info);
    }

    @Override
    public final void onResult(ResponseDispatcher handler, Template value) {
        if (value != null) {
            handler.onTemplate(value);
        }
    }
}
