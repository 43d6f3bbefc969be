/*
 * Click handler bound to one CalendarContact. A click asks the ContactsTextChooser to remove that
 * same contact, so each contact view needs its own listener instance.
 */
package com.valnomex.android.view;

import android.view.View;

import org.valnomex.service.timeline.CalendarContact;

final class ContactClickListener implements View.OnClickListener {

    final ContactsTextChooser chooser;
    final CalendarContact contact;

    ContactClickListener(ContactsTextChooser chooser, CalendarContact contact) {
        this.chooser = chooser;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v) {
        chooser.removeContact(contact);
    }
}
