/*
 * Settings screen with three tabs: accounts, preferences and feedback. MetroActivity gets the tab
 * indexes from listTabIndexes, their labels from getTabId and their fragments from createDomain.
 * The accounts tab uses SyncSettingsFragment when CalendarEventManager.IS_ICS_OR_LATER is set and
 * CalendarAccountsFragment otherwise. A ConfigChanged analytics event is posted on stop.
 */
package com.valnomex.android.domains.settings;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.timeline.calendar.CalendarEventManager;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.analytics.ConfigChanged;
import org.valnomex.service.runtime.common.ValnomexResponse;

public class SettingsActivity extends MetroActivity {

    @Override
    protected final void onStartWithoutResponse() {
        // Without an incoming response, an empty ValnomexResponse is set.
        setResponse(new ValnomexResponse());
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.settings_background));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_settings);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        return Arrays.asList(Indexes.ACCOUNTS, Indexes.PREFERENCES, Indexes.FEEDBACK);
    }

    @Override
    protected final String getTabId(int tabIndex) {
        final String tabId;
        switch (tabIndex) {
            case Indexes.ACCOUNTS:
                tabId = getString(R.string.settings_accounts_tab);
                break;

            case Indexes.PREFERENCES:
                tabId = getString(R.string.settings_preferences_tab);
                break;

            case Indexes.FEEDBACK:
                tabId = getString(R.string.settings_feedback_tab);
                break;
                
            default:
                // An unknown index throws here, while createDomain returns null for the same
                // index.
                throw new IllegalArgumentException("Unknown tab ID " + tabIndex);
        }
        return tabId;
    }

    @Override
    protected final DomainFragment createDomain(int tabIndex) {
        DomainFragment d;
        switch (tabIndex) {
            case Indexes.ACCOUNTS:
                // Both branches fill the same accounts tab, choosing the fragment by the
                // IS_ICS_OR_LATER flag.
                if (CalendarEventManager.IS_ICS_OR_LATER) {
                    d = createFromExtras(SyncSettingsFragment.class);
                } else {
                    d = createFromExtras(CalendarAccountsFragment.class);
                }
                break;

            case Indexes.PREFERENCES:
                d = createFromExtras(SettingsPreferencesFragment.class);
                break;

            case Indexes.FEEDBACK:
                d = createFromExtras(FeedbackFragment.class);
                break;

            default:
                d = null;
                break;
        }
        return d;
    }

    @Override
    protected void onStop() {
        // Posted on every stop, whether or not any setting changed.
        AnalyticsService.postConfigChanged(this, new ConfigChanged());
        super.onStop();
    }

    /**
     * These values must agree across listTabIndexes, getTabId and createDomain.
     */
    private static final class Indexes {
        public static final int ACCOUNTS = 0;
        public static final int PREFERENCES = 1;
        public static final int FEEDBACK = 2;
    }
}
