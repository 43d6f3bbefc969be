/*
 * Runs one faceted shopping search off the UI thread and hands the reply back on it.
 * doInBackground wraps the first input with fresh request info, sends it as JSON through the
 * delegate client's shopping query, and parses the reply into a ValnomexResponse. onPostExecute
 * passes the result, which may be null, to ShoppingResultsFragment.onFacetedSearchResult, and only
 * while that fragment is still attached.
 */
package com.valnomex.android.domains.shopping;

import android.os.AsyncTask;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.shopping.FacetedSearchInput;
import org.valnomex.service.shopping.FacetedSearchParams;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

final class FacetedSearchTask extends AsyncTask<FacetedSearchInput, Void, ValnomexResponse> {
    final ShoppingResultsFragment owner;
    final DelegateClient networkClient;

    FacetedSearchTask(ShoppingResultsFragment owner, DelegateClient networkClient) {
        this.owner = owner;
        this.networkClient = networkClient;
    }

    @Override
    protected final ValnomexResponse doInBackground(FacetedSearchInput... params) {
        // Only the first input is read, so execute must be given at least one.
        final FacetedSearchInput input = params[0];

        FacetedSearchParams fullParams = new FacetedSearchParams();
        fullParams.input = input;
        fullParams.requestInfo = DelegateClient.createRequestInfo();

        String request = JsonUtils.toJson(fullParams);
        String response = networkClient.getDelegateClient().queryShopping("facetedSearch", request, "FacetedSearchOutput");

        return JsonUtils.parseOrNull(response, ValnomexResponse.class);
    }

    @Override
    protected final void onPostExecute(ValnomexResponse response) {
        // the fragment may have been detached while the request was running
        if (owner.getActivity() != null) {
            owner.onFacetedSearchResult(response);
        }
    }
}
