/*
 * Runnable whose run() only forwards to onTimeout on the AsrField it was built with.
 */
package com.valnomex.android.view;

final class AsrFieldRunnable implements Runnable {

    final AsrField asrField;

    AsrFieldRunnable(AsrField asrField) {
        this.asrField = asrField;
    }

    @Override
    public final void run() {
        asrField.onTimeout();
    }
}
