/*
 * Ignores the response and asks AppLauncher to launch an app by the label "Gmail", using the given
 * context.
 */
package com.valnomex.android.domains.email;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.utils.AppLauncher;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class GmailDomain extends DomainActionHandler
{
    public GmailDomain()
    {
    }

    @Override
    public final void handleAction(Context context, ValnomexResponse maluubaresponse)
    {
        AppLauncher.launchByLabel("Gmail", context);
    }
}
