/*
 * Shows one log entry in an alert dialog, with its state as the title and its body as the message.
 * Arguments must be set before the dialog is shown, as EntryClickListener does.
 */
package com.valnomex.android.debug;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public final class DetailDialogFragment extends android.support.v4.app.DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        String string = getArguments().getString("EXTRA_STATE");
        String string2 = getArguments().getString("EXTRA_VALUE");
        return new AlertDialog.Builder(getActivity()).setTitle(string).setMessage(string2).setPositiveButton(android.R.string.ok, new OkClickListener(this)).create();
    }

    @Override
    public final void onStart() {
        // super.onStart shows the dialog, so its message view can only be looked up after this
        // call.
        super.onStart();
        // Show the message in a monospace font
        TextView message = (TextView) getDialog().findViewById(android.R.id.message);
        if (message != null) {
            message.setTypeface(Typeface.MONOSPACE);
        }
    }
}
