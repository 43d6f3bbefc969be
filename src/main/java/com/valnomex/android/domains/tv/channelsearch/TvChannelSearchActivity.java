/*
 * Shows a TV channel search result as one tab per channel. Each tab hosts an episode list fragment
 * that reads its episodes back from this activity through EpisodeListSource. The channel list,
 * show-info map and date range are parsed lazily from the domain response the first time any
 * getter asks for them. The parse runs once until markLoaded clears the flag, and the next access
 * then re-reads the response. The date range sets the subtitle and also decides whether each tab's
 * fragment shows dates itself.
 */
package com.valnomex.android.domains.tv.channelsearch;

import android.os.Bundle;
import android.util.Log;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.tv.TvUtils;
import com.valnomex.android.domains.tv.episodechooser.EpisodeListFragment;
import com.valnomex.android.domains.tv.episodechooser.EpisodeListSource;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.valnomex.analytics.uidisplayed.EntertainmentUmbrellaDisplayed;
import org.valnomex.service.entertain.ChannelContainer;
import org.valnomex.service.entertain.DateRange;
import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.EpisodeListing;
import org.valnomex.service.entertain.ShowOverview;
import org.valnomex.service.entertain.TVOutput;

/**
 * Tv channel/episode list.
 */
public class TvChannelSearchActivity extends MetroActivity implements EpisodeListSource {

    private static final String TAG = TvChannelSearchActivity.class.getSimpleName();

    /**
     * Channels in tab order, so tab index i is element i. Null until loaded, and it stays null if
     * the response held no TV output.
     */
    private List<ChannelContainer> channels;
    private Map<String, ShowOverview> showInfo;
    private DateRange dateRange;
    /**
     * Guards loadOutput so the parse and the analytics event happen once per load. It is set
     * before parsing, so an empty or failed parse is not repeated on every getter call.
     */
    private boolean dataLoaded = false;

    /**
     * Copies channels, show info and date range out of the parsed TV output, then posts a
     * displayed event when analytics is enabled.
     */
    private void loadOutput() {

        if (!dataLoaded) {
            dataLoaded = true;

            final EntertainmentOutput output = JsonUtils.extractPlatformResponse(((DomainActivity) this).response, EntertainmentOutput.class);

            // Without TV output the fields keep their previous values, which are null on the first
            // load. Callers such as listTabIndexes then treat that as zero channels.
            if (output != null && output.tvOutput != null) {
                this.channels = output.tvOutput.channels;
                this.showInfo = output.tvOutput.tvShowInfo;
                this.dateRange = output.tvOutput.dateRange;

                final TVOutput tvOutput = output.tvOutput;

                try {
                    if (AnalyticsState.isEnabled()) {
                        final EntertainmentUmbrellaDisplayed analytics = new EntertainmentUmbrellaDisplayed();
                        TvUtils.fillAnalytics(analytics, tvOutput);
                        AnalyticsService.postEvent(this, analytics);
                    }
                } catch (Exception e) {
                    // don't propagate event errors
                    Log.e(TAG, "Error posting analytics", e);
                }
            }
        }
    }


    /**
     * Clearing the flag before the superclass call makes whichever getter runs next re-parse the
     * current response instead of serving the cached fields.
     */
    @Override
    protected final void markLoaded() {
        this.dataLoaded = false;
        super.markLoaded();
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
    protected final String getSubtitle() {
        // When the response carries a start date, the subtitle is that date in relative form.
        // Otherwise the superclass subtitle is kept.
        return hasDateRange() ? DateTimeFormats.formatRelativeDate(getDateRange().startDate) : super.getSubtitle();
    }

    private boolean hasDateRange() {
        final DateRange dateRange = getDateRange();

        return dateRange != null && dateRange.startDate != null;
    }

    /**
     * Returns 0..n-1 for n channels, so three channels give [0, 1, 2]. A null channel list gives
     * an empty collection and therefore no tabs.
     */
    @Override
    protected final Collection<Integer> listTabIndexes() {
        final List<Integer> output = new ArrayList<>();
        final List<ChannelContainer> channels = getChannels();

        for (int i = 0; i < (channels == null ? 0 : channels.size()); i++) {
            output.add(i);
        }
        return output;
    }

    @Override
    protected final String getTabId(final int tabIndex) {
        final List<ChannelContainer> channels = getChannels();

        // Accepts only 0..size-1; with two channels, index 2 throws. The tab id is the channel's
        // name.
        if (tabIndex < 0 || tabIndex >= channels.size() + 0) {
            throw new IllegalStateException("Invalid tab ID " + tabIndex);
        }
        return channels.get(tabIndex).name;
    }

    @Override
    protected final DomainFragment createDomain(final int tabIndex) {
        final Bundle args = new Bundle();

        args.putInt("TvEpisodeChooserFragment.EXTRA_TAB_ID", tabIndex);
        // Per-episode dates are requested only when there is no date range, since a date range is
        // already shown in the subtitle.
        args.putBoolean("TvEpisodeChooserFragment.EXTRA_SHOW_DATE", !hasDateRange());
        return DomainActionHandler.createFragment(EpisodeListFragment.class, null, args);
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
    public final List<EpisodeListing> getEpisodes(final int tabIndex) {
        // No bounds check here, so the index must be valid for the loaded channel list.
        return getChannels().get(tabIndex).episodes;
    }

    private List<ChannelContainer> getChannels() {
        loadOutput();
        return channels;
    }

    @Override
    public final Map<String, ShowOverview> getShowInfoByName() {
        loadOutput();

        return showInfo;
    }

    private DateRange getDateRange() {
        loadOutput();
        return dateRange;
    }

    /**
     * Joins the channel's numbers with commas, each prefixed "Ch.", so numbers "4" and "104" give
     * "Ch.4, Ch.104". A null list or an out-of-range index gives an empty string.
     */
    @Override
    public final String getSectionTitle(final int tabIndex) {
        final List<ChannelContainer> channels = getChannels();
        String output = "";

        if (channels != null && channels.size() > tabIndex) {
            final StringBuilder sb = new StringBuilder("");

            for (final String number : channels.get(tabIndex).channelNumbers) {
                // The separator goes before every number except the first, so no trailing comma
                // appears.
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append("Ch." + number);
            }
            output = sb.toString();
        }
        return output;
    }
}
