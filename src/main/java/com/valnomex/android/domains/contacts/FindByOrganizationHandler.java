/*
 * Handles a find-contacts-by-organization reply. It parses the platform response into its output
 * type and throws IllegalArgumentException when the output is missing or has no status. It then
 * resolves the result ids to contacts and shows them.
 */
package com.valnomex.android.domains.contacts;

import android.content.Context;

import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.contact.FindByOrganizationOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public final class FindByOrganizationHandler extends ContactDomainBase {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        FindByOrganizationOutput output = JsonUtils.extractPlatformResponse(response, org.valnomex.service.contact.FindByOrganizationOutput.class);

        if (output == null || output.getStatus() == null) {
            throw new IllegalArgumentException("Invalid find contacts by organization response");
        }

        showContacts(context, resolveContacts(output.getResultIds()));
    }
}
