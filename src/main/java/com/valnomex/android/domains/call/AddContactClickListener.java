package com.valnomex.android.domains.call;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the system's new-contact screen when no contact matched.
 */
final class AddContactClickListener implements View.OnClickListener {
    final CallContactsFragment fragment;

    AddContactClickListener(CallContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // No extras are added, so the system's new-contact form opens with nothing filled in.
        this.fragment.startActivity(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI));
    }
}
