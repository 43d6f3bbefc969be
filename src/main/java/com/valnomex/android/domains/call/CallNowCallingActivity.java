/*
 * Shows a calling screen for one contact picked from a contact list passed in the launching
 * intent, with its name and first phone number. The change and cancel buttons each get their own
 * listener object. A runnable is posted on the activity's handler to run two seconds after
 * creation, and onDestroy removes that same runnable so it cannot fire once the activity is gone.
 */
package com.valnomex.android.domains.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.contacts.Contact;

import java.util.ArrayList;

public class CallNowCallingActivity extends DomainActivity {
    public static String contactIndexExtraKey = "EXTRA_CONTACT_INDEX";

    /**
     * A data structure which contains the contacts for the intent.
     */
    ArrayList<Contact> contacts;
    Contact contact;
    Handler handler = new Handler();
    Context context = this;

    /**
     * Kept as a field so that removeCallbacks in onDestroy receives the very instance that
     * onCreate posted.
     */
    Runnable delayedRunnable = new DelayedCallRunnable(this);

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_now_calling);
        Intent intent = getIntent();
        contacts = intent.getParcelableArrayListExtra("EXTRA_CONTACTS");
        // The index defaults to 0 when the extra is absent. The chosen contact must have at least
        // one phone, because iterator().next() below throws NoSuchElementException on an empty
        // collection.
        contact = contacts.get(intent.getIntExtra(CallNowCallingActivity.contactIndexExtraKey, 0));

        ((TextView) findViewById(R.id.call_now_calling_contact_name)).setText(contact.getDisplayName());
        ((TextView) findViewById(R.id.call_now_calling_phone_number))
                .setText(contact.getPhones().iterator().next().number);

        ((ViewGroup) findViewById(R.id.call_now_calling_change_button)).setOnClickListener(new ChangeButtonClickListener(this));

        ((ViewGroup) findViewById(R.id.call_now_calling_cancel_button)).setOnClickListener(new CancelButtonClickListener(this));

        handler.postDelayed(delayedRunnable, 2000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(delayedRunnable);
        super.onDestroy();
    }
}
