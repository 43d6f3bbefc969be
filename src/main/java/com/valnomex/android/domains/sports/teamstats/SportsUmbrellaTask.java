/*
 * Fetches sports data for SportsTeamActivity. computeInBackground wraps the input with request
 * info, sends it as JSON through the delegate client and parses the reply. onResult then hands an
 * OK response back to the activity.
 */
package com.valnomex.android.domains.sports.teamstats;

import android.util.Log;

import com.valnomex.android.domains.DomainTask;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.sports.GetSportsOutputParams;
import org.valnomex.service.sports.SportsUmbrellaInput;

final class SportsUmbrellaTask extends DomainTask {
    final DelegateClient delegateClient;
    final SportsTeamActivity teamActivity;

    SportsUmbrellaTask(
            final SportsTeamActivity activity,
            final DelegateClient client) {
        super(activity);
        teamActivity = activity;
        delegateClient = client;
    }

    @Override
    protected final void onResult(final Object result) {
        final ValnomexResponse resp = (ValnomexResponse) result;
        // A null result is ignored without a log entry. A non-OK status is only logged, so in both
        // cases the activity gets no response.
        if (resp != null) {
            if (resp.status.equals(StatusCode.STATUS_OK)) {
                teamActivity.onResponseReady();
                teamActivity.setResponse(resp);
            } else {
                Log.e(SportsTeamActivity.TAG, "Received status: " + resp.status.toString());
            }
        }
    }

    @Override
    protected final Object computeInBackground(final Object[] params) {
        // Make request.
        final SportsUmbrellaInput input = ((SportsUmbrellaInput[])params)[0];
        
        final GetSportsOutputParams outputParams = new GetSportsOutputParams();
        outputParams.sportsInput = input;
        outputParams.requestInfo = DelegateClient.createRequestInfo();
        
        final String requestStr = JsonUtils.toJson(outputParams);
        
        // The method name and the output type name are fixed strings passed along with the JSON
        // request.
        final String resultStr = delegateClient.getDelegateClient().querySports(
                "getSportsOutput", 
                requestStr, 
                "SportsUmbrellaOutput");
        
        return JsonUtils.parseOrNull(resultStr, ValnomexResponse.class);
    }

}
