/*
 * Runs a featured-products shopping search off the main thread and hands the parsed response to
 * ShoppingResultsActivity. The background step serialises the first input with fresh request info
 * to JSON and queries the delegate client. The main-thread step stores the response on the
 * activity and then notifies it.
 */
package com.valnomex.android.domains.shopping;

import android.os.AsyncTask;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.shopping.SearchShoppingInput;
import org.valnomex.service.shopping.SearchShoppingParams;

final class ShoppingSearchTask extends AsyncTask {

    final ShoppingResultsActivity activity;
    final DelegateClient networkClient;

    ShoppingSearchTask(ShoppingResultsActivity activity, DelegateClient networkClient) {
        this.activity = activity;
        this.networkClient = networkClient;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Must be executed with a SearchShoppingInput array; only element 0 is sent.
        SearchShoppingInput[] inputs = (SearchShoppingInput[]) params;
        SearchShoppingParams searchParams = new SearchShoppingParams();
        searchParams.input = inputs[0];
        searchParams.requestInfo = DelegateClient.createRequestInfo();
        String request = JsonUtils.toJson(searchParams);
        String response = this.networkClient.getDelegateClient().queryShopping("featuredProducts", request, "SearchShoppingOutput");
        return JsonUtils.parseOrNull(response, ValnomexResponse.class);
    }

    @Override
    protected final void onPostExecute(Object result) {
        ValnomexResponse response = (ValnomexResponse) result;
        String message = "shopping response as object: " + response;
        // Set before onResponseReady so the callback sees this response.
        this.activity.setResponse(response);
        this.activity.onResponseReady();
    }
}
