package com.valnomex.android.domains;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

import com.valnomex.android.domains.error.ErrorMessage;

/**
 * Receives Valnomex responses. The template and single-response hooks do nothing
 * unless overridden.
 */
public abstract class ResponseDispatcher {
    /**
     * Implementations receive the response that failed together with the error code describing
     * why.
     */
    public abstract void onError(ValnomexResponse response, ErrorMessage errorCode);

    /**
     * An empty default, so a subclass overrides only the hooks it uses. Only handleResponse and
     * onError have no default body.
     */
    public void onTemplate(Template template) {
    }

    public void processResponse(ValnomexResponse response) {
    }

    /**
     * Every subclass must supply this; it is the one hook without a default body.
     */
    public abstract void handleResponse(ValnomexResponse response);
}
