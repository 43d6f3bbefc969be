/*
 * Binds the choose-provider action to TvChooseProviderOverlayActivity, paired with a
 * TvResponseValidator, through the ActivityDomainHandler constructor.
 */
package com.valnomex.android.domains.tv.handlers;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.tv.TvResponseValidator;
import com.valnomex.android.domains.tv.chooseprovider.TvChooseProviderOverlayActivity;

public final class ChooseProviderHandler extends ActivityDomainHandler {

    public ChooseProviderHandler() {
        super(TvChooseProviderOverlayActivity.class, new TvResponseValidator());
    }
    
}
