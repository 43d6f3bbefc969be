/*
 * Shows TV episode listings in a BaseListFragment, drawing all its data from the host activity
 * through EpisodeListSource. getItems sets up the fragment's state: it reads the tab ID, show-date
 * and isRovi arguments, and caches the image loader, the show map and the section title. bindView,
 * getHeaderView, getFooterView and buildSelection all read that state, so they depend on getItems
 * having run. Each row joins an EpisodeListing with the ShowOverview found under its showId. A tap
 * opens TvEpisodeDetailsActivity with the row position and the tab ID.
 */
package com.valnomex.android.domains.tv.episodechooser;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.tv.TvUtils;
import com.valnomex.android.domains.tv.episodedetails.TvEpisodeDetailsActivity;
import com.valnomex.android.utils.CollectionUtils;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.view.BaseListFragment;

import java.util.List;
import java.util.Map;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.analytics.list.TvEpisodesListSelection;
import org.valnomex.service.entertain.EpisodeListing;
import org.valnomex.service.entertain.ShowOverview;

/**
 * {@link EpisodeListFragment} shows episodes in a list.
 * */
public class EpisodeListFragment extends BaseListFragment {

    /**
     * Show information keyed by show ID, taken from the host in getItems. bindView reads show
     * fields directly, so every episode's showId needs an entry here.
     */
    private Map<String, ShowOverview> overviewsByShow;
    private ImageLoader imageLoader;
    /**
     * When true, airtimes outside the airing window also show the day, either "Today" or the month
     * and day; when false, only the time is shown.
     */
    private boolean showDate;
    /**
     * Section title from the host for tabId; null or empty selects the base class header.
     */
    private String channelsText;
    /**
     * Stays -1 until getItems reads the tab argument; it is passed on to the details activity.
     */
    private int tabId = -1;
    /**
     * Selects the footer layout; it is true when the argument is absent.
     */
    private boolean isRovi;

    @Override
    protected final ListSelection createSelection(Object item, int position) {
        return buildSelection((EpisodeListing) item, position);
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        Intent intent = DomainActionHandler.createDomainIntent(TvEpisodeDetailsActivity.class, activity, getResponse());
        // The row position is sent as the episode index, together with the response this list came
        // from.
        intent.putExtra("TvEpisodeDetailsActivity.EXTRA_EPISODE_INDEX", position);
        intent.putExtra(TvEpisodeDetailsActivity.EXTRA_SHOW_CHOOSER_TAB_ID, tabId);
        startActivity(intent);
    }

