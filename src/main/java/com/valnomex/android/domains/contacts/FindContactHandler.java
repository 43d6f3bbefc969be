/*
 * Handles a find-contact response much like the field handlers. It opens the chooser through
 * showContacts, so no prompt text and no location extras are set.
 */
package com.valnomex.android.domains.contacts;

import android.content.Context;

import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;

import org.valnomex.service.contact.FindContactOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public final class FindContactHandler extends ContactDomainBase {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        FindContactOutput output = JsonUtils.extractPlatformResponse(response, FindContactOutput.class);
        // The exception goes to the caller, and no chooser is opened.
        if (output == null || output.getStatus() == null) {
            throw new IllegalArgumentException("Invalid find contact response");
        }
        ArrayList<Contact> contacts = resolveContacts(output.getResultIds());
        showContacts(context, contacts);
    }
}
