/*
 * Binds general entertainment actions to EntertainmentGeneralActivity, paired with a
 * TvResponseValidator, through the ActivityDomainHandler constructor.
 */
package com.valnomex.android.domains.tv.handlers;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.tv.EntertainmentGeneralActivity;
import com.valnomex.android.domains.tv.TvResponseValidator;

public final class GeneralActivityHandler extends ActivityDomainHandler {

    public GeneralActivityHandler() {
        super(EntertainmentGeneralActivity.class, new TvResponseValidator()); 
    }
}
