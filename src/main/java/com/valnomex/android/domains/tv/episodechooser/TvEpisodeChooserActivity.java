/*
 * Displays a TV entertainment response as a single tab and serves as both EpisodeListSource and
 * ShowChooserHost for its fragments. Without a response, it sends an entertainment request
 * carrying a SUBDOMAIN entity of TV. loadOutput lazily parses the response into episodes, show
 * overviews, show info, date range, genre and the isRovi flag, and posts an analytics event when
 * it does. markLoaded clears the loaded flag so the next accessor re-parses. A provider-selection
 * response is instead handed to its action handler once the activity finishes. createDomain picks
 * the episode list when there are episodes, and the show list otherwise.
 */
package com.valnomex.android.domains.tv.episodechooser;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.DomainHandlerRegistry;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.tv.TvResponseValidator;
import com.valnomex.android.domains.tv.TvUtils;
import com.valnomex.android.domains.tv.episodedetails.TvEpisodeDetailsActivity;
import com.valnomex.android.networking.RequestBuilder;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.JsonUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.valnomex.analytics.uidisplayed.EntertainmentUmbrellaDisplayed;
import org.valnomex.service.entertain.DataProvider;
import org.valnomex.service.entertain.DateRange;
import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.EpisodeListing;
import org.valnomex.service.entertain.ShowOverview;
import org.valnomex.service.entertain.TVOutput;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.templatation.NamedEntity;

