/*
 * Domain action handler that opens a fixed DomainActivity subclass for a response and template,
 * and hands plain responses to a ResponseHandler. A request code of -1 starts the activity through
 * startDomainActivity; any other code goes to startDomainActivityAtTab together with that code.
 */
package com.valnomex.android.domains;

import android.content.Context;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

public abstract class ActivityDomainHandler extends DomainActionHandler {
    private final Class<? extends DomainActivity> activityClass;
    /**
     * -1 marks the first constructor's case, so passing -1 to the second constructor behaves the
     * same as using the first.
     */
    private final int requestCode;
    private final ResponseHandler callback;

    public ActivityDomainHandler(Class<? extends DomainActivity> activityClass, ResponseHandler callback) {
        this.activityClass = activityClass;
        this.requestCode = -1;
        this.callback = callback;
    }

    public ActivityDomainHandler(Class<? extends DomainActivity> activityClass, int requestCode, ResponseHandler callback) {
        this.activityClass = activityClass;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final void handleResponse(ValnomexResponse response) {
        this.callback.onResponse(response);
    }

    @Override
    public void handleActionWithTemplate(Context context, ValnomexResponse response, Template template) {
        if (this.requestCode == -1) {
            startDomainActivity(this.activityClass, context, response, template);
        } else {
            startDomainActivityAtTab(this.activityClass, context, response, template, this.requestCode);
        }
    }
}
