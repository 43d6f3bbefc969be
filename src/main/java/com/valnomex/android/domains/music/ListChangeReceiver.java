/*
 * Broadcast receiver that makes its owning NowPlayingFragment redraw the song list by notifying
 * that fragment's adapter whenever a registered broadcast arrives.
 */
package com.valnomex.android.domains.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ListChangeReceiver extends BroadcastReceiver  {
    final NowPlayingFragment owner;

    ListChangeReceiver(NowPlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.songAdapter.notifyDataSetChanged();
    }
}
