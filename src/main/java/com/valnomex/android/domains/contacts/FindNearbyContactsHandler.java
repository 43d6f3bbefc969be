/*
 * Handles a find-nearby-contacts reply. The parsed output must exist and carry a status, or
 * IllegalArgumentException is thrown. The result ids are then resolved to contacts and passed to
 * startChooser with its flag set to true.
 */
package com.valnomex.android.domains.contacts;

import android.content.Context;

import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.contact.FindContactNearbyOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public final class FindNearbyContactsHandler extends ContactDomainBase {

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        FindContactNearbyOutput output = JsonUtils.extractPlatformResponse(response, org.valnomex.service.contact.FindContactNearbyOutput.class);

        if (output == null || output.getStatus() == null) {
            throw new IllegalArgumentException("Invalid find contacts by location response");
        }

        startChooser(context, resolveContacts(output.getResultIds()), true);
    }
}
