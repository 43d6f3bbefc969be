/*
 * Shows a combined entertainment result as up to three tabs, movies, TV and events, each present
 * only when the parsed response has data for it. The response is parsed lazily by loadOutput into
 * fields shared by the tab methods and by the episode-list and show-chooser callbacks. Each of
 * these calls it first, so whichever runs first triggers the parse. A dataLoaded flag limits
 * parsing to once until markLoaded clears it. Display analytics are posted during parsing, and any
 * failure there is logged rather than thrown.
 */
package com.valnomex.android.domains.tv;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.entertainment.EntertainmentResultsFragment;
import com.valnomex.android.domains.movies.MovieHelper;
import com.valnomex.android.domains.movies.MoviesResultsFragment;
import com.valnomex.android.domains.tv.chooseprovider.TvChooseProviderOverlayActivity;
import com.valnomex.android.domains.tv.episodechooser.EpisodeListFragment;
import com.valnomex.android.domains.tv.episodechooser.EpisodeListSource;
import com.valnomex.android.domains.tv.episodechooser.ShowChooserHost;
import com.valnomex.android.domains.tv.episodechooser.ShowListFragment;
import com.valnomex.android.domains.tv.episodedetails.TvEpisodeDetailsActivity;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.valnomex.analytics.uidisplayed.EntertainmentUmbrellaDisplayed;
import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.EntertainmentTicket;
import org.valnomex.service.entertain.EpisodeListing;
import org.valnomex.service.entertain.EventOutput;
import org.valnomex.service.entertain.MovieOutput;
import org.valnomex.service.entertain.ShowOverview;
import org.valnomex.service.entertain.TVOutput;

