/*
 * Lets the user pick a relationship for one contact and save it. The screen shows the contact's
 * name and a spinner preselected from the server's value. Pressing submit runs submitRunnable on a
 * new thread, which posts doneRunnable back through handler, and doneRunnable posts finishRunnable
 * one second later to close the activity.
 */
package com.valnomex.android.domains.contacts;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.contact.SetAliasOutput;

public class SetAliasFragment extends DomainFragment {

    protected static final String TAG = SetAliasFragment.class.getSimpleName();

    Spinner relationshipSpinner;
    Button submitButton;
    Contact contact;
    DelegateClient networkClient;
    /**
     * Created along with the fragment, so it posts to the looper of the thread that constructed
     * the fragment.
     */
    Handler handler = new Handler();
    Runnable submitRunnable = new SetAliasRequestRunnable(this);
    Runnable doneRunnable = new SetAliasDoneRunnable(this);
    Runnable finishRunnable = new FinishActivityRunnable(this);
    
    private SetAliasOutput output;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        output = JsonUtils.extractPlatformResponse(getResponse(), org.valnomex.service.contact.SetAliasOutput.class);
        // EXTRA_CONTACT is the same key the chooser uses when it attaches a picked contact to the
        // action intent.
        contact = getArguments().getParcelable("EXTRA_CONTACT");
        networkClient = com.valnomex.android.networking.DelegateClient.getInstance(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerLayout = null;

        containerLayout = inflater.inflate(R.layout.contacts_set_alias, container, false);
        ((TextView) containerLayout.findViewById(R.id.contacts_set_alias_name)).setText(contact.getDisplayName());

        relationshipSpinner = (Spinner) containerLayout.findViewById(R.id.contacts_set_alias_relationship);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.contacts_relationship_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationshipSpinner.setAdapter(adapter);
        
        // Server values use underscores, so a value such as "best_friend" becomes "best friend"
        // and matches an entry like "Best Friend" ignoring case. If nothing matches, the spinner
        // keeps its default selection.
        String fromServer = output.getFriendOrRelative().replace('_', ' ');
        for (int i = 0; i < adapter.getCount(); i++) {
            if (fromServer.equalsIgnoreCase(adapter.getItem(i).toString())) {
                relationshipSpinner.setSelection(i);
                break;
            }
        }

        submitButton = (Button) containerLayout.findViewById(R.id.contacts_set_alias_submit);
        submitButton.setOnClickListener(new SetAliasSubmitListener(this));

        return containerLayout;
    }
}
