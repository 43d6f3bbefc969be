/*
 * Reminder search screen with two tabs: index 0 lists upcoming reminders and index 1 completed
 * ones. listTabIndexes, getTabId and createDomain must agree on these indexes; any other index
 * makes both switch methods throw IllegalArgumentException.
 */
package com.valnomex.android.domains.reminder;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.ValnomexResponse;

public class ReminderSearchActivity extends MetroActivity {
    @Override
    protected final void onStartWithoutResponse() {
        ValnomexResponse response = new ValnomexResponse();
        setResponse(response);
    }

    @Override
    protected final TabStyle getColorScheme() {
        // Tabs use the reminder domain colour.
        return new TabStyle(this, getResources().getColor(
          R.color.domain_tile_reminders));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_reminders);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        return Arrays.asList(0, 1);
    }

    @Override
    protected final String getTabId(final int tabIndex) {
        switch (tabIndex) {
            case 0: {
                return getString(R.string.reminders_list_tab);
            }

            case 1: {
                return getString(R.string.reminders_completed_tab);
            }

            default: {
                throw new IllegalArgumentException("Unknown tab ID " +
                        tabIndex);
            }
        }
    }

    @Override
    protected final DomainFragment createDomain(final int tabIndex) {
        switch (tabIndex) {
            case 0: {
                // Each fragment is built by createFromExtras from its class.
                return createFromExtras(UpcomingRemindersFragment.class);
            }

            case 1: {
                return createFromExtras(CompletedRemindersFragment.class);
            }

            default: {
                throw new IllegalArgumentException("Unknown tab ID " +
                        tabIndex);
            }
        }
    }
}
