/*
 * Unchecked exception carrying an ErrorMessage; its non-null assert only runs when assertions are
 * enabled.
 */
package com.valnomex.android.domains.error;

public class ErrorMessageException extends RuntimeException
{

    private ErrorMessage errorMessage;

    public ErrorMessageException(ErrorMessage errormessage)
    {
        assert errormessage != null;
        errorMessage = errormessage;
    }

    public final ErrorMessage getErrorMessage()
    {
        return errorMessage;
    }
}