public class TvEpisodeChooserActivity extends MetroActivity implements
        EpisodeListSource, ShowChooserHost {
    protected static final String TAG = TvEpisodeChooserActivity.class.getSimpleName();

    /**
     * These fields are filled by loadOutput; the accessors call loadOutput before returning them.
     */
    private List<EpisodeListing> episodes;
    private List<ShowOverview> showOverviews;
    private Map<String, ShowOverview> showInfoByName;
    private DateRange dateRange;
    private String genre;
    /**
     * Makes parsing and the analytics event happen once per loaded response; markLoaded resets it.
     */
    private boolean loaded = false;
    /**
     * Only assigned false at start or true in loadOutput, never reset for a later response; it is
     * unboxed when put into the fragment arguments.
     */
    private Boolean isRovi = false;

    private void loadOutput() {
        if (!loaded) {
            // The flag is set before parsing, so if extraction throws, later calls do not retry
            // and keep the previous field values.
            loaded = true;

            EntertainmentOutput entertainmentOutput = JsonUtils.extractPlatformResponse(response, EntertainmentOutput.class);

            // The genre also serves as tab 0's ID; a null or empty genre becomes "results".
            if (entertainmentOutput.tvOutput.genre != null && !entertainmentOutput.tvOutput.genre.isEmpty()) {
                genre = entertainmentOutput.tvOutput.genre;
            } else {
                genre = "results";
            }
            episodes = entertainmentOutput.tvOutput.episodes;
            showOverviews = entertainmentOutput.tvOutput.showOverviews;
            showInfoByName = entertainmentOutput.tvOutput.tvShowInfo;
            dateRange = entertainmentOutput.tvOutput.dateRange;
            if (DataProvider.ROVI.equals(entertainmentOutput.tvOutput.source)) {
                isRovi = true;
            }
            TVOutput tvOutput = entertainmentOutput.tvOutput;
            postAnalytics(tvOutput);
        }
    }

    private void postAnalytics(TVOutput tvOutput) {
        // Analytics errors are logged and swallowed, so they do not interrupt loadOutput.
        try {
            if (AnalyticsState.isEnabled()) {
                EntertainmentUmbrellaDisplayed entertainmentUmbrellaDisplayed =
                        new EntertainmentUmbrellaDisplayed();
                TvUtils.fillAnalytics(entertainmentUmbrellaDisplayed, tvOutput);
                AnalyticsService.postEvent(this, entertainmentUmbrellaDisplayed);
            }
        } catch (Exception exception) {
            Log.e(TAG, "Error posting analytics", exception);
        }
    }

    @Override
    protected final void onStartWithoutResponse() {
        super.onStartWithoutResponse();

        RequestBuilder requestBuilder = new RequestBuilder();
        Classification classification = new Classification(Domain.ENTERTAINMENT,
                IntentType.ENTERTAINMENT);
        requestBuilder.classification = classification;
        NamedEntity entity = new NamedEntity("SUBDOMAIN", "TV");
        requestBuilder.namedEntities.add(entity);
        sendNlpRequest(requestBuilder.build(), new TvResponseValidator());
    }

    @Override
    protected final void markLoaded() {
        // Clearing loaded before super.markLoaded lets the next accessor parse the new response
        // instead of returning cached fields.
        loaded = false;
        super.markLoaded();

        EntertainmentOutput entertainmentOutput = JsonUtils.extractPlatformResponse(response, EntertainmentOutput.class);
        // a provider selection response is routed to the handler of its action
        if (entertainmentOutput != null && entertainmentOutput.getAction() == Action.ENTERTAINMENT_TV_PROVIDER_SELECTION && entertainmentOutput.tvOutput != null && entertainmentOutput.tvOutput.possibleProviders != null) {
            // The activity is finished before the handler runs. A missing handler or any exception
            // only produces a toast.
            finish();

            Map<Action, DomainActionHandler> handlerMap = new DomainHandlerRegistry().getHandlerMap();
            try {
                handlerMap
                        .get(entertainmentOutput.getAction())
                        .handleActionWithTemplate(this, response, null);
            } catch (Exception e) {
                Toast.makeText(this, "An error occurred, we could not load your TV request", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected final String getSubtitle() {
        // The subtitle is the relative start date whenever the response's date range carries one.
        if (hasStartDate()) {
            return DateTimeFormats.formatRelativeDate(getDateRange().startDate);
        } else {
            return super.getSubtitle();
        }
    }

    private boolean hasStartDate() {
        DateRange range = getDateRange();
        return range != null && range.startDate != null;
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.entertainment_background));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_tv);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // A provider-selection response gets no tabs; every other response gets the single index
        // 0.
        if (getAction() == Action.ENTERTAINMENT_TV_PROVIDER_SELECTION) {
            return Collections.emptyList();
        }
        return Arrays.asList(0);
    }

    @Override
    protected final String getTabId(int index) {
        switch (index) {
            case 0:
                // Tab 0's ID is the genre, which is only set once loadOutput has run; any other
                // index throws.
                loadOutput();
                return genre;
            default:
                throw new IllegalStateException("Invalid tab ID " + index);
        }
    }

    @Override
    protected final DomainFragment createDomain(int tabId) {
        // The tabId argument is not used; episodes always come from getEpisodes(0).
        List<EpisodeListing> episodes = getEpisodes(0);
        if (episodes != null && !episodes.isEmpty()) {
            Bundle arguments = new Bundle();
            // Rows show dates only when there is no start date; with a start date, the subtitle
            // already shows it.
            arguments.putBoolean("TvEpisodeChooserFragment.EXTRA_SHOW_DATE", !hasStartDate());
            loadOutput();
            arguments.putBoolean("EXTRA_IS_ROVIE", isRovi);
            return DomainActionHandler.createFragment(EpisodeListFragment.class, null, arguments);
        } else {
            // With no episodes, the show list is built from the intent extras.
            return createFromExtras(ShowListFragment.class);
        }
    }

    @Override
    protected final List<String> getHints() {
        return TvUtils.funFacts;
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.tv_icon;
    }

    @Override
    public final List<EpisodeListing> getEpisodes(int tabId) {
        loadOutput();
        return episodes;
    }

    @Override
    public final Map<String, ShowOverview> getShowInfoByName() {
        loadOutput();
        return showInfoByName;
    }

    private DateRange getDateRange() {
        loadOutput();
        return dateRange;
    }

    @Override
    public final String getSectionTitle(int tabId) {
        // Always null, so EpisodeListFragment falls back to the base header.
        return null;
    }

    @Override
    public final boolean hasProvider() {
        // Always true, so ShowListFragment shows the no-upcoming-showtimes alert rather than the
        // no-provider one.
        return true;
    }

    @Override
    public final List<ShowOverview> getShowOverviews() {
        loadOutput();
        return showOverviews;
    }

    @Override
    public final Intent createDetailsIntent(int index) {
        Intent intent = DomainActionHandler.createDomainIntent(TvEpisodeDetailsActivity.class, this, response);
        // The index is a position in getShowOverviews and is sent together with the whole
        // response.
        intent.putExtra("TvEpisodeDetailsActivity.EXTRA_SHOW_INDEX", index);
        return intent;
    }
}
