/*
 * Holds the fields for one item to be shared and starts the share URL request. startShare fetches
 * the network client and request info lazily, then runs ShareUrlTask. That task reads
 * networkClient, requestInfo, type, category and the share id, so these must be set before it
 * executes.
 */
package com.valnomex.android.domains.share;

import android.content.Context;

import java.util.UUID;

import com.valnomex.android.networking.DelegateClient;

import org.valnomex.service.runtime.common.RequestInfo;

public class ShareData {
	static final String TAG = ShareData.class.getSimpleName();
	private String shareId = "";
	private boolean requested = false;
	private Context context;
	DelegateClient networkClient;
	RequestInfo requestInfo;
	String category;
	String type;
	private String title;
	private String description;

	public ShareData(Context context, String description, String category, String type, String shareId, String title) {
		this.context = context;
		this.category = category;
		this.type = type;
		this.title = title;
		this.description = description;
		this.requested = false;

		// shareId must not be null, since isEmpty is called on it. An empty id is replaced by a
		// random UUID, so the share URL always has an id.
		if (shareId.isEmpty()) {
			this.shareId = UUID.randomUUID().toString();
		} else {
			this.shareId = shareId;
		}
	}
	
	// Requests the share URL only once per instance
	public final void startShare() {
		if (this.requested) {
			return;
		}
		// The flag is set before any network work, so a second call returns early even while the
		// first request is still running. Nothing resets it.
		this.requested = true;
		this.networkClient = DelegateClient.getInstance(this.context);
		// Both values are stored on the instance because ShareUrlTask reads them from there on its
		// background thread.
		this.requestInfo = this.networkClient.createRequestInfo();
		new ShareUrlTask(this).execute();
	}
	
	
	public final String getShareId() {
		return this.shareId;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getDescription() {
		return this.description;
	}
}
