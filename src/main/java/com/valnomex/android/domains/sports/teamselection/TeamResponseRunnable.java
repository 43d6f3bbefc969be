/*
 * Delivers a loaded team response. It tells the loader activity the response is ready, then looks
 * up the handler for the response's action and lets that handler show the result, finishing the
 * loader on success.
 */
package com.valnomex.android.domains.sports.teamselection;

import android.widget.Toast;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.DomainHandlerRegistry;

import java.util.Map;

import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Runnable which is posted to the UI thread once the selected team's data has
 * loaded, so that the response is shown by the handler for its action.
 */
final class TeamResponseRunnable implements Runnable {
    final TeamLoadTask loadTask;
    final ValnomexResponse response;

    TeamResponseRunnable(final TeamLoadTask loadTask, final ValnomexResponse response) {
        this.loadTask = loadTask;
        this.response = response;
    }

    @Override
    public final void run() {
        // A new registry is created on each run to get the action-to-handler map.
        final Map<Action, DomainActionHandler> handlerMap = new DomainHandlerRegistry().getHandlerMap();
        final Action action = response.platformResponse.getAction();
        // Called before any checks, so it runs even when nothing is dispatched, such as for a null
        // context or action.
        loadTask.activity.onResponseReady();
        if (loadTask.activity.context == null || action == null) {
            return;
        }
        try {
            // Any exception, including the one thrown when the map has no handler for this action,
            // shows a short toast and leaves the loader activity open.
            handlerMap.get(action).handleActionWithTemplate(loadTask.activity.context, response, null);
            loadTask.activity.finish();
        } catch (Exception e) {
            Toast.makeText(loadTask.activity.context, "An error occurred, we could not find information for that team", Toast.LENGTH_SHORT).show();
        }
    }
}
