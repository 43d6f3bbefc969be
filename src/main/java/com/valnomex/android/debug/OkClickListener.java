/*
 * Empty handler for the detail dialog's OK button; an AlertDialog dismisses itself after a button
 * click, so nothing more is needed here.
 */
package com.valnomex.android.debug;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
    final DetailDialogFragment fragment;

    OkClickListener(DetailDialogFragment detailDialogFragment) {
        this.fragment = detailDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
