/*
 * Shows the call screen's contact list, or an empty-state view with an add-contact button when
 * there are no contacts. onCreate takes the contact list from the host CallActivity and decides
 * once whether it is empty; onCreateView then inflates one of two layouts from that flag. In the
 * non-empty case it wires an adapter over the same list and a CallContactClickListener that looks
 * contacts up by position in it.
 */
package com.valnomex.android.domains.call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.contacts.Contact;
import com.valnomex.android.view.DomainScrollListener;

import java.util.ArrayList;

public class CallContactsFragment extends DomainFragment {
    protected static final String tag = CallContactsFragment.class.getSimpleName();

    private boolean hasContacts = false;

    ArrayList<Contact> contacts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a CallActivity, and getContacts must return a non-null list because its
        // size is read next.
        contacts = ((CallActivity) getActivity()).getContacts();
        // Set once per fragment instance, so later changes to the list don't switch the layout
        // chosen in onCreateView.
        this.hasContacts = this.contacts.size() > 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;

        if (!hasContacts) {
            v = inflater.inflate(R.layout.call_contacts_no_contact_found, container, false);
            ViewGroup mAddNewButton = (ViewGroup) v.findViewById(R.id.call_contacts_no_contacts_found_add_new_button);
            mAddNewButton.setOnClickListener(new AddContactClickListener(this));

        } else {
            v = inflater.inflate(R.layout.call_contacts_has_contacts, container, false);
            ListView mCallContactsList = (ListView) v.findViewById(R.id.call_contacts_has_contacts_list);
            mCallContactsList.setOnScrollListener(new DomainScrollListener((DomainActivity) getActivity()));
            CallContactAdapter adapter = new CallContactAdapter(inflater, this.contacts);
            mCallContactsList.setAdapter(adapter);
            mCallContactsList.setOnItemClickListener(new CallContactClickListener(this));
        }

        return v;
    }

    protected static void logTag() {
        // No-op; called when the selected contact has no usable phone number.
    }
}
