/*
 * Shows the saving text on the submit button and runs the save request on a new thread, which
 * keeps the network call off the thread handling the click.
 */
package com.valnomex.android.domains.contacts;

import android.view.View;

import com.valnomex.android.R;

final class SetAliasSubmitListener implements View.OnClickListener {
    final SetAliasFragment fragment;

    SetAliasSubmitListener(SetAliasFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        fragment.submitButton.setText(fragment.getString(R.string.contacts_set_alias_saving));
        new Thread(fragment.submitRunnable).start();
    }
}
