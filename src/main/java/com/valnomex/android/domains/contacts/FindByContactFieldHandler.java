/*
 * Handles find-by-field responses. It extracts the platform output, rejects a missing output or
 * status, resolves the result ids to sorted contacts, and opens the chooser with the prompt "Which
 * contact did you mean?". handleAction is final, so every subclass runs exactly this path.
 */
package com.valnomex.android.domains.contacts;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;

import org.valnomex.service.contact.FindByContactFieldOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public class FindByContactFieldHandler extends ContactDomainBase {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        FindByContactFieldOutput output = JsonUtils.extractPlatformResponse(response, FindByContactFieldOutput.class);
        // Only a null output or null status is rejected; any non-null status, OK or not, goes on
        // to resolve ids.
        if (output == null || output.getStatus() == null) {
            throw new IllegalArgumentException("Invalid find contact response");
        }
        ArrayList<Contact> contacts = resolveContacts(output.getResultIds());
        Intent chooserIntent = buildChooserIntent(context, contacts, false);
        // Safe to add here because buildChooserIntent sets no text when the location flag is
        // false.
        chooserIntent.putExtra("EXTRA_TEXT", "Which contact did you mean?");
        context.startActivity(chooserIntent);
    }
}
