/*
 * Runs for an AvailableEntertainmentLoader once a response has arrived. It builds a fresh handler
 * registry and looks up the handler for the response's action. It tells the loader's activity that
 * the response is ready. If that activity still has a context and the action is non-null, the
 * handler acts on the response and the activity is then finished.
 */
package com.valnomex.android.domains.tv.chooseprovider;

import android.widget.Toast;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.DomainHandlerRegistry;

import java.util.Map;

import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Hands a loaded response to the handler registered for its action and closes the chooser.
 */
final class ProviderChoiceRunnable implements Runnable {
    final ValnomexResponse response;
    final AvailableEntertainmentLoader owner;

    ProviderChoiceRunnable(AvailableEntertainmentLoader owner, ValnomexResponse response){
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        Map<Action, DomainActionHandler> handlerMap = new DomainHandlerRegistry().getHandlerMap();

        Action action = response.platformResponse.getAction();
        // This call comes before the context and action checks, so the activity is told the
        // response is ready even when nothing is dispatched.
        owner.activity.onResponseReady();
        if (owner.activity.context != null && action != null) {
            try {
                // load the activity of the handler registered for the response's action
                handlerMap.get(action).handleActionWithTemplate(owner.activity.context, response, null);
                owner.activity.finish();
            } catch (Exception e) {
                Toast.makeText(owner.activity.context, "An error occurred, we could not load your TV request", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
