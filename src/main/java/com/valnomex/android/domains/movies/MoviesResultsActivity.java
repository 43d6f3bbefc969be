/*
 * Movie list screen backed by an entertainment response. When opened without a response, it first
 * tries to restore a cached result accepted by MovieResponseValidator, and otherwise sends a movie
 * request. markLoaded then extracts the movie output and chooses between a single results tab
 * (index 0) and the now-playing and upcoming tabs (indexes 1 and 2). Every tab is the same
 * MoviesResultsFragment, told which tab it is through an extra. When analytics are enabled, an
 * event describing the displayed list is posted after loading.
 */
package com.valnomex.android.domains.movies;

import android.os.Bundle;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.networking.RequestBuilder;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.valnomex.analytics.uidisplayed.EntertainmentUmbrellaDisplayed;
import org.valnomex.analytics.uidisplayed.MoviesListDisplayed;
import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.MovieListType;
import org.valnomex.service.entertain.MovieOutput;
import org.valnomex.service.geo.ResultInfo;
import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;

public class MoviesResultsActivity extends MetroActivity
{
    private MovieOutput movieOutput;
    private EntertainmentOutput entertainmentOutput;
    private boolean showingResults;

    @Override
    protected final void onStartWithoutResponse()
    {
        // A fresh request is built only when no cached result is restored. It carries the
        // entertainment classification and the entities SUBDOMAIN=MOVIE and NUMTICKETS=1.
        if (!restoreCachedResult(new MovieResponseValidator())) {
            RequestBuilder builder = new RequestBuilder();
            builder.classification = new Classification(Domain.ENTERTAINMENT, IntentType.ENTERTAINMENT);
            sendNlpRequest(builder.addEntity("SUBDOMAIN", "MOVIE").addEntity("NUMTICKETS", "1").build(), new MovieResponseValidator());
        }
    }

    @Override
    protected final void markLoaded()
    {
        entertainmentOutput = JsonUtils.extractPlatformResponse(response, EntertainmentOutput.class);
        movieOutput = entertainmentOutput.getMovieOutput();
        // Results mode applies when the RESULTS list in the tab filter has entries. It is set
        // before super.markLoaded(), so listTabIndexes already sees the new value if the base
        // class asks for tabs there.
        showingResults = (movieOutput.getMovieFilters().getTabFilter().get(MovieListType.RESULTS)).size() > 0;
        super.markLoaded();
        if (AnalyticsState.isEnabled()) {
            EntertainmentUmbrellaDisplayed event = new EntertainmentUmbrellaDisplayed();
            // MovieHelper fills a display event from the output. That event's names, ids and
            // ratings are then copied into the list-displayed event that gets posted.
            MovieHelper.populateDisplay(event, movieOutput);
            AnalyticsService.postEvent(this, new MoviesListDisplayed(event.getMovieNames(), event
                    .getMovieIds(), event
                    .getMovieRatings()));
        }
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.entertainment_background));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_movies);
    }

    @Override
    protected final List<ResultInfo> getGpsSuggestions() {
        // Reads the output stored by markLoaded, so it works only after loading.
        return entertainmentOutput.getGpsSuggestions();
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Results mode shows only the filter-term tab; any other state shows the now-playing and
        // upcoming tabs.
        return showingResults ? Arrays.asList(0) : Arrays.asList(new Integer[] { Integer.valueOf(1), Integer.valueOf(2) });
    }

    @Override
    protected final String getTabId(int index)
    {
        switch (index) {
            case 0:
                // Tab 0 is titled with the filter term, falling back to the generic results label
                // when the term is empty.
                return StringUtils.anyEmpty(new String[] {movieOutput
                        .getMovieFilters()
                        .getFilterTerm() }) ? 
                        getString(R.string.movies_results_tab) : movieOutput
                        .getMovieFilters()
                        .getFilterTerm();
            case 1:
                return getString(R.string.movies_now_playing_tab);
            case 2:
                return getString(R.string.movies_upcoming_tab);
        }
        throw new IllegalArgumentException("Unrecognized tab ID " + index);
    }

    @Override
    protected final DomainFragment createDomain(int index)
    {
        // The tab index travels as EXTRA_ACTIVE_TAB, so a single fragment class can render
        // whichever list the index names.
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_ACTIVE_TAB", index);
        return DomainActionHandler.createFragment(MoviesResultsFragment.class, null, extras);
    }

    @Override
    protected final int getProgressIcon()
    {
        return R.drawable.loader_movies;
    }

    @Override
    protected final List<String> getHints()
    {
        // Fixed English trivia strings returned as the loading hints; they are not read from
        // string resources.
        List hints = new ArrayList();
        hints.add("Lord of the Rings III, Titanic, and Ben-Hur all won 11 Oscar awards");
        hints.add("The world's first devoted movie theatre was the Nickelodeon in Pennsylvania.");
        hints.add("The first movie ever made was The Horse in Motion in 1878.");
        hints.add("James Cameron is the director of Avatar and Titanic");
        hints.add("Russell Crowe re-wrote many of his own lines for the movie Gladiator.");
        hints.add("The working title for E.T. was \"A Boy's Life\".");
        hints.add("The apple pie in American Pie was purchased from Costco.");
        hints.add("The cake in the movie Sixteen Candles is made of cardboard.");
        hints.add("The first toilet being flushed in a motion picture was in the movie \"Psycho\".");
        hints.add("Donald Duck was banned from Finland because he doesn't wear pants.");

        return hints;
    }

    @Override
    public final ResponseHandler getResponseCallback() {
        // Returns a new validator on each call, of the same type used for the cache check and for
        // the request.
        return new MovieResponseValidator();
    }
}
