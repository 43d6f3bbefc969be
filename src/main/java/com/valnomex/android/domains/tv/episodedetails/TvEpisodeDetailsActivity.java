/*
 * Shows the detail screen for one TV episode or show. It reads the platform response once and
 * picks out an episode, its show overview and the channels it airs on, then serves them to its two
 * tab fragments through the TvDataProvider getters. Intent extras choose the record: a show index
 * selects a show alone, and otherwise an episode index selects from the flat episode list or, when
 * that is absent, from one channel's episode list. Every getter calls loadOutput first, so parsing
 * happens lazily on the first access. The tab list, the subtitle and the fragment arguments all
 * depend on the loaded data.
 */
package com.valnomex.android.domains.tv.episodedetails;

import android.os.Bundle;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.tv.TvDataProvider;
import com.valnomex.android.domains.tv.TvUtils;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.valnomex.service.entertain.ChannelContainer;
import org.valnomex.service.entertain.ChannelInfo;
import org.valnomex.service.entertain.DataProvider;
import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.EpisodeListing;
import org.valnomex.service.entertain.ShowOverview;

public class TvEpisodeDetailsActivity extends MetroActivity implements TvDataProvider {

	protected static final String TAG = TvEpisodeDetailsActivity.class.getSimpleName();
	
	/**
	 * Intent extra naming the index of the channel whose episodes are read when the flat episode
	 * list is not used; it defaults to 0.
	 */
	public static String EXTRA_SHOW_CHOOSER_TAB_ID = "TvEpisodeDetailsActivity.EXTRA_SHOW_CHOOSER_TAB_ID";
	
	private ShowOverview showOverview;
	private String showName;
	private EpisodeListing episode;
	private List<ChannelInfo> channels;
	/**
	 * Set only when the response source is ROVI; both fragments receive it as an argument and hide
	 * the logo when it is false.
	 */
	private boolean roviSource = false;

	@Override
	protected final TabStyle getColorScheme() {
		return new TabStyle(this, getResources().getColor(R.color.entertainment_background));
	}

	
	/**
	 * Tab indexes match getTabId and createDomain: 0 is the episode overview and 1 is the show
	 * info. For example, an episode whose show has an empty cast list and an empty synopsis yields
	 * only [0].
	 */
	@Override
	protected final Collection<Integer> listTabIndexes() {
		ShowOverview showOverview = getShowOverview();
		EpisodeListing episode = getEpisode();

		//Without an episode only the show info tab is shown
		if (episode==null){
			return Arrays.asList(1);

		}
		//Without cast or synopsis only the overview tab is shown
		if (showOverview==null ||
				((showOverview.cast == null || showOverview.cast.size()==0) &&	StringUtils.anyEmpty(showOverview.synopsis))){
			return Arrays.asList(0);
		}
		return Arrays.asList(0,1);
	}
	 
