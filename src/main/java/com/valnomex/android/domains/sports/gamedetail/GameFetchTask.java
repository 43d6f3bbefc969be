/*
 * Fetches a fresh copy of one match off the UI thread and gives it back to SportsGameActivity.
 * computeInBackground builds a GetMatchParams from the first MatchInput, serialises it to JSON,
 * sends it with querySports, and parses the reply into a ValnomexResponse. onResult then passes
 * only a non-null response with STATUS_OK to the activity. It stores the response first and then
 * signals that it is ready.
 */
package com.valnomex.android.domains.sports.gamedetail;

import android.util.Log;

import com.valnomex.android.domains.DomainTask;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.sports.GetMatchParams;
import org.valnomex.service.sports.MatchInput;

final class GameFetchTask extends DomainTask {

    final SportsGameActivity activity;
    final DelegateClient networkClient;

    GameFetchTask(SportsGameActivity activity, DelegateClient networkClient) {
        super(activity);
        this.activity = activity;
        this.networkClient = networkClient;
    }

    @Override
    protected final void onResult(Object result) {
        // A null result ends here without touching the activity, so the screen keeps the data it
        // already shows.
        ValnomexResponse response = (ValnomexResponse) result;
        Log.d(SportsGameActivity.TAG, "sports response as object: " + response);
        if (response == null)
            return;
        // A response whose status is not OK is logged and dropped in the same way.
        if (!response.status.equals(StatusCode.STATUS_OK)) {
            Log.e(SportsGameActivity.TAG, "Received status: "
                    + response.status.toString());
            return;
        }

        // The response must be stored before onResponseReady runs, so the activity reads the new
        // data and not the previous copy.
        activity.setResponse(response);
        activity.onResponseReady();
    }

    @Override
    protected final Object computeInBackground(Object[] params) {
        GetMatchParams match = new GetMatchParams();
        // Only element 0 is read. refresh passes a one-element MatchInput array.
        match.matchInput = ((MatchInput[]) params)[0];
        match.requestInfo = DelegateClient.createRequestInfo();
        String requestString = JsonUtils.toJson(match);
        Log.d(SportsGameActivity.TAG, "sports request for ScoreOutput: " + requestString);

        String response = networkClient.getDelegateClient().querySports("getMatch", requestString, "SportsUmbrellaOutput");
        Log.d(SportsGameActivity.TAG, "sports response: '" + response + "'");

        // The value returned here becomes the argument of onResult, including a null when parsing
        // yields none.
        return JsonUtils.parseOrNull(response, ValnomexResponse.class);
    }

}
