/*
 * Defines the status values the runtime reports. STATUS_OK and STATUS_NOK carry no exception type,
 * while each other constant is built with the exception class it is paired with. The exception
 * classes in this document point back the other way: their getStatusCode overrides return the
 * matching constant, so a type and its constant name each other. The paired class is held in a
 * private final field, which the chosen constructor sets once.
 */
package org.valnomex.service.runtime.common;

import org.valnomex.service.runtime.common.exceptions.ApiException;
import org.valnomex.service.runtime.common.exceptions.DateOutOfRangeException;
import org.valnomex.service.runtime.common.exceptions.GoogleAccountMissingException;
import org.valnomex.service.runtime.common.exceptions.GoogleCalendarInternalErrorException;
import org.valnomex.service.runtime.common.exceptions.GoogleCalendarNotFoundException;
import org.valnomex.service.runtime.common.exceptions.GoogleCalendarQuotaExceededException;
import org.valnomex.service.runtime.common.exceptions.GoogleCalendarUnknownException;
import org.valnomex.service.runtime.common.exceptions.InvalidFieldsException;
import org.valnomex.service.runtime.common.exceptions.InvalidGoogleAuthKeyException;
import org.valnomex.service.runtime.common.exceptions.InvalidPhoneIdException;
import org.valnomex.service.runtime.common.exceptions.InvalidRouteIdException;
import org.valnomex.service.runtime.common.exceptions.InvalidUserIdException;
import org.valnomex.service.runtime.common.exceptions.KeyNotFoundException;
import org.valnomex.service.runtime.common.exceptions.LowHardDiskSpaceException;
import org.valnomex.service.runtime.common.exceptions.LowMemoryException;
import org.valnomex.service.runtime.common.exceptions.MissingFieldsException;
import org.valnomex.service.runtime.common.exceptions.NetworkException;
import org.valnomex.service.runtime.common.exceptions.NoResultsFoundException;
import org.valnomex.service.runtime.common.exceptions.NoSuchRouteException;
import org.valnomex.service.runtime.common.exceptions.NotHandledException;
import org.valnomex.service.runtime.common.exceptions.OAuthTokenInvalidException;
import org.valnomex.service.runtime.common.exceptions.OutOfSyncException;
import org.valnomex.service.runtime.common.exceptions.PhoneIdRequiredException;
import org.valnomex.service.runtime.common.exceptions.RateLimitExceededException;
import org.valnomex.service.runtime.common.exceptions.UserIdRequiredException;
import org.valnomex.service.runtime.common.exceptions.UsernameExistsException;

public enum StatusCode {
    /**
     * These two constants use the no-argument constructor, so their stored exception class is
     * null; any mapping from constant to class has to allow for that.
     */
    STATUS_OK(),
    STATUS_NOK(),
    /**
     * Each constant from here on passes its exception class to the one-argument constructor. The
     * class's getStatusCode returns this same constant, so a new exception type needs both a
     * constant here and a matching override there. Reordering the constants changes their
     * ordinal() values.
     */
    STATUS_NOK_API_EXCEPTION(ApiException.class),
    STATUS_NOK_DATE_OUT_OF_RANGE_EXCEPTION(DateOutOfRangeException.class),
    STATUS_NOK_GOOGLE_ACCOUNT_MISSING_EXCEPTION(GoogleAccountMissingException.class),
    STATUS_NOK_GOOGLE_QUOTA_EXCEEDED_EXCEPTION(GoogleCalendarQuotaExceededException.class),
    STATUS_NOK_GOOGLE_INTERNAL_ERROR_EXCEPTION(GoogleCalendarInternalErrorException.class),
    STATUS_NOK_INVALID_GOOGLE_AUTH_KEY_EXCEPTION(InvalidGoogleAuthKeyException.class),
    STATUS_NOK_GOOGLE_CALENDAR_NOT_FOUND_EXCEPTION(GoogleCalendarNotFoundException.class),
    STATUS_NOK_GOOGLE_CALENDAR_UNKNOWN_EXCEPTION(GoogleCalendarUnknownException.class),
    /**
     * The fully qualified name is needed because the simple name InterruptedException, with no
     * import, resolves to java.lang.InterruptedException rather than this package's class.
     */
    STATUS_NOK_INTERRUPTED_EXCEPTION(org.valnomex.service.runtime.common.exceptions.InterruptedException.class),
    STATUS_NOK_INVALID_FIELDS_EXCEPTION(InvalidFieldsException.class),
    STATUS_NOK_INVALID_PHONE_ID_EXCEPTION(InvalidPhoneIdException.class),
    STATUS_NOK_INVALID_ROUTE_ID_EXCEPTION(InvalidRouteIdException.class),
    STATUS_NOK_INVALID_USER_ID_EXCEPTION(InvalidUserIdException.class),
    STATUS_NOK_KEY_NOT_FOUND_EXCEPTION(KeyNotFoundException.class),
    STATUS_NOK_MISSING_FIELDS_EXCEPTION(MissingFieldsException.class),
    STATUS_NOK_NETWORK_EXCEPTION(NetworkException.class),
    STATUS_NOK_NO_RESULTS_FOUND_EXCEPTION(NoResultsFoundException.class),
    STATUS_NOK_NOT_HANDLED_EXCEPTION(NotHandledException.class),
    STATUS_NOK_PHONE_ID_REQUIRED_EXCEPTION(PhoneIdRequiredException.class),
    STATUS_NOK_RATE_LIMIT_EXCEEDED_EXCEPTION(RateLimitExceededException.class),
    STATUS_NOK_OUT_OF_SYNC_EXCEPTION(OutOfSyncException.class),
    STATUS_NOK_OAUTH_TOKEN_INVALID_EXCEPTION(OAuthTokenInvalidException.class),
    STATUS_NOK_USER_ID_REQUIRED_EXCEPTION(UserIdRequiredException.class),
    STATUS_NOK_LOWHARDDISKSPACE_EXCEPTION(LowHardDiskSpaceException.class),
    STATUS_NOK_LOWMEMORY_EXCEPTION(LowMemoryException.class),
    STATUS_NOK_NOSUCHROUTE_EXCEPTION(NoSuchRouteException.class),
    STATUS_NOK_USERNAME_EXISTS_EXCEPTION(UsernameExistsException.class);

    /**
     * The bounded wildcard accepts only Exception subtypes, so passing any other class as a
     * constant argument fails to compile. The field is final and is assigned once per constant.
     */
    @SuppressWarnings("unused")
    private final Class<? extends Exception> exceptionClass;

    private StatusCode(Class<? extends Exception> exceptionClass) {
        this.exceptionClass = exceptionClass;
    }

    /**
     * A final field must be definitely assigned in every constructor, hence the explicit null for
     * the two constants declared with empty parentheses.
     */
    private StatusCode() {
        this.exceptionClass = null;
    }

}
