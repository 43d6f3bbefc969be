/*
 * Runs one sports request for a single SportsUmbrellaInput and hands an OK reply back to
 * SportsShowLeaguesActivity. computeInBackground builds the request, sends it and parses the
 * reply. onResult then either stores the response on the activity and calls onResponseReady, or
 * logs the non-OK status.
 */
package com.valnomex.android.domains.sports.showleagues;

import android.util.Log;

import com.valnomex.android.domains.DomainTask;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.sports.GetSportsOutputParams;
import org.valnomex.service.sports.SportsUmbrellaInput;

/**
 * Asynchronous task responsible for reloading the shown games and scores.
 */
final class ScheduleLoadTask extends DomainTask {
    final SportsShowLeaguesActivity activity;
    final DelegateClient networkClient;

    ScheduleLoadTask(final SportsShowLeaguesActivity activity, final DelegateClient client) {
        super(activity);
        this.activity = activity;
        this.networkClient = client;
    }

    @Override
    protected final void onResult(Object result) {
        final ValnomexResponse response = (ValnomexResponse) result;
        // A null result is dropped without logging and without touching the activity.
        if (response != null) {
            final StatusCode status = response.status;
            if (status.equals(StatusCode.STATUS_OK)) {
                activity.setResponse(response);
                activity.onResponseReady();
            } else {
                Log.e(SportsShowLeaguesActivity.LOG_TAG, "Received status: " + status.toString());
            }
        }
    }

    @Override
    protected final Object computeInBackground(final Object[] parames) {
        // Callers must pass a SportsUmbrellaInput[], as refresh does. Only its first element is
        // used, and it is passed on even when null.
        final SportsUmbrellaInput input = ((SportsUmbrellaInput[]) parames)[0];
        final GetSportsOutputParams params = new GetSportsOutputParams();
        params.sportsInput = input;
        params.requestInfo = DelegateClient.createRequestInfo();
        final String requestIntentModel = JsonUtils.toJson(params);
        // The operation name and the expected output type are fixed strings. The reply comes back
        // as a raw string and is decoded into a ValnomexResponse.
        final String responseString = networkClient.getDelegateClient().querySports("getSportsOutput",
                requestIntentModel, "SportsUmbrellaOutput");

        return JsonUtils.parseOrNull(responseString, ValnomexResponse.class);
    }
}
