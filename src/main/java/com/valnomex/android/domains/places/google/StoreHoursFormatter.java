/*
 * Turns a place's store hours into display text. When there are no periods it returns the
 * localized closed string; otherwise it builds one "open - close" line per period and joins them
 * with newlines.
 */
package com.valnomex.android.domains.places.google;

import android.content.Context;

import com.valnomex.android.R;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.joda.time.LocalTime;
import org.valnomex.service.places.StoreHours;
import org.valnomex.service.places.StorePeriod;

final class StoreHoursFormatter {
    /**
     * Null hours, a null period list and an empty period list all count as closed.
     */
    public static boolean isClosed(StoreHours storeHours) {
        return storeHours == null || storeHours.getStorePeriods() == null || storeHours.getStorePeriods().size() == 0;
    }

    public static String formatHours(Context context, StoreHours hours) {
        if (isClosed(hours)) {
            return context.getString(R.string.google_places_closed);
        }
        Collection<String> storePeriodStrs = new ArrayList<>();
        // Open and close times are encoded as HHMM
        for (StorePeriod storePeriod : hours.getStorePeriods()) {
            String openStr;
            if (storePeriod.getOpen() == null) {
                // A missing time shows the unknown string instead of failing, so a period with
                // only one end known still yields a line.
                openStr = context.getString(R.string.google_places_unknown);
            } else {
                // For example, 930 splits into hour 9 and minute 30, and 2215 into 22:15; the
                // LocalTime is then passed to DateTimeFormats.formatTime with the context.
                openStr = DateTimeFormats.formatTime(context, new LocalTime(storePeriod.getOpen().intValue() / 100, storePeriod.getOpen().intValue() % 100));
            }
            String closeStr;
            if (storePeriod.getClose() == null) {
                closeStr = context.getString(R.string.google_places_unknown);
            } else {
                closeStr = DateTimeFormats.formatTime(context, new LocalTime(storePeriod.getClose().intValue() / 100, storePeriod.getClose().intValue() % 100));
            }
            storePeriodStrs.add(openStr + " - " + closeStr);
        }
        return StringUtils.join(storePeriodStrs, "\n");
    }
}
