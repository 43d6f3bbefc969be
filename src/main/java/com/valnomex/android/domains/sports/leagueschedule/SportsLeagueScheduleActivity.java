/*
 * Shows one league's games as tabs, one per day that has matches, and keeps them current. The
 * response is parsed lazily, once per load, into the request input, the per-day game spread and
 * the league. markLoaded clears that cache and schedules a refresh one minute later. On the first
 * load that names a day index, it also selects that tab. refresh re-sends the same input through
 * ScheduleFetchTask, which stores the new response here.
 */
package com.valnomex.android.domains.sports.leagueschedule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.valnomex.android.R;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.domains.sports.SportsGamesListFragment;
import com.valnomex.android.domains.sports.SportsListSource;
import com.valnomex.android.domains.sports.SportsResponseValidator;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.DateTimeFormats;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.valnomex.service.sports.FullMatchData;
import org.valnomex.service.sports.GameSpreadOutput;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.SportsUmbrellaInput;
import org.valnomex.service.sports.SportsUmbrellaOutput;

public class SportsLeagueScheduleActivity extends MetroActivity implements SportsListSource {
    static final String TAG = SportsLeagueScheduleActivity.class.getSimpleName();
    public static String extraLeagueKey =
            "SportsGamesOfTheDayActivity.EXTRA_LEAGUE";
    public static String extraDateRangeKey =
            "SportsGamesOfTheDayActivity.EXTRA_DATERANGE";
    private SportsUmbrellaInput usedInput;
    private GameSpreadOutput gameSpread;
    /**
     * Fallback for getLeague when a response has no game spread or no league.
     */
    private League league = League.NHL;

    /**
     * The activity is constructed on the main thread, so refreshes posted here run there.
     */
    private Handler handler = new Handler();
    /**
     * Starts true so the first onResume does not refresh. onNewIntent sets it again to skip the
     * resume that follows.
     */
    private boolean skipNextResume = true;
    /**
     * Cache flag for the parsed response. markLoaded clears it so the next read parses the latest
     * response.
     */
    private boolean dataLoaded = false;

    private void ensureDataLoaded() {
        if (!dataLoaded) {
            dataLoaded = true;
            SportsUmbrellaOutput outputParsed = SportsTeamUtils.parseUmbrellaOutput(((DomainActivity) this).response);
            this.usedInput = outputParsed.usedInput;
            this.gameSpread = outputParsed.gameSpread;

            // A missing spread or league leaves the previous league in place, which is NHL on the
            // first load.
            if ((this.gameSpread == null) || (this.gameSpread.league == null)) {
                Log.w(TAG, "Platform returned a null league");
            } else {
                this.league = this.gameSpread.league;
            }
        }

    }

    private SportsUmbrellaInput getUsedInput() {
        ensureDataLoaded();
        return usedInput;
    }

    private GameSpreadOutput getGameSpread() {
        ensureDataLoaded();
        return gameSpread;
    }

    @Override
    protected final void markLoaded() {
        dataLoaded = false;
        // Reading the input here re-parses the response, because the flag was cleared just above.
        // The timer runs only when the response carries the input that refresh would re-send.
        if (getUsedInput() != null) {
            // start auto-refresh day listener
            handler.removeCallbacksAndMessages(null);
            // 1000 * 60 is 60,000 ms, one minute. Clearing the handler first keeps at most one
            // refresh pending, so repeated loads do not stack timers.
            handler.postDelayed(new ScheduleRefreshRunnable(this), 1000 * 60);
        }
        super.markLoaded();
        GameSpreadOutput gso = getGameSpread();
        // A one-time jump to the day index the service marks, so later refreshes leave the user's
        // current tab alone.
        if (needsInitialTab && gso != null && gso.matchesPerDayIndex != null) {
            needsInitialTab = false;
            selectTab(gso.matchesPerDayIndex);
        }
    }