public class EntertainmentGeneralActivity extends MetroActivity
        implements EpisodeListSource, ShowChooserHost {
    //tabs
    private static final int TAB_MOVIES_INDEX = 0;
    /**
     * These indexes must match the literal case labels 0, 1 and 2 in createDomain, which does not
     * use the constants.
     */
    private static final int TAB_TV_SHOWS_INDEX = 1;
    private static final int TAB_EVENTS_INDEX = 2;

    // tab titles
    private static final String TAB_MOVIES_TITLE_ID = "movies";
    /**
     * getTabId maps each tab index to one of these ids.
     */
    private static final String TAB_TV_SHOWS_TITLE_ID = "episodes";
    private static final String TAB_EVENTS_TITLE_ID = "events";

    // Tags
    private static final String TAG = EntertainmentGeneralActivity.class.getSimpleName();

    // Output
    private List<EpisodeListing> episodes = null;
    /**
     * Parsed response parts; they stay null, and providersMissing stays true, when no
     * entertainment output or no TV output is found.
     */
    private Map<String, ShowOverview> tvShowInfo = null;
    private List<ShowOverview> showOverviews;
    private TVOutput tvOutput = null;

    private MovieOutput movieOutput = null;
    private EventOutput eventOutput = null;

    /**
     * Set before parsing starts, so a parse that yields nothing is not retried until markLoaded
     * clears the flag.
     */
    private boolean dataLoaded = false;
    private boolean providersMissing = true;


    /**
     * Copies the movie, TV and event outputs, then the TV output's episodes, show map, overviews
     * and provider flag when TV output exists. Fields are only assigned, never cleared, so after a
     * reload a response lacking TV output leaves earlier TV values in place.
     */
    private void loadOutput() {
        if (!dataLoaded) {
            dataLoaded = true;
            final EntertainmentOutput entertainmentOutput = JsonUtils.extractPlatformResponse(response, EntertainmentOutput.class);
            if (entertainmentOutput != null) {
                movieOutput = entertainmentOutput.movieOutput;
                tvOutput = entertainmentOutput.tvOutput;
                eventOutput = entertainmentOutput.eventOutput;
                if (tvOutput != null) {
                    episodes = tvOutput.episodes;
                    tvShowInfo = tvOutput.tvShowInfo;
                    showOverviews = tvOutput.showOverviews;
                    providersMissing = tvOutput.possibleProviders == null;
                }
                // Analytics sit inside a try, so any failure while building or posting the event
                // is only logged and parsing still counts as done.
                try {
                    if (AnalyticsState.isEnabled()) {
                        EntertainmentUmbrellaDisplayed displayed = new EntertainmentUmbrellaDisplayed();

                        // The event is filled in three parts, movies, then events, then TV, and
                        // posted once at the end.
                        MovieHelper.populateDisplay(displayed, movieOutput);


                        // Events
                        List<String> localNames = new ArrayList<String>();
                        List<String> localIds = new ArrayList<String>();
                        // Names and ids are added in pairs per ticket, keeping both lists the same
                        // length and order; with no event output or no local tickets they are set
                        // empty.
                        if (eventOutput != null) {
                            if (eventOutput.getLocalEntertainment() != null) {
                                for (EntertainmentTicket ticket : eventOutput.getLocalEntertainment()) {
                                    localNames.add(ticket.getEventName());
                                    localIds.add(ticket.getId());
                                }
                            }
                        }
                        displayed.setLocalEntertainmentNames(localNames);
                        displayed.setLocalEntertainmentIds(localIds);

                        // Expanded tickets fill a second pair of lists the same way.
                        List<String> expandedNames = new ArrayList<String>();
                        List<String> expandedIds = new ArrayList<String>();
                        if (eventOutput != null) {
                            if (eventOutput.getExpandedEntertainment() != null) {
                                for (EntertainmentTicket ticket : eventOutput.getExpandedEntertainment()) {
                                    expandedNames.add(ticket.getEventName());
                                    expandedIds.add(ticket.getId());
                                }
                            }
                        }
                        displayed.setExpandedEntertainmentNames(expandedNames);
                        displayed.setExpandedEntertainmentIds(expandedIds);


                        // TV
                        TvUtils.fillAnalytics(displayed, tvOutput);

                        AnalyticsService.postEvent(this, displayed);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error posting analytics", e);
                }
            }
        }
    }

    @Override
    protected final void markLoaded() {
        // Clearing the flag makes the next loadOutput call parse the current response again.
        dataLoaded = false;
        super.markLoaded();
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.entertainment_background));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_entertainment);
    }

    @Override
    protected final String getSubtitle() {
        return super.getSubtitle();
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        loadOutput();

        final List<Integer> tabIds = new ArrayList<Integer>();

        // The movies tab appears once if any list in the tab filter map is non-empty; for example
        // lists [] and [3] add index 0 a single time, because the labelled break stops the loop.
        if (movieOutput != null
                && movieOutput.movieFilters != null
                && movieOutput.movieFilters.tabFilter != null) {
            Iterable<List<Integer>> valuesIterable = movieOutput.movieFilters.tabFilter.values();
            outer:
            for (List<Integer> values : valuesIterable) {
                if (values != null && values.size() > 0) {
                    tabIds.add(TAB_MOVIES_INDEX);
                    break outer;
                }
            }
        }

        // Either episodes or show overviews are enough for the TV tab.
        if ((episodes != null && episodes.size() > 0)
                || (showOverviews != null && showOverviews.size() > 0)) {
            tabIds.add(TAB_TV_SHOWS_INDEX);
        }

        // Only expanded entertainment adds the events tab; local entertainment alone does not.
        if (eventOutput != null
                && eventOutput.expandedEntertainment != null
                && eventOutput.expandedEntertainment.size() > 0) {
            tabIds.add(TAB_EVENTS_INDEX);
        }

        // Indexes come out in ascending order, with absent parts left out; for example data for TV
        // and events only gives [1, 2].
        return tabIds;
    }

    @Override
    protected final String getTabId(int index) {
        final String id;
        // Any index other than the three tab constants throws instead of returning an id.
        switch (index) {
            case TAB_MOVIES_INDEX:
                id = TAB_MOVIES_TITLE_ID;
                break;
            case TAB_TV_SHOWS_INDEX:
                id = TAB_TV_SHOWS_TITLE_ID;
                break;
            case TAB_EVENTS_INDEX:
                id = TAB_EVENTS_TITLE_ID;
                break;
            default:
                throw new IllegalStateException("Invalid tab ID " + index);

        }
        return id;
    }

    @Override
    protected final DomainFragment createDomain(int tabIndex) {
        loadOutput();
        final DomainFragment fragment;
        switch (tabIndex) {
            case 0:
                final Bundle moviesArgs = new Bundle();
                // The movies fragment is asked to show all movies with its inner tab 0 active.
                moviesArgs.putBoolean("MoviesResultsFragment.EXTRA_SHOW_ALL_MOVIES", true);
                moviesArgs.putInt("EXTRA_ACTIVE_TAB", 0);
                fragment = DomainActionHandler.createFragment(MoviesResultsFragment.class, null, moviesArgs);
                break;
            case 1:
                // No episodes means the show list is built from the extras; otherwise the episode
                // list is used, with dates shown.
                if (episodes == null || episodes.isEmpty()) {
                    fragment = createFromExtras(ShowListFragment.class);
                } else {
                    Bundle args = new Bundle();
                    args.putBoolean("TvEpisodeChooserFragment.EXTRA_SHOW_DATE", true);
                    fragment = DomainActionHandler.createFragment(EpisodeListFragment.class, null, args);
                }
                break;
            case 2:
                final Bundle eventArgs = new Bundle();
                eventArgs.putInt("EXTRA_WHICH_LIST", 1);
                fragment = DomainActionHandler.createFragment(EntertainmentResultsFragment.class, null, eventArgs);
                break;
            default:
                throw new IllegalStateException("Invalid tab ID " + tabIndex);
        }
        return fragment;
    }

    @Override
    protected final List<String> getHints() {
        // The hint list is the same shared list object held in TvUtils.
        return TvUtils.funFacts;
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.tv_icon;
    }

    @Override
    public final List<EpisodeListing> getEpisodes(int tabIndex) {
        loadOutput();
        // The tab index is ignored, so every caller gets the same episode list.
        return episodes;
    }

    @Override
    public final Map<String, ShowOverview> getShowInfoByName() {
        loadOutput();
        return tvShowInfo;
    }

    @Override
    public final String getSectionTitle(int tabIndex) {
        loadOutput();
        // Returns null for every tab, after parsing.
        return null;
    }

    @Override
    public final boolean hasProvider() {
        loadOutput();
        // Returns the providersMissing flag unchanged, which is true when the response had no TV
        // output.
        return providersMissing;
    }

    @Override
    public final List<ShowOverview> getShowOverviews() {
        loadOutput();
        return showOverviews;
    }

    @Override
    public final Intent createDetailsIntent(int position) {
        final Intent intent;
        final Application app = getApplication();
        // With a cable provider saved, the details screen opens at this position; otherwise the
        // provider chooser opens with the same response and no position.
        if (TvUtils.isCableProviderSet(app)) {
            intent = DomainActionHandler.createDomainIntent(TvEpisodeDetailsActivity.class, this, response);
            intent.putExtra("TvEpisodeDetailsActivity.EXTRA_SHOW_INDEX", position);
        } else {
            intent = DomainActionHandler.createDomainIntent(TvChooseProviderOverlayActivity.class, this, response);
        }
        return intent;
    }
}
