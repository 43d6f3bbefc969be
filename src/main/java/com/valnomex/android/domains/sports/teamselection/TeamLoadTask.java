/*
 * Sends the extended team input to the sports service, and on an OK reply posts a
 * TeamResponseRunnable to SportsTeamLoaderActivity's handler. The request is built as in
 * ScheduleLoadTask: the input plus fresh request info, serialized to JSON and sent as a
 * getSportsOutput query expecting SportsUmbrellaOutput.
 */
package com.valnomex.android.domains.sports.teamselection;

import android.util.Log;

import com.valnomex.android.domains.DomainTask;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.sports.GetSportsOutputParams;
import org.valnomex.service.sports.SportsUmbrellaInput;

/**
 * Asynchronous task which loads the sports data for the selected team.
 */
final class TeamLoadTask extends DomainTask {
    final SportsTeamLoaderActivity activity;
    final DelegateClient networkClient;

    TeamLoadTask(final SportsTeamLoaderActivity activity, final DelegateClient client) {
        super(activity);
        this.activity = activity;
        this.networkClient = client;
    }

    @Override
    protected final void onResult(Object result) {
        final ValnomexResponse response = (ValnomexResponse) result;
        // A null result is dropped without a log, and a non-OK status is only logged. In neither
        // case is the loader activity told anything.
        if (response != null) {
            final StatusCode status = response.status;
            if (status.equals(StatusCode.STATUS_OK)) {
                // The response is not applied to the activity directly. It goes to a runnable that
                // dispatches it to an action handler and may finish the activity.
                activity.handler.post(new TeamResponseRunnable(this, response));
            } else {
                Log.e(SportsTeamLoaderActivity.LOG_TAG, "Received status: " + status.toString());
            }
        }
    }

    @Override
    protected final Object computeInBackground(final Object[] parames) {
        // Callers must pass a SportsUmbrellaInput[], and only its first element is sent.
        final SportsUmbrellaInput input = ((SportsUmbrellaInput[]) parames)[0];
        final GetSportsOutputParams params = new GetSportsOutputParams();
        params.sportsInput = input;
        params.requestInfo = DelegateClient.createRequestInfo();
        final String requestIntentModel = JsonUtils.toJson(params);
        final String responseString = networkClient.getDelegateClient().querySports("getSportsOutput", requestIntentModel, "SportsUmbrellaOutput");

        return JsonUtils.parseOrNull(responseString, ValnomexResponse.class);
    }
}