	/**
	 * Guards loadOutput so the response is parsed only once; because markLoaded clears it, the
	 * next getter call parses the response again.
	 */
	private boolean dataLoaded = false;
	@Override
	protected final void markLoaded() {
		dataLoaded = false;
		super.markLoaded();
	}
	//Reads the episode, show and channels from the response once
	private void loadOutput() {
		if (!dataLoaded){
			dataLoaded = true;
			// Both indexes default to -1, meaning absent, and a non-negative show index takes
			// priority over the episode index.
			int episodeIndex = getIntent().getIntExtra("TvEpisodeDetailsActivity.EXTRA_EPISODE_INDEX", -1);
			int showIndex = getIntent().getIntExtra("TvEpisodeDetailsActivity.EXTRA_SHOW_INDEX", -1);
			int channelIndex = getIntent().getIntExtra(EXTRA_SHOW_CHOOSER_TAB_ID, 0);



			EntertainmentOutput output = JsonUtils.extractPlatformResponse(response, EntertainmentOutput.class);
			// Show-only path: the episode and channels are cleared, so listTabIndexes returns only
			// the show info tab.
			if (showIndex >= 0){
				showOverview = output.tvOutput.showOverviews.get(showIndex);
				episode = null;
				channels = null;
			}else{
				if (episodeIndex >= 0 && output.tvOutput.episodes!=null){

					episode = output.tvOutput.episodes.get(episodeIndex);
					if (episode != null){
						// The show is looked up in tvShowInfo by the episode's showId and stays
						// null when there is no entry.
						showOverview = output.tvOutput.tvShowInfo.get(episode.showId);

						// Channels are assigned only when the episode lists at least one, so an
						// empty list leaves them as they were (null on the first load).
						if (episode != null && episode.channels != null && episode.channels.size() != 0) {
							channels = episode.channels;
						}
					}
				} else{
					// Fallback path: the episode is taken from the selected channel's own episode
					// list. A single ChannelInfo is then built from that channel so the overview
					// tab can still show one channel row.
					if (output.tvOutput.channels != null && output.tvOutput.channels.size() > channelIndex) {

						episode = output.tvOutput.channels.get(channelIndex).episodes.get(episodeIndex);

						if (episode != null){
							showOverview = output.tvOutput.tvShowInfo.get(episode.showId);
						}

						ChannelContainer channelContainer = output.tvOutput.channels.get(channelIndex);
						ChannelInfo channelInfo = new ChannelInfo();
						channelInfo.name = channelContainer.name;
						channelInfo.shortName = channelContainer.shortName;
						channelInfo.logo = channelContainer.logo;
						// An empty channel number list is stored as null, so the fragment treats
						// it the same as having no numbers.
						channelInfo.numbers = (channelContainer.channelNumbers != null && channelContainer.channelNumbers.size() != 0) ? channelContainer.channelNumbers : null;
						channels = new ArrayList<ChannelInfo>();

						channels.add(channelInfo);
					}
				}
				
			}
			if(showOverview!=null){
				showName = showOverview.showName;
			}
			if (output.tvOutput.getSource() == DataProvider.ROVI){
				roviSource = true;
			}
			// Both flags are computed before the synopsis may be cleared below.
			boolean missingEpisodeDescription = episode==null || StringUtils.anyEmpty(episode.episodeDescription);
			boolean missingSynopsis = showOverview == null || StringUtils.anyEmpty(showOverview.synopsis);
			if (episode != null) {
				if (showOverview != null) {
					//Don't show the show synopsis if the episode description is the show synopsis
					if (episode.episodeDescription != null && episode.episodeDescription.equals(showOverview.synopsis)){
						showOverview.synopsis = null;
					}
				} else if (missingEpisodeDescription) {
					if (!missingSynopsis){
						episode.episodeDescription = showOverview.synopsis;
					}
				}
			}
		}
	}
	
	@Override
	protected final String getDomainTitle() {
		return getString(R.string.domain_tv);
	}

	@Override
	protected final String getSubtitle() {
		// The subtitle is the show name, or null when no show overview was found.
		loadOutput();
		return showName;
	}

	@Override
	protected final String getTabId(int index) {
		switch (index) {
		case 0: return getString(R.string.tv_overview_tab);
		case 1: return getString(R.string.tv_show_info_tab);
		default: throw new IllegalStateException("Invalid tab ID " + index);
		}
	}

	@Override
	protected final DomainFragment createDomain(int index) {
		switch (index) {
		case 0:{ 
			Bundle args = new Bundle();
			// The ROVI flag reaches each fragment through its argument bundle, where the fragment
			// reads it back in onCreate.
			args.putBoolean("TvEpisodeOverviewFragment.EXTRA_IS_ROVI", isRoviSource());
			return DomainActionHandler.createFragment(TvEpisodeOverviewFragment.class, null, args);
		}
		case 1:{ 
			Bundle args = new Bundle();
			args.putBoolean("TvShowInfoFragment.EXTRA_IS_ROVI", isRoviSource());
			return DomainActionHandler.createFragment(TvShowInfoFragment.class, null, args);
		}
		default: throw new IllegalStateException("Invalid tab ID " + index);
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
	//=====TV DATA PROVIDER

	@Override
	public final EpisodeListing getEpisode() {
		loadOutput();
		return episode;
	}

	@Override
	public final ShowOverview getShowOverview() {
		loadOutput();
		return showOverview;
	}

	@Override
	public final List<ChannelInfo> getChannels() {
		loadOutput();
		return channels;
	}
	
	/**
	 * Returns a boxed Boolean that is unboxed when it is passed to putBoolean.
	 */
	private Boolean isRoviSource(){
		loadOutput();
		return roviSource;
	}
}