    @Override
    public final void bindView(View view, Object item, int position) {
        EpisodeListing episode = (EpisodeListing) item;
        ShowOverview show = overviewsByShow.get(episode.showId);


        View showNameView = view.findViewById(R.id.tv_episode_chooser_fragment_cell_show_name);
        TextView airingTime = (TextView) view
                .findViewById(R.id.tv_episode_chooser_fragment_cell_airing_time_start);

        // Season artwork is tried before the show image; the genre icon resource for the episode's
        // category goes to displayWithResource with it.
        String image = CollectionUtils.firstNonNull(episode.seasonImage, show.showImageUrl);
        ImageView imageView = (ImageView) view
                .findViewById(R.id.tv_episode_chooser_fragment_cell_image);
        imageLoader.displayWithResource(image, imageView, TvUtils.getGenreIconResource(episode.category));

        // An episode without a name shows the show's name in the episode-name slot.
        if (episode.episodeName == null || episode.episodeName.isEmpty()) {
            TextView episodeName = (TextView) view.
                    findViewById(R.id.tv_episode_chooser_fragment_cell_episode_name);
            episodeName.setText(show.showName);
        } else {
            String name = episode.episodeName;
            // The episode code prefix is added only when both the season and episode numbers are
            // present, giving "<code>, <name>".
            if (episode.seasonNumber != null && episode.episodeNumber != null) {
                name = String.format("%s, %s",
                        TvUtils.formatEpisodeCode(episode.seasonNumber, episode.episodeNumber), name);
            }
            TextView episodeName = (TextView) view.
                    findViewById(R.id.tv_episode_chooser_fragment_cell_episode_name);
            episodeName.setText(name);
        }

        // The show-name line is hidden when the name is null or empty and shown again otherwise,
        // so the row never keeps a stale visibility.
        if (show.showName == null || show.showName.isEmpty()) {
            showNameView.setVisibility(View.GONE);
        } else {
            showNameView.setVisibility(View.VISIBLE);
            ((TextView) showNameView).setText(show.showName);
        }


        if (episode.airtime == null) {
            airingTime.setVisibility(View.GONE);
        } else {
            airingTime.setVisibility(View.VISIBLE);

            // This check comes first: if isWithinMinutes holds for the airtime and the show's
            // episode length, the started-at text is used and showDate is not consulted.
            if (DateTimeFormats.isWithinMinutes(episode.airtime, show.episodeLengthMinutes)) {
                airingTime.setText(TvUtils.formatStartedAt(activity, episode.airtime,
                        show.episodeLengthMinutes));
            } else if (showDate) {
                // With showDate set, an airing today reads "Today at <time>" and any other reads
                // "<month day> at <time>".
                if (DateTimeFormats.isToday(episode.airtime)) {
                    airingTime.setText("Today at "
                            + DateTimeFormats.formatTime(activity, episode.airtime));
                } else {
                    airingTime.setText(DateTimeFormats.formatMonthDay(episode.airtime)
                            + " at "
                            + DateTimeFormats.formatTime(activity, episode.airtime));
                }
            } else {
                airingTime.setText(DateTimeFormats.formatTime(activity, episode.airtime));
            }
        }
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.tv_episode_chooser_fragment_cell;
    }

    @Override
    public final List<EpisodeListing> getItems() {
        // A host that is not an EpisodeListSource gets no items, and every cached field stays
        // unset.
        if (!(activity instanceof EpisodeListSource)) {
            return null;
        } else {
            imageLoader = ImageLoader.getInstance(activity);
            // TvEpisodeChooserActivity.createDomain supplies the show-date and isRovi arguments.
            // The tab ID falls back to -1 when absent.
            tabId = getArguments().getInt("TvEpisodeChooserFragment.EXTRA_TAB_ID", -1);
            showDate = getArguments().getBoolean("TvEpisodeChooserFragment.EXTRA_SHOW_DATE", false);
            EpisodeListSource episodeListSource = (EpisodeListSource) activity;
            overviewsByShow = episodeListSource.getShowInfoByName();
            // tabId must be read before this line, because both the title and the episodes are
            // requested for that tab.
            channelsText = episodeListSource.getSectionTitle(tabId);
            isRovi = getArguments().getBoolean("EXTRA_IS_ROVIE", true);
            return episodeListSource.getEpisodes(tabId);
        }
    }

    @Override
    public final View getHeaderView() {
        // Without a section title the base class header is used.
        if (channelsText == null || channelsText.isEmpty()) {
            return super.getHeaderView();
        }
        View headerView = View.inflate(activity, R.layout.tv_episode_chooser_fragment_header, null);
        TextView channelsTextView = (TextView) headerView.findViewById(R.id.tv_episode_chooser_fragment_header_channels);
        channelsTextView.setText(channelsText);

        return headerView;
    }

    @Override
    public final View getFooterView() {
        // isRovi selects the rovi_logo layout as footer; otherwise the overscroll layout is used.
        if (this.isRovi) {
            return View.inflate(activity, R.layout.rovi_logo, null);
        } else {
            return View.inflate(activity, R.layout.overscroll, null);
        }
    }

    /**
     * If building the detailed selection fails, for example when the show map has no entry for the
     * episode, a position-only ListSelection is returned instead.
     */
    private ListSelection buildSelection(EpisodeListing episode, int position) {
        try {
            ShowOverview show = overviewsByShow.get(episode.showId);
            return new TvEpisodesListSelection(position, show.getShowName(), episode.getSeasonNumber(), episode.getEpisodeNumber(), episode.getAirtime());
        } catch (Exception e) {
            return new ListSelection(position);
        }
    }
}
