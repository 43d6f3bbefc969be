/*
 * Static table of user-facing error messages, filled once in the static initializer and then only
 * read by the two getError overloads. One table is keyed by intent type and the other by domain,
 * and each value is a map from status code to ErrorMessage. A lookup returns null when either the
 * key or the status code has no entry, so callers must handle null. Instances hold no state of
 * their own, and every instance reads the same two tables.
 */
package com.valnomex.android.domains.error;

import com.valnomex.android.R;

import java.util.HashMap;
import java.util.Map;

import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.runtime.common.StatusCode;

public final class ErrorMessageRegistry
    implements ErrorMessageLookup
{

    /**
     * Keyed by IntentType, each value a Map from StatusCode to ErrorMessage; only the IntentType
     * overload of getError reads it.
     */
    private static Map domainErrors;
    /**
     * Keyed by Domain, each value a Map from StatusCode to ErrorMessage.
     */
    private static Map typeErrors;

    /**
     * Stateless; each instance reads the shared static tables.
     */
    public ErrorMessageRegistry()
    {
    }

    @Override
    public final ErrorMessage getError(StatusCode statuscode, IntentType intenttype)
    {
        // The lookup takes two steps and yields null instead of throwing, e.g. REMINDER_QUERY with
        // STATUS_NOK gives the error_no_results message, while REMINDER_QUERY with any other
        // status code gives null.
        Map map = (Map)domainErrors.get(intenttype);
        ErrorMessage errormessage;
        if(map == null)
        {
            errormessage = null;
        } else
        {
            errormessage = (ErrorMessage)map.get(statuscode);
        }
        return errormessage;
    }

    @Override
    public final ErrorMessage getError(StatusCode statuscode, Domain classification2)
    {
        // The same two-step lookup on the domain table, e.g. WEATHER answers two status codes:
        // STATUS_NOK and STATUS_NOK_DATE_OUT_OF_RANGE_EXCEPTION, each with its own message.
        Map map = (Map)typeErrors.get(classification2);
        ErrorMessage errormessage;
        if(map == null)
        {
            errormessage = null;
        } else
        {
            errormessage = (ErrorMessage)map.get(statuscode);
        }
        return errormessage;
    }

    /**
     * obj is set to a new HashMap before each entry, so no inner map is shared between keys. Every
     * message uses the three-argument constructor with true as the persistence argument, so all
     * entries are persistent and show a toast.
     */
    static
    {
        domainErrors = new HashMap();
        typeErrors = new HashMap();
        Object obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results, false, true));
        // Intent-type entries: each inner map here holds exactly one status code.
        domainErrors.put(IntentType.REMINDER_QUERY, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK_NOT_HANDLED_EXCEPTION, new ErrorMessage(R.string.application_phone_settings_not_supported, false, true));
        // Application intents are keyed on STATUS_NOK_NOT_HANDLED_EXCEPTION instead of STATUS_NOK,
        // so a plain STATUS_NOK for them returns null.
        domainErrors.put(IntentType.APPLICATION_PHONE_SETTINGS, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_facebook_send_message, false, true));
        domainErrors.put(IntentType.SOCIAL_FACEBOOK_SEND_MESSAGE, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results, false, true));
        domainErrors.put(IntentType.CALENDAR_AVAILABILITY, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK_NOT_HANDLED_EXCEPTION, new ErrorMessage(R.string.application_error_not_found, false, true));
        domainErrors.put(IntentType.APPLICATION_LAUNCH, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_facebook_show_wall, false, true));
        domainErrors.put(IntentType.SOCIAL_FACEBOOK_SHOW_WALL, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results, false, true));
        domainErrors.put(IntentType.ALARM_CHECK, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK_NOT_HANDLED_EXCEPTION, new ErrorMessage(R.string.application_launch_website_not_supported, true, true));
        // This is the only intent-type entry flagged as a warning.
        domainErrors.put(IntentType.APPLICATION_BROWSER, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results, false, true));
        domainErrors.put(IntentType.CALENDAR_SEARCH, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results, false, true));
        domainErrors.put(IntentType.ALARM_DISPLAY_TIMER, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results_for, true, true));
        // Domain entries start here; every domain maps STATUS_NOK, and WEATHER is the only one
        // with a second status code.
        typeErrors.put(Domain.MUSIC, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_request_failed, false, true));
        typeErrors.put(Domain.CALL, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results_for, true, true));
        typeErrors.put(Domain.SHOPPING, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_request_failed, false, true));
        typeErrors.put(Domain.ALARM, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results_for, true, true));
        typeErrors.put(Domain.TRANSIT, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results_for, true, true));
        typeErrors.put(Domain.ENTERTAINMENT, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results_for, true, true));
        typeErrors.put(Domain.SEARCH, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_request_failed, false, true));
        typeErrors.put(Domain.SOCIAL, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.flights_not_supported, true, true));
        typeErrors.put(Domain.TRAVEL, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.weather_error_no_results_found, true, true));
        ((Map) (obj)).put(StatusCode.STATUS_NOK_DATE_OUT_OF_RANGE_EXCEPTION, new ErrorMessage(R.string.weather_error_date_out_of_range, false, true));
        // For WEATHER, STATUS_NOK gives a warning, while a date-out-of-range status gets a
        // separate message that is not a warning.
        typeErrors.put(Domain.WEATHER, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_request_failed, false, true));
        typeErrors.put(Domain.EMAIL, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_request_failed, false, true));
        typeErrors.put(Domain.REMINDER, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results_for, true, true));
        typeErrors.put(Domain.KNOWLEDGE, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_request_failed, false, true));
        typeErrors.put(Domain.TEXT, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_no_results, false, true));
        typeErrors.put(Domain.CONTACT, obj);
        obj = new HashMap();
        ((Map) (obj)).put(StatusCode.STATUS_NOK, new ErrorMessage(R.string.error_request_failed, false, true));
        typeErrors.put(Domain.CALENDAR, obj);
    }
}
