/*
 * Runs when LoadingFragment's timeout expires. It hides the icon, the hint, the did-you-know text
 * and the view flipper, and shows the timeout text.
 */
package com.valnomex.android.activity;

import android.view.View;

final class LoadingTimeoutRunnable implements Runnable {
    final LoadingFragment fragment;

    LoadingTimeoutRunnable(final LoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Each view is null-checked because the runnable is posted in onCreate, before
        // onCreateView assigns the views. If it fires first, those views are simply skipped.
        if (this.fragment.iconView != null) {
            this.fragment.iconView.setVisibility(View.GONE);
        }
        if (this.fragment.hintView != null) {
            this.fragment.hintView.setVisibility(View.GONE);
        }
        if (this.fragment.didYouKnowView != null) {
            this.fragment.didYouKnowView.setVisibility(View.GONE);
        }
        if (this.fragment.viewFlipper != null) {
            this.fragment.viewFlipper.setVisibility(View.GONE);
        }
        if (this.fragment.timeoutView != null) {
            this.fragment.timeoutView.setVisibility(View.VISIBLE);
        }
    }
}
