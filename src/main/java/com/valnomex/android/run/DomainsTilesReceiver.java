/*
 * Broadcast receiver that makes the owning domains fragment's tile adapter reload its tiles
 * whenever a matching broadcast arrives; the fragment registers and unregisters it.
 */
package com.valnomex.android.run;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DomainsTilesReceiver extends BroadcastReceiver {
	final MainDomainsFragment fragment;

	DomainsTilesReceiver(MainDomainsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		fragment.domainAdapter.loadTiles();
	}
}
