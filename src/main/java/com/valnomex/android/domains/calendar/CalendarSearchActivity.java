package com.valnomex.android.domains.calendar;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Collection;
import java.util.Collections;

/**
 * Calendar screen with one tab, the events found for the platform's search or availability
 * answer (or today's when it names neither a time nor a query).
 */
public class CalendarSearchActivity extends MetroActivity {
    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.domain_tile_calendar));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_calendar);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Exactly one tab, with index 0.
        return Collections.singletonList(0);
    }

    @Override
    protected final String getTabId(final int tabIndex) {
        // Every index gets the same id. This is only unique because there is a single tab.
        return getString(R.string.domain_calendar);
    }

    @Override
    protected final DomainFragment createDomain(final int tabIndex) {
        // The index is ignored, and the one tab is always a CalendarResultsFragment.
        return createFromExtras(CalendarResultsFragment.class);
    }
}
