/*
 * Finishes the fragment's activity, and does nothing if the fragment is no longer attached,
 * because getActivity then returns null.
 */
package com.valnomex.android.domains.contacts;

import android.app.Activity;

final class FinishActivityRunnable implements Runnable {
    final SetAliasFragment fragment;

    FinishActivityRunnable(SetAliasFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.finish();
    }
}
