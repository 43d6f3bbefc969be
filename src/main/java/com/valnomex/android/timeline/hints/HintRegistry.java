/*
 * Holds the fixed set of hint cards: one birthday hint, plus a static array of seven domain hints
 * that callers pick by index, with the index wrapped around the array. Every array entry uses the
 * speech overlay as its Ask screen and a domain-specific screen for Create. The first three
 * entries share the generic add-to-timeline texts through createHint.
 */
package com.valnomex.android.timeline.hints;

import android.app.Activity;
import android.content.Context;

import com.valnomex.android.R;
import com.valnomex.android.asr.AsrOverlay;
import com.valnomex.android.domains.alarm.EditAlarmActivity;
import com.valnomex.android.domains.calendar.CalendarEditEventActivity;
import com.valnomex.android.domains.entertainment.EntertainmentResultsActivity;
import com.valnomex.android.domains.movies.MoviesResultsActivity;
import com.valnomex.android.domains.places.business.BusinessResultListActivity;
import com.valnomex.android.domains.places.restaurant.RestaurantResultListActivity;
import com.valnomex.android.domains.reminder.ReminderEditActivity;
import com.valnomex.android.domains.social.facebook.FacebookSyncService;

public final class HintRegistry {
    
    private static final Hint birthdayHint = new BirthdayHint();
    
    /**
     * The order here decides which hint getHint returns for a given index.
     */
    private static final Hint[] hints = new Hint[] {
        createHint(R.string.hint_calendar_title,   R.color.domain_tile_calendar  , R.drawable.icon_calendar, CalendarEditEventActivity.class),
        createHint(R.string.hint_reminders_title,  R.color.domain_tile_reminders , R.drawable.icon_reminder, ReminderEditActivity.class),
        createHint(R.string.hint_alarm_title,      R.color.domain_tile_alarm     , R.drawable.icon_alarm   , EditAlarmActivity.class),
        new Hint(R.string.hint_restaurants_title, R.color.domain_tile_restaurants, R.drawable.icon_restaurants, true, R.drawable.filler_mic, R.string.hint_restaurants_line1, R.drawable.filler_plus, R.string.hint_restaurants_line2, AsrOverlay.class, RestaurantResultListActivity.class),
        new Hint(R.string.hint_movies_title,      R.color.domain_tile_movies, R.drawable.icon_movie, true, R.drawable.filler_mic, R.string.hint_movies_line1, R.drawable.filler_plus, R.string.hint_movies_line2, AsrOverlay.class, MoviesResultsActivity.class),
        new Hint(R.string.hint_businesses_title,  R.color.domain_tile_businesses, R.drawable.icon_business, true, R.drawable.filler_mic, R.string.hint_businesses_line1, R.drawable.filler_plus, R.string.hint_businesses_line2, AsrOverlay.class, BusinessResultListActivity.class),
        new Hint(R.string.hint_events_title,      R.color.domain_tile_events, R.drawable.icon_events    , true, R.drawable.filler_mic, R.string.hint_events_line1, R.drawable.filler_plus, R.string.hint_events_line2, AsrOverlay.class, EntertainmentResultsActivity.class)
    };
    
    private static Hint createHint(int titleRes, int colorRes, int iconRes, Class<? extends Activity> launchClass) {
        return new Hint(titleRes, colorRes, iconRes
            ,true,     R.drawable.filler_mic  ,R.string.hint_add_to_timeline_line1
            ,R.drawable.filler_plus, R.string.hint_add_to_timeline_line2
            ,AsrOverlay.class,       launchClass
        );
    }
    
    /**
     * Returns true until FacebookSyncService reports the account as synced.
     */
    public static boolean needsFacebookSync(Context context) {
        return !FacebookSyncService.isSynced(context);
    }

    public static Hint getBirthdayHint() {
        return birthdayHint;
    }

    /**
     * index % 7 cycles through the array, so index 9 gives entry 2, the alarm hint. Negative
     * indexes are not wrapped: -1 % 7 is -1, and the array access throws.
     */
    public static synchronized Hint getHint(int index) {
        return hints[index % hints.length];
    }
}
