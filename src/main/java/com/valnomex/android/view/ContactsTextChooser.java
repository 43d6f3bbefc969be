/*
 * A vertical list editor for calendar contacts: each contact is shown as an inflated cell,
 * followed either by a "more.." cell or by an auto-complete entry cell whose suggestions come from
 * the synced address book. rebuildViews is the one place that redraws the list; before redrawing
 * it commits the contact typed into the entry cell, and it refuses with a toast when that contact
 * has input but no email. setContacts, removeContact, commit and the "more.." click all go through
 * it, and each entry cell it builds starts a fresh pendingContact. Listener objects built in
 * addCell receive this chooser.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.valnomex.android.R;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.domains.contacts.Contact;
import com.valnomex.android.domains.contacts.ContactSyncService;
import com.valnomex.android.domains.contacts.EmailEntry;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.valnomex.service.timeline.CalendarContact;

public class ContactsTextChooser extends LinearLayout {

    /**
     * Once set by the "more.." cell, every visible contact is listed; nothing here sets it back to
     * false.
     */
    boolean moreRequested;
    /**
     * The live list behind the view; deleted entries stay in it and are only filtered out when
     * cells are built.
     */
    List<CalendarContact> contacts = new ArrayList<CalendarContact>();

    /**
     * The contact for the current entry cell, created in addCell; rebuildViews adds it to contacts
     * and clears it once it carries an email.
     */
    CalendarContact pendingContact;

    ContactItemAdapter adapter;
    
    /**
     * The entry cell's text field, used to highlight it and show the toast when the pending
     * contact lacks an email.
     */
    private EditText activeEditText = null;

    public ContactsTextChooser(Context context) {
        super(context);
        // The adapter must exist before init, because rebuildViews builds the entry cell and
        // attaches the adapter to it; suggestions are read from ContactSyncService once, at
        // construction.
        adapter = new ContactItemAdapter(getContext(), buildContactSuggestions());
        init();
    }

    public ContactsTextChooser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        adapter = new ContactItemAdapter(getContext(), buildContactSuggestions());
        init();
    }

    public ContactsTextChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ContactItemAdapter(getContext(), buildContactSuggestions());
        init();
    }
    
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        rebuildViews();
    }

    /**
     * Builds one suggestion per email address of each contact, so a contact with two addresses
     * yields two items; contacts without a display name and null addresses are skipped, and a null
     * collection gives an empty list.
     */
    private static List<ContactItem> buildContactSuggestions() {
        ArrayList<ContactItem> contactItems = new ArrayList<ContactItem>();
        Collection<Contact> contacts = ContactSyncService.getAllContacts();
        if (contacts != null) {
            for (Contact contact : contacts) {
                if (contact.getDisplayName() == null)
                    continue;
                for (EmailEntry emailEntry : contact.getEmails()) {
                    if (emailEntry.address == null)
                        continue;
                    contactItems.add(new ContactItem(contact
                            .getDisplayName(), emailEntry.address, contact.getContactId()));
                }
            }
        }
        return contactItems;
    }

    /**
     * Copies the given entries into the existing list, so a null argument just empties it, then
     * redraws.
     */
    public void setContacts(List<CalendarContact> contacts) {
        this.contacts.clear();
        if (contacts != null) {
            this.contacts.addAll(contacts);
        }
        rebuildViews();
    }

    /**
     * Returns the internal list itself, so changes made by a caller show only after the next
     * rebuild.
     */
    public List<CalendarContact> getContacts() {
        return contacts;
    }

    /**
     * Removes by equals on CalendarContact and redraws.
     */
    void removeContact(CalendarContact contact) {
        contacts.remove(contact);
        rebuildViews();
    }

    static void fillFromItem(CalendarContact contact, ContactItem item) {
        contact.setEmail(item.email);
        contact.setName(item.name);
        contact.setContactKey(item.contactKey);
    }

    // Text that looks like an email address is stored as the email, anything else as the name.
    static void fillFromText(CalendarContact contact, String text) {
        // Both fields are cleared first so a value from earlier text cannot survive. Example:
        // trimmed text containing both "@" and "." is stored as the email with no name, "Bob"
        // becomes the name, and text with "@" but no dot is stored as a name.
        String trimmed = text.trim();
        contact.setEmail(null);
        contact.setName(null);
        if (trimmed.contains("@") && trimmed.contains(".")) {
            contact.setEmail(trimmed);
        } else {
            contact.setName(trimmed);
        }
    }

    void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Returns false, leaving the views untouched, when the pending contact has input but no email;
     * true once it was committed or was empty and the list was redrawn.
     */
    public final boolean commit() {
        return rebuildViews();
    }

    /**
     * Switches the list from the first three contacts to all of them.
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            moreRequested = true;
            rebuildViews();
        }
    };

    final boolean rebuildViews() {

        // First, if we have a contact waiting to be committed, let's do that.
        if (pendingContact != null) {
            CalendarContact contact = pendingContact;
            // The pending contact is ignored when StringUtils.anyEmpty reports all four of email,
            // name, phone number and contact key empty; otherwise it must carry an email to be
            // kept.
            if (!( //
            StringUtils.anyEmpty(contact.getEmail()) //
                    && StringUtils.anyEmpty(contact.getName()) //
                    && StringUtils.anyEmpty(contact.getPhonenumber()) //
                    && StringUtils.anyEmpty(contact.getContactKey()) //
            )) {
                // A name-only entry is refused: the field gets a highlight background, a toast is
                // shown and the method returns before removeAllViews, so the typed text stays in
                // place.
                if (contact.getEmail() == null) {
                    
                    // If it's an invalid email
                    activeEditText.setBackgroundColor(0xffffcccc);
                    Toast.makeText(activeEditText.getContext(), "Please enter a valid email",
                            Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    // Committed contacts go to the end of the list; a new pending contact is made
                    // only if an entry cell is built below.
                    contacts.add(contact);
                    pendingContact = null;
                }
            }
        }

        // Next, rebuild all views.

        // if the contacts are more than three, only show three, and the more
        // button.

        boolean moreButton = false;

        // Every cell is rebuilt from scratch, so the entry cell's text and listeners are replaced
        // too.
        removeAllViews();

        List<CalendarContact> fileredContacts = new ArrayList<CalendarContact>();

        for (CalendarContact contact : contacts) {
            // A null deleted flag counts as not deleted.
            if (contact.getDeleted() != null && contact.getDeleted()) {
                continue;
            }
            fileredContacts.add(contact);
        }

        int l = fileredContacts.size();
        for (int i = 0; i < l; ++i) {
            CalendarContact contact = fileredContacts.get(i);

            // Example: with five visible contacts and no "more.." request, cells for the first
            // three are added, then the "more.." cell, and no entry cell; with exactly three the
            // loop ends before index 3, so no "more.." cell appears and the entry cell is added.
            if (!moreRequested && i == 3) {
                addCell(null, TextChooserMode.MORE_BUTTON);
                moreButton = true;
                break;
            }
            addCell(contact, TextChooserMode.NORMAL);
        }

        // The entry cell appears only when the list is not cut short, so new contacts can be typed
        // only after "more.." or with three or fewer contacts.
        if (!moreButton) {
            addCell(null, TextChooserMode.TEXT_ENTRY);
        }

        return true;
    }

    private void addCell(CalendarContact contact, TextChooserMode mode) {

        // A new cell layout is inflated each time, so no cell state carries over between rebuilds.
        View cell = View.inflate(getContext(), R.layout.contacts_text_chooser_cell, null);

        // these views are from the cell layout:

        Button name = (Button) cell.findViewById(R.id.contacts_text_chooser_cell_name);
        Button sideButton = (Button) cell.findViewById(R.id.contacts_text_chooser_cell_side_button);
        ViewSwitcher switcher = (ViewSwitcher) cell
                .findViewById(R.id.contacts_text_chooser_cell_switcher);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) cell
                .findViewById(R.id.contacts_text_chooser_cell_textfield);

        addView(cell);

        // The side button starts hidden in every mode; for normal cells the name button's listener
        // receives it.
        sideButton.setVisibility(View.GONE);

        if (mode == TextChooserMode.MORE_BUTTON) {
            name.setText("more..");
            name.setOnClickListener(moreClickListener);
        } else if (mode == TextChooserMode.TEXT_ENTRY) {
            switcher.setDisplayedChild(1);
            // Each entry cell starts an empty contact that the next rebuildViews may commit.
            pendingContact = new CalendarContact();
            activeEditText = autoComplete;

            autoComplete.setHint("type a contact's name/email...");
            autoComplete.setAdapter(adapter);
            autoComplete.setOnItemClickListener(new ContactsItemClickListener(this));
            autoComplete.addTextChangedListener(new ContactsTextWatcher(this));
            autoComplete.setOnEditorActionListener(new ContactsEditorActionListener(this, autoComplete));
            // Focus moves to the new entry field after each rebuild that builds one.
            autoComplete.requestFocus();

        } else if (mode == TextChooserMode.NORMAL) {
            // This is a displayed result.

            name.setText(CalendarEventHelper.formatContactName(contact));
            name.setTextColor(0xff000000);
            name.setOnClickListener(new ToggleButtonListener(this, sideButton));
            // The side button's listener receives the contact this cell shows.
            sideButton.setOnClickListener(new ContactClickListener(this, contact));
        }

    }

}
