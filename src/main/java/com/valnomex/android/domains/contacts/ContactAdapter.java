/*
 * Feeds the chooser list straight from the fragment's contacts list, so a row's position and item
 * id both equal its index in that list. A new row is a ContactCellLayout with the cell layout
 * inflated into it and a ContactCellHolder stored as its tag. A recycled row reuses that holder.
 * Which fields are filled depends on the fragment's show flags, read each time a row is bound.
 */
package com.valnomex.android.domains.contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valnomex.android.R;
import com.valnomex.android.utils.ImageLoader;

final class ContactAdapter extends BaseAdapter {
    final ContactChooserFragment chooser;

    private ContactAdapter(ContactChooserFragment chooser) {
        super();
        this.chooser = chooser;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ContactCellHolder holder;
        View view = convertView;
        if (view == null) {
            view = new ContactCellLayout(chooser, chooser.getDomainActivity());
            // The layout is inflated into the new ContactCellLayout as its parent, so the cell's
            // children are attached to it and the holder's findViewById lookups find them.
            View.inflate(chooser.getDomainActivity(), R.layout.contacts_chooser_cell, (ViewGroup)view);
            holder = new ContactCellHolder(chooser, view);
            ((ContactCellLayout)view).setTag(holder);
        } else {
            // Recycled views are only ones built in the branch above, so their tag is always a
            // ContactCellHolder.
            holder = (ContactCellHolder)view.getTag();
        }
        Contact contact = getContact(position);
        holder.nameView.setText(contact.getDisplayName());
        if (chooser.showEmail) {
            // Only the first email is shown; with showEmail on, every contact must have at least
            // one email or next() throws NoSuchElementException.
            String email = contact.getEmails().iterator().next().address;
            holder.emailView.setText(email);
        }
        if (chooser.showPhoneNumber) {
            // Same rule for phones: with showPhoneNumber on, each contact needs at least one
            // phone.
            String phoneNumber = contact.getPhones().iterator().next().number;
            holder.phoneView.setText(phoneNumber);
        }
        if (chooser.showPicture) {
            // The placeholder is set explicitly when there is no photo, so a recycled row does not
            // keep the previous contact's picture. The loader is given the same placeholder
            // resource.
            if (contact.getPhotoUri() == null) {
                holder.pictureView.setImageResource(R.drawable.contacts_placeholder);
            } else {
                ImageLoader imageLoader = chooser.imageLoader;
                imageLoader.displayWithResource(contact.getPhotoUri(), holder.pictureView, R.drawable.contacts_placeholder);
            }
        }
        return view;
    }

    @Override
    public final Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the index; the rows have no stable ids of their own.
        return position;
    }

    @Override
    public final int getCount() {
        return chooser.contacts.size();
    }

    private Contact getContact(int position) {
        return chooser.contacts.get(position);
    }

    /**
     * Forwards to the private constructor; the marker value is not read.
     */
    ContactAdapter(ContactChooserFragment chooser, byte marker) {
        this(chooser);
    }
}
