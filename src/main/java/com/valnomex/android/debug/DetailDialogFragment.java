package com.valnomex.android.debug;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.TextView;

public final class DetailDialogFragment extends android.support.v4.app.d {
    @Override
    public final Dialog b() {
        // The title and message come from the arguments set by EntryClickListener.
        String string = this.q.getString("EXTRA_STATE");
        String string2 = this.q.getString("EXTRA_VALUE");
        return new AlertDialog.Builder(this.C).setTitle(string).setMessage(string2).setPositiveButton(android.R.string.ok, new OkClickListener(this)).create();
    }

    @Override
    public final void c() {
        super.c();
        // Show the message in a monospace font
        TextView message = (TextView) this.f.findViewById(android.R.id.message);
        // The message view may be absent, so the font change is skipped then.
        if (message != null) {
            message.setTypeface(Typeface.MONOSPACE);
        }
    }
}
