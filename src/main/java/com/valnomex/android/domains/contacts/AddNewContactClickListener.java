package com.valnomex.android.domains.contacts;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the system's new-contact screen when no contact matched.
 */
final class AddNewContactClickListener implements View.OnClickListener {
    final ContactChooserFragment fragment;

    AddNewContactClickListener(ContactChooserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Started from the fragment with no extras, so the system's new-contact form opens blank.
        this.fragment.startActivity(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI));
    }
}