    protected boolean needsInitialTab = true;

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.sports_background));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_sports);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Only days with at least one match become tabs, and each tab keeps its day's position.
        // For example, match counts 3, 0 and 2 give tabs 0 and 2.
        List<Integer> indexes = new ArrayList<Integer>();
        GameSpreadOutput output = getGameSpread();
        if (output == null || output.matchesPerDay == null
                || output.matchesPerDay.size() == 0) {
            return indexes;
        } else {
            for (int i = 0; i < output.matchesPerDay.size(); i++) {
                List<FullMatchData> matches = getGames(i);
                if (matches != null && matches.size() > 0) {
                    indexes.add(i);
                }
            }
        }
        return indexes;
    }

    @Override
    protected final String getTabId(int tabIndex) {
        String tabId;
        GameSpreadOutput output = getGameSpread();
        // When the first day has a heading, every tab takes that heading as its title. Otherwise
        // each tab is named from its own day. This needs a non-empty matchesPerDay, which holds
        // for any index from listTabIndexes.
        if (output.matchesPerDay.get(0).heading != null) {
            // use the first day's heading as tab ID
            tabId = output.matchesPerDay.get(0).heading;
        } else if (tabIndex >= 0 && tabIndex < output.matchesPerDay.size()
                + 0) {
            // A missing date gives "games", a date on the current day gives "today", and any other
            // date gives its short formatted form.
            Long utcDate = output.matchesPerDay.get(tabIndex).utcDate;
            if (utcDate == null) {
                tabId = "games";
            } else if (DateTimeFormats.isToday(utcDate)) {
                tabId = "today";
            } else {
                tabId = DateTimeFormats.formatShortDate(utcDate);
            }
        } else {
            throw new IllegalArgumentException("Unrecognized tab ID " + tabIndex);
        }
        return tabId;
    }

    @Override
    protected final DomainFragment createDomain(int tabIndex) {
        Bundle tabs = new Bundle();
        // The fragment receives the day's position; getSpreadIndex maps it back unchanged.
        tabs.putInt("SportsListOfGamesFragment.EXTRA_MATCH_DATA_ID", tabIndex);
        // Dates go into the list items only when the tab titles show the first day's heading
        // instead of dates.
        if (this.getGameSpread().matchesPerDay.get(0).heading != null) {
            tabs.putBoolean("SportsListOfGamesFragment.EXTRA_SHOW_DATE_IN_LIST_ITEMS", true);
        } else {
            tabs.putBoolean("SportsListOfGamesFragment.EXTRA_SHOW_DATE_IN_LIST_ITEMS", false);
        }
        return DomainActionHandler
                .createFragment(SportsGamesListFragment.class, null, tabs);
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.domain_tile_sports;
    }

    @Override
    protected final List<String> getHints() {
        return SportsTeamUtils.funFacts;
    }

    @Override
    public final ResponseHandler getResponseCallback() {
        return new SportsResponseValidator();
    }

    @Override
    public final List<FullMatchData> getGames(int tabId) {
        GameSpreadOutput gso = getGameSpread();
        // If matchesPerDay is null, the bound is -1 and any non-negative tab returns null. With
        // three days, tab 3 returns null.
        if (gso == null || tabId >= (gso.matchesPerDay == null ? -1 : gso.matchesPerDay.size())) {
            return null;
        }

        return gso.matchesPerDay.get(tabId).matches;
    }

    @Override
    public final League getLeague(int tabId) {
        // The tab is ignored: every tab reports the same league.
        ensureDataLoaded();
        return league;
    }

    @Override
    public final int getSpreadIndex(int tab) {
        return tab;
    }

    /**
     * Re-sends the input of the last parsed response; the result arrives later through
     * ScheduleFetchTask.
     */
    public final void refresh() {
        DelegateClient mService = DelegateClient.getInstance(this);

        ScheduleFetchTask scheduleFetchTask = new ScheduleFetchTask(this, mService);
        scheduleFetchTask.execute(getUsedInput());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending refresh while paused. The timer is posted again only by the next
        // markLoaded.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the activity refreshes at once, except on the first resume and on the
        // resume after a new intent.
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            refresh();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // don't refresh on the following resume
        skipNextResume = true;
    }
}
