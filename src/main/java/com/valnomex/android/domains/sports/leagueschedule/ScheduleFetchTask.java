/*
 * Re-fetches a league schedule for SportsLeagueScheduleActivity. It builds and parses the request
 * the same way as the standings task. An OK response is stored on the activity and then signalled
 * with onResponseReady, rather than being dispatched to a handler. Non-OK statuses are only
 * logged, and a null reply does nothing, so the activity keeps the response it already had.
 */
package com.valnomex.android.domains.sports.leagueschedule;

import android.util.Log;

import com.valnomex.android.domains.DomainTask;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.sports.GetSportsOutputParams;
import org.valnomex.service.sports.SportsUmbrellaInput;

/** Fetches the events for a specific sport */
final class ScheduleFetchTask extends DomainTask<SportsUmbrellaInput, Object, ValnomexResponse> {
    final SportsLeagueScheduleActivity activity;
    final DelegateClient service;

    ScheduleFetchTask(SportsLeagueScheduleActivity activity, DelegateClient delegateClient) {
        super(activity);
        this.activity = activity;
        this.service = delegateClient;
    }

    @Override
    protected final void onResult(ValnomexResponse result) {
        if (result != null) {
            if (result.status.equals(StatusCode.STATUS_OK)) {
                // The response is set before onResponseReady, so whatever that call triggers sees
                // the new data.
                activity.setResponse(result);
                activity.onResponseReady();
            } else {
                Log.e(SportsLeagueScheduleActivity.TAG, ("Received status: " + result.status.toString()));
            }
        }
    }

    @Override
    protected final ValnomexResponse computeInBackground(SportsUmbrellaInput[] sportsUmbrellaInputs) {
        // Only the first element is read; refresh passes exactly one, the input from the last
        // parsed response.
        SportsUmbrellaInput input = sportsUmbrellaInputs[0];
        GetSportsOutputParams params = new GetSportsOutputParams();
        params.sportsInput = input;
        params.requestInfo = service.createRequestInfo();

        String payload = JsonUtils.toJson(params);
        String resultString = service.getDelegateClient().querySports("getSportsOutput", payload, "SportsUmbrellaOutput");

        return JsonUtils.parseOrNull(resultString, ValnomexResponse.class);
    }
}
