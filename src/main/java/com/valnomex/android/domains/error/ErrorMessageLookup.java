/*
 * Looks up the ErrorMessage for a status code, keyed either by a domain or by an intent type.
 */
package com.valnomex.android.domains.error;

import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.runtime.common.StatusCode;

public interface ErrorMessageLookup
{

    public abstract ErrorMessage getError(StatusCode statuscode, Domain classification2);

    public abstract ErrorMessage getError(StatusCode statuscode, IntentType intenttype);
}
