/*
 * Domain handler that passes ShoppingResultsActivity and a ShoppingResponseValidator to the
 * ActivityDomainHandler constructor.
 */
package com.valnomex.android.domains.shopping;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class ShoppingResultsDomain
    extends ActivityDomainHandler
{
    public ShoppingResultsDomain()
    {
        super( ShoppingResultsActivity.class, new ShoppingResponseValidator() );
    }
}
