/*
 * Shows the contact chooser screen. onCreate reads the contacts and display options from the
 * fragment arguments and sorts the contacts by their natural order. onCreateView then picks a
 * mode: alias mode swaps in every synced contact and asks who to set; an empty list shows a
 * no-contacts alert with an add-new button; otherwise the list is shown. The adapter, cell holders
 * and click listeners read the package-private fields directly, so the list bound here is the one
 * they index.
 */
package com.valnomex.android.domains.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.view.DomainScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactChooserFragment extends DomainFragment {

    /**
     * showEmail and showPhoneNumber default to false when absent; showPicture defaults to true.
     */
    boolean showEmail;
    boolean showPhoneNumber;
    boolean showPicture;
    boolean multiSelect;
    /**
     * Zero means single selection; DoneClickListener sends email for 2 and a message for any other
     * non-zero mode.
     */
    int multiSelectMode;
    /**
     * Sorted list shared by position with the adapter and all click listeners; replacing it means
     * rebinding the adapter.
     */
    List<Contact> contacts;
    ListView listView;
    ImageLoader imageLoader;
    private String text;
    private boolean locationRequest;
    /**
     * Non-null switches the view into alias mode.
     */
    private String aliasFor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.contacts = args.getParcelableArrayList("EXTRA_CONTACTS");
        // A null or empty list is left as is; onCreateView turns it into the no-contacts alert
        // unless alias mode replaces it.
        if (this.contacts != null && !this.contacts.isEmpty()) {
            Collections.sort(this.contacts);
        }
        this.showEmail = args.getBoolean("EXTRA_SHOW_EMAIL", false);
        this.showPhoneNumber = args.getBoolean("EXTRA_SHOW_PHONE_NUMBER", false);
        this.showPicture = args.getBoolean("EXTRA_SHOW_PROFILE_PICTURE", true);
        this.text = args.getString("EXTRA_TEXT");
        // Missing defaults to 0, so without this extra the chooser is single-select.
        this.multiSelectMode = args.getInt("EXTRA_MULTI_SELECT_MODE");
        this.multiSelect = this.multiSelectMode != 0;
        this.aliasFor = args.getString("EXTRA_CHOOSE_CONTACT_FOR_ALIAS");
        this.locationRequest = args.getBoolean("EXTRA_LOCATION_REQUEST", false);
        // activity is the inherited host reference and is used here as the loader's context.
        this.imageLoader = ImageLoader.getInstance(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contacts_chooser, container, false);
        TextView textView = (TextView)view.findViewById(R.id.contacts_chooser_text);
        listView = (ListView)view.findViewById(R.id.contacts_chooser_list);
        listView.setOnScrollListener(new DomainScrollListener((DomainActivity)activity));
        if (locationRequest) {
            ((ViewGroup)view.findViewById(R.id.contacts_chooser_is_location_layout)).setVisibility(View.VISIBLE);
        }
        if (aliasFor != null) {
            // Alias mode replaces any text from the arguments; for example aliasFor "Mother" gives
            // "No one set as your mother, who would you like to set?".
            text = "No one set as your " + aliasFor.toLowerCase() + ", who would you like to set?";
            // The contacts from the arguments are discarded in alias mode, and the list becomes a
            // copy of all synced contacts.
            contacts = new ArrayList<>(ContactSyncService.getAllContacts());
            if (contacts != null && !contacts.isEmpty()) {
                Collections.sort(contacts);
            }
        } else if (contacts == null || contacts.isEmpty()) {
            view.findViewById(R.id.alert).setVisibility(View.VISIBLE);
            textView.setText("No contacts were found.");
            View button = view.findViewById(R.id.contacts_chooser_no_contacts_found_add_new_button);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new AddNewContactClickListener(this));
            listView.setVisibility(View.GONE);
            return view;
        }
        listView.setAdapter(new ContactAdapter(this, (byte)0));
        // Multi-select is checked first, so when both multi-select and aliasFor are set, the Done
        // button is used and the alias listener is never installed. setItemsCanFocus(false) keeps
        // focus on the rows, so the list can toggle their check state through ContactCellLayout.
        if (multiSelect) {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            listView.setItemsCanFocus(false);
            Button button = (Button)view.findViewById(R.id.contacts_chooser_done);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new DoneClickListener(this));
        } else if (aliasFor != null) {
            listView.setOnItemClickListener(new AliasItemClickListener(this, aliasFor));
        } else {
            listView.setOnItemClickListener(new ContactItemClickListener(this));
        }
        if (StringUtils.anyEmpty(new String[] { text })) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
        return view;
    }
}
