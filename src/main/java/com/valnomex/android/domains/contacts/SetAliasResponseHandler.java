/*
 * Handles a set-alias reply by resolving its result ids to contacts. Each contact gets an action
 * intent for SetAliasActivity built from the same response, and the contact chooser is then opened
 * with them. A reply with no output or no relationship value is rejected with
 * IllegalArgumentException.
 */
package com.valnomex.android.domains.contacts;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;

import org.valnomex.service.contact.SetAliasOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public final class SetAliasResponseHandler extends ContactDomainBase {

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        SetAliasOutput output = JsonUtils.extractPlatformResponse(response, org.valnomex.service.contact.SetAliasOutput.class);

        if (output == null || output.getFriendOrRelative() == null) {
            throw new IllegalArgumentException("Illegal set alias output");
        }

        ArrayList<Contact> contacts = resolveContacts(output.getResultIds());
        for (Contact contact : contacts) {
            contact.setActionIntent(DomainActionHandler.createDomainIntent(SetAliasActivity.class, context, response, null));
        }

        Intent intent = new Intent(context, ContactChooserActivity.class);
        intent.putParcelableArrayListExtra("EXTRA_CONTACTS", contacts);
        // This flag is needed to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
