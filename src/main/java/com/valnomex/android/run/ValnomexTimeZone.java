package com.valnomex.android.run;

import android.util.Log;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
* Time zone that delegates to java.util.TimeZone.
*/
final class ValnomexTimeZone extends org.joda.time.DateTimeZone {

    private TimeZone timeZone; // used in place of super

    protected ValnomexTimeZone(String id, TimeZone timeZone) {
        super(id);
        this.timeZone = timeZone;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public final String getNameKey(long instant) {
        return timeZone.getDisplayName(timeZone.inDaylightTime(new Date(instant)), TimeZone.SHORT,
        Locale.getDefault());
    }

    /**
    * @param instant
    * @return The time zone offset (milliseconds) at the given time.
    */
    @Override
    public final int getOffset(long instant) {
        return timeZone.getOffset(instant);
    }

    @Override
    public final int getStandardOffset(long instant) {
        return timeZone.getRawOffset();
    }

    @Override
    public final boolean isFixed() {
        // True when the zone has no daylight saving, meaning the offset is treated as fixed and no
        // transitions are searched.
        return 0 == timeZone.getDSTSavings();
    }

    /**
    * Gets the instant of the next transition after the specified instant.
    * 
    * @param instant milliseconds from 1970-01-01T00:00:00Z to get the offset for
    * @return milliseconds from 1970-01-01T00:00:00Z to get the next change in
    *         offset
    */
    @Override
    public final long nextTransition(long instant) {
        // Scans forward one day at a time.
        return findTransition(instant, TimeUnit.DAYS.toMillis(1));
    }

    /**
    * Gets the instant of the previous transition before the specified instant.
    * 
    * @param instant milliseconds from 1970-01-01T00:00:00Z to get the offset for
    * @return milliseconds from 1970-01-01T00:00:00Z to get the previous change in
    *         offset
    */
    @Override
    public final long previousTransition(long instant) {
        // Same search, stepping backward one day at a time.
        return findTransition(instant, -TimeUnit.DAYS.toMillis(1));
    }

    /**
     * For a fixed zone, returns the input instant unchanged, as it also does when no change is
     * found within 365 days.
     */
    private long findTransition(long instant, long increment) {
        long transition = instant;

        // Steps by the increment until the offset changes (giving up after a year),
        // then narrows down the change by bisection.
        if (!isFixed()) {
            Log.w(ValnomexTimeZoneProvider.TAG, "Slow nextTransition()/previousTransition() implementation");

            int lastOffset = getOffset(instant);
            long upperInstant = instant;

            do {
                upperInstant = upperInstant + increment;
                // Caps the scan at 365 daily steps, so a zone with no change in a year reports
                // none.
                if (Math.abs(upperInstant - instant) >= TimeUnit.DAYS.toMillis(365)) {
                    return instant;
                }
            } while (lastOffset == getOffset(upperInstant));

            long lowerInstant = instant;

            // Bisection keeps lowerInstant at the old offset and upperInstant at the new one until
            // they are 1 ms apart; upperInstant is then the first millisecond of the new offset.
            while (Math.abs(upperInstant - lowerInstant) > 1) {
                long midpoint = (lowerInstant + upperInstant) / 2;
                int offsetAtMidpoint = getOffset(midpoint);
                if (offsetAtMidpoint == lastOffset) {
                    lowerInstant = midpoint;
                } else {
                    upperInstant = midpoint;
                }
            }
            transition = upperInstant;
        }

        return transition;

    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;

        if (obj instanceof ValnomexTimeZone) {
            equal = getID().equals(((ValnomexTimeZone) obj).getID());
        }

        return equal;
    }
}
