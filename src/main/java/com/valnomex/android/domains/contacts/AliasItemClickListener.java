/*
 * Handles a tap on a contact row when the chooser was opened to pick someone for an alias. It
 * builds a set-alias output carrying the tapped contact's display name and the alias, wraps it in
 * an OK response, and turns that into an intent for SetAliasActivity. The intent is stored on the
 * contact before the contact is handed to ContactChooserActivity.selectContact. A selection event
 * goes to analytics only when analytics is enabled.
 */
package com.valnomex.android.domains.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActionHandler;

import java.util.ArrayList;

import org.valnomex.analytics.list.ContactListSelection;
import org.valnomex.service.contact.SetAliasOutput;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.StatusCode;

final class AliasItemClickListener implements AdapterView.OnItemClickListener {
    final ContactChooserFragment chooser;
    /**
     * The fragment's aliasFor argument, passed through unchanged and later set as the
     * friend-or-relative value of the output.
     */
    final String alias;

    AliasItemClickListener(ContactChooserFragment chooser, String alias) {
        this.chooser = chooser;
        this.alias = alias;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactChooserActivity activity = (ContactChooserActivity)chooser.getDomainActivity();
        // Position indexes chooser.contacts directly, which works because ContactAdapter serves
        // rows from that same list in the same order.
        Contact contact = chooser.contacts.get(position);
        // The output starts with an empty list, an OK status string and the set-alias action, so
        // the alias screen receives it as a successful result.
        SetAliasOutput platformOutput = new SetAliasOutput(new ArrayList<>(), contact.getDisplayName(), StatusCode.STATUS_OK.toString(), Action.CONTACT_SET_ALIAS);
        platformOutput.setFriendOrRelative(alias);
        Intent aliasIntent = DomainActionHandler.createDomainIntent(SetAliasActivity.class, activity, new ValnomexResponse("", null, StatusCode.STATUS_OK, null, platformOutput, null));
        // The new-task flag is set before the intent is attached to the contact, so it travels
        // with the contact into selectContact.
        aliasIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contact.setActionIntent(aliasIntent);
        // Unlike ContactItemClickListener, the contact's action intent has just been replaced with
        // the alias intent.
        activity.selectContact(contact);
        chooser.getDomainActivity();
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(chooser.getDomainActivity(), new ContactListSelection(position, contact.getContactId(), contact.getDisplayName()));
        }
    }
}
