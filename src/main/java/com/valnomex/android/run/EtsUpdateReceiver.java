/*
 * Broadcast receiver that ignores the intent's contents and asks the SearchFragment to recompute
 * its ETS visibility on every broadcast it gets.
 */
package com.valnomex.android.run;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EtsUpdateReceiver extends BroadcastReceiver {
    final SearchFragment controller;

    EtsUpdateReceiver(SearchFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        controller.updateEtsVisibility();
    }
}
