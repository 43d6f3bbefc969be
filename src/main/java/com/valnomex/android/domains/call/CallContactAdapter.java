/*
 * List adapter that shows one row per contact. Each row has the contact's display name and its
 * first phone entry as "label: number", or a fixed message when the contact has no phones. Rows
 * are recycled through the convertView argument.
 */
package com.valnomex.android.domains.call;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.contacts.Contact;
import com.valnomex.android.domains.contacts.PhoneEntry;

import java.util.ArrayList;

public final class CallContactAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<Contact> contacts;

    public CallContactAdapter(LayoutInflater inflater, ArrayList<Contact> contacts) {
        this.inflater = inflater;
        this.contacts = contacts;
    }

    @Override
    public final int getCount() {
        return this.contacts.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.contacts.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The row id is just the position, so ids are not stable when the list changes.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        View view2;
        // A recycled view is reused as is. Both text fields are rewritten below, so no old
        // contact's data remains.
        if (view == null) {
            view2 = this.inflater.inflate(R.layout.call_contact_cell, null);
        } else {
            view2 = view;
        }

        Contact contact = (Contact) this.getItem(i);
        TextView textView = (TextView) view2.findViewById(R.id.call_contact_cell_name);
        textView.setText(contact.getDisplayName());
        // Contacts with no phones show a placeholder instead of failing on iterator().next().
        if (contact.getPhones() == null || contact.getPhones().size() == 0) {
            ((TextView) view2.findViewById(R.id.call_contact_cell_number)).setText("No number found.");
        } else {
            // Only the first phone is shown. CallContactHandler usually gives each copy one phone,
            // so this is that number.
            PhoneEntry phoneEntry = contact.getPhones().iterator().next();
            ((TextView) view2.findViewById(R.id.call_contact_cell_number)).setText(phoneEntry.label + ": " + phoneEntry.number);
        }

        return view2;
    }
}
