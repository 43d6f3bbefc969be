/*
 * Background task for SportsLeagueLoaderActivity. It serializes the input together with fresh
 * request info to JSON and calls the service's getSportsOutput query. It then parses the reply
 * into a ValnomexResponse, or null. On the result, an OK response is routed by its action to a
 * handler from a new DomainHandlerRegistry, and the activity is finished once that handler
 * returns. Non-OK statuses are logged, and a null result is ignored.
 */
package com.valnomex.android.domains.sports.leaguechooser;

import android.util.Log;
import android.widget.Toast;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.DomainHandlerRegistry;
import com.valnomex.android.domains.DomainTask;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import java.util.Map;

import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.sports.GetSportsOutputParams;
import org.valnomex.service.sports.SportsUmbrellaInput;

final class SportsStandingsTask extends DomainTask<SportsUmbrellaInput, Object, ValnomexResponse> {
    final SportsLeagueLoaderActivity activity;
    final DelegateClient service;

    SportsStandingsTask(SportsLeagueLoaderActivity paramActivity, DelegateClient delegateClient) {
        super(paramActivity);
        this.activity = paramActivity;
        this.service = delegateClient;
    }

    @Override
    protected final void onResult(ValnomexResponse result) {
        if (result != null) {
            if (result.status.equals(StatusCode.STATUS_OK)) {
                Map<Action, DomainActionHandler> actionToHandlerMap =
                        new DomainHandlerRegistry().getHandlerMap();
                Action action = result.platformResponse.getAction();
                // onResponseReady runs for every OK response, before any handler lookup and
                // whether or not one is found.
                activity.onResponseReady();

                // Dispatch needs both a context and an action. If either is null, nothing is
                // handled and the activity stays open.
                if (activity.context != null && action != null) {
                    try {
                        // An action with no registered handler makes get return null, so this call
                        // throws. That and any exception from the handler are caught below: a
                        // toast is shown and the activity stays open.
                        actionToHandlerMap.get(action)
                                .handleActionWithTemplate(activity.context, result, null);
                        // The loader is finished only after the handler returns without throwing.
                        activity.finish();
                    } catch (Exception e) {
                        Toast.makeText(activity.context,
                                "An error occurred, we could not find information for that team",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Log.e(SportsLeagueLoaderActivity.TAG,
                        ("Received status: " + result.status.toString()));
            }
        }
    }

    @Override
    protected final ValnomexResponse computeInBackground(SportsUmbrellaInput[] sportsUmbrellaInputs) {
        // Only the first input is read; the loader executes the task with exactly one.
        SportsUmbrellaInput sportsInput = sportsUmbrellaInputs[0];
        GetSportsOutputParams params = new GetSportsOutputParams();
        params.sportsInput = sportsInput;
        params.requestInfo = service.createRequestInfo();

        String payload = JsonUtils.toJson(params);
        String resultString = service.getDelegateClient()
                .querySports("getSportsOutput", payload, "SportsUmbrellaOutput");

        return JsonUtils.parseOrNull(resultString, ValnomexResponse.class);
    }
}
