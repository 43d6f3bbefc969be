/*
 * Completes a contact pick. When the launching intent carries exactly one contact, it acts at
 * once: it texts or emails that contact through EXTRA_BASE_INTENT, or it selects the contact.
 * Otherwise the overlay's normal loading runs with the chooser fragment. Selecting a contact
 * starts its action intent, if it has one, then returns the contact as the result and finishes.
 */
package com.valnomex.android.domains.contacts;

import android.content.ComponentName;
import android.content.Intent;

import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class ContactChooserActivity extends ContactsOverlayActivity {

    protected void selectContact(Contact contact) {
        Intent intent = contact.getActionIntent();
        if (intent != null) {
            ComponentName component = intent.getComponent();
            // This is true only when the action intent names a component in this app's package.
            // Only then is a copy made with the contact attached under EXTRA_CONTACT, and the
            // class loader is set first so the extras can unparcel this app's classes.
            if ((component == null || !getPackageName().equals(component.getPackageName())) == false) {
                intent.setExtrasClassLoader(getClassLoader());
                intent = new Intent(intent);
                intent.putExtra("EXTRA_CONTACT", contact);
            }
            startActivity(intent);
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("EXTRA_CONTACT", contact);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private Intent baseIntent;

    @SuppressWarnings("unchecked")
    @Override
    public final void markLoaded() {
        final Intent intent = getIntent();
        ArrayList<Contact> contacts = intent.getParcelableArrayListExtra("EXTRA_CONTACTS");
        baseIntent = intent.getParcelableExtra("EXTRA_BASE_INTENT");
        // With no contacts or with more than one, the user chooses in the fragment instead.
        if (contacts == null || contacts.size() != 1) {
            super.markLoaded();
            return;
        }
        // A value of 1 collects phone numbers for a message, 2 collects email addresses, and any
        // other value selects the single contact.
        final int flag = intent.getIntExtra("EXTRA_MULTI_SELECT_MODE", 0);
        if (flag == 1) {
            sendMessage(contacts);
        } else if (flag == 2) {
            sendEmail(contacts);
        } else {
            selectContact(contacts.get(0));
        }
    }

    @Override
    protected final void onStartWithoutResponse() {
        markLoaded();
    }

    final void sendEmail(Collection<Contact> contacts) {
        String[] emailAddresses = new String[contacts.size()];
        int i = 0;
        for (Contact c : contacts) {
            // Takes each contact's first email and leaves out a contact that has none. It also
            // needs EXTRA_BASE_INTENT to have been given.
            if (c.getEmails().iterator().hasNext()) {
                emailAddresses[i++] = c.getEmails().iterator().next().address;
            }
        }
        // The array is trimmed to the i addresses found. For example, three contacts where one has
        // no email give an array of length 3 with i = 2, so two addresses are sent.
        baseIntent.putExtra(android.content.Intent.EXTRA_EMAIL, Arrays.copyOf(emailAddresses, i));
        startActivity(baseIntent);
        finish();
    }

    final void sendMessage(Collection<Contact> contacts) {
        Collection<String> phoneNumbers = new ArrayList<String>();
        for (Contact c : contacts) {
            // A contact without a phone number is left out.
            if (c.getPhones().iterator().hasNext()) {
                phoneNumbers.add(c.getPhones().iterator().next().number);
            }
        }
        // The numbers are joined with "; ", so two contacts give "n1; n2" under the "address"
        // extra.
        baseIntent.putExtra("address", StringUtils.join(phoneNumbers, "; "));
        startActivity(baseIntent);
        finish();
    }

    @Override
    protected final DomainFragment createContentDomain() {
        return createFromExtras(ContactChooserFragment.class);
    }
}
