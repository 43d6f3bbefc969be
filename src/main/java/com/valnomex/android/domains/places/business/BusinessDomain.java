/*
 * Business domain handler: it hands BusinessResultListActivity and a new BusinessResponseValidator
 * to the ActivityDomainHandler base.
 */
package com.valnomex.android.domains.places.business;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.places.BusinessResponseValidator;

public final class BusinessDomain extends ActivityDomainHandler {
    public BusinessDomain() {
        super(BusinessResultListActivity.class, new BusinessResponseValidator());
    }
}
