/*
 * Saves the chosen alias on a background thread. It builds a setAliasData request from the spinner
 * value and the contact's name and id, and posts it synchronously through the network client. It
 * then hands control back to the fragment's handler with doneRunnable.
 */
package com.valnomex.android.domains.contacts;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.context.AliasData;
import org.valnomex.service.context.SetAliasDataInput;
import org.valnomex.service.context.SetAliasDataParams;
import org.valnomex.service.runtime.common.RequestInfo;

final class SetAliasRequestRunnable implements Runnable {
    final SetAliasFragment fragment;

    SetAliasRequestRunnable(SetAliasFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        RequestInfo requestinfo = DelegateClient.createRequestInfo();
        // This reverses the fragment's display conversion, so "Best Friend" becomes "best_friend".
        String relationship = fragment.relationshipSpinner.getSelectedItem().toString().toLowerCase().replace(' ', '_');
        AliasData aliasdata = new AliasData(relationship, fragment.contact.getDisplayName(), fragment.contact.getContactId());
        SetAliasDataParams setaliasdataparams = new SetAliasDataParams();
        setaliasdataparams.input = new SetAliasDataInput(aliasdata);
        // The same request info goes into the params and into the post call.
        setaliasdataparams.requestInfo = requestinfo;
        String json = JsonUtils.toJson(setaliasdataparams);
        String response = fragment.networkClient.getSyncClient().postContext("setAliasData", json, requestinfo);
        // the reply is only checked, its result is not used
        response.isEmpty();
        fragment.handler.post(fragment.doneRunnable);
    }
}
