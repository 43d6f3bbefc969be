package com.valnomex.android.run;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * Resolves zone ids through java.util.TimeZone; AVAILABLE_IDS is filled once at class load.
 */
public class ValnomexTimeZoneProvider implements org.joda.time.tz.Provider {
    /** Tag for this class **/
    static final String TAG = ValnomexTimeZoneProvider.class.getSimpleName();
    /** Id Set of timezones TimeZone recognizes. */
    public static final Set<String> AVAILABLE_IDS = new HashSet<String>();

    static {
    AVAILABLE_IDS.addAll(Arrays.asList(TimeZone.getAvailableIDs()));
    }

    /**
    * Time zone provider that simply wraps java.util.TimeZone.
    */
    @Override
    public final org.joda.time.DateTimeZone getZone(String id) {
    org.joda.time.DateTimeZone result = null;

    // A null id yields null rather than a zone.
    if (id != null) {
        // UTC maps to the predefined UTC zone.
        if (id.equals("UTC")) {
        result = org.joda.time.DateTimeZone.UTC;
        }
        else {
        // TimeZone.getTimeZone never returns null; unknown ids come back as GMT, so the null check
        // never triggers.
        TimeZone timeZone = TimeZone.getTimeZone(id);

        if (null != timeZone) {
            result = new ValnomexTimeZone(id, timeZone);
        }
        }
    }

    return result;
    }

    @Override
    public final Set<String> getAvailableIDs() {
    return AVAILABLE_IDS;
    }
}
