/*
 * Sends the getShareUrl query for one ShareData off the main thread. It builds the request from
 * the data's type, category and id, wraps it with the stored request info and sends it as JSON.
 */
package com.valnomex.android.domains.share;

import android.os.AsyncTask;

import com.valnomex.android.utils.JsonUtils;

import org.valnomex.delegate.DelegateClient;
import org.valnomex.service.share.GetShareUrlParams;
import org.valnomex.service.share.GetShareUrlRequest;

final class ShareUrlTask extends AsyncTask<Object, Object, Object> {
	final ShareData shareInfo;

	ShareUrlTask(ShareData shareInfo) {
		this.shareInfo = shareInfo;
	}

	@Override
	protected final Object doInBackground(Object... objects) {
		// networkClient and requestInfo are set by startShare just before the task is created, so
		// the task must not be run any other way.
		DelegateClient client = this.shareInfo.networkClient.getDelegateClient();
		
		GetShareUrlParams params = new GetShareUrlParams();

		// The constructor takes type first, then category, then the share id.
		GetShareUrlRequest shareRequest = new GetShareUrlRequest(this.shareInfo.type, this.shareInfo.category, this.shareInfo.getShareId());
		params.request = shareRequest;
		params.requestInfo = this.shareInfo.requestInfo;

		String str = JsonUtils.toJson(params);

		String responseJson = client.queryShare("getShareUrl", str, "GetShareUrlResponse");
		return null;
	}
}
