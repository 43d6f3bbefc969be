/*
 * Builds the episode overview tab. In onCreate it pulls the episode, show overview and channels
 * from the host activity, which must implement TvDataProvider, and in onCreateView it fills the
 * layout from them. The episode must not be null because its fields are read without checks, while
 * the show overview and channels may be null. The view shows an image, up to three channel rows
 * with at most two numbers each, the episode or show name, the season and episode code, the
 * description and an airtime label.
 */
package com.valnomex.android.domains.tv.episodedetails;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.tv.TvDataProvider;
import com.valnomex.android.domains.tv.TvUtils;
import com.valnomex.android.utils.CollectionUtils;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valnomex.service.entertain.ChannelInfo;
import org.valnomex.service.entertain.EpisodeListing;
import org.valnomex.service.entertain.ShowOverview;

@SuppressLint("UseSparseArrays")
public class TvEpisodeOverviewFragment extends DomainFragment {

	private ImageLoader imageLoader;

	private EpisodeListing episode;
	private ShowOverview showOverview;
	private List<ChannelInfo> channels;
	private boolean isRovi;

	/**
	 * Maps each column position to the view id of one of the three number columns in a channel
	 * row; the map is static and shared by all instances.
	 */
	private static Map<Integer, Integer> columnIds = new HashMap<Integer, Integer>();
	static {
		columnIds.put(0, R.id.tv_channel_row_column_0);
		columnIds.put(1, R.id.tv_channel_row_column_1);
		columnIds.put(2, R.id.tv_channel_row_column_2);
	}

	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		imageLoader = ImageLoader.getInstance(getActivity());

		//The host activity supplies the TV data
		TvDataProvider tvDataProvider = (TvDataProvider) getActivity();
		episode = tvDataProvider.getEpisode();
		showOverview = tvDataProvider.getShowOverview();
		channels = tvDataProvider.getChannels();
		isRovi = getArguments().getBoolean("TvEpisodeOverviewFragment.EXTRA_IS_ROVI");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.tv_overview_fragment, null);

		View sequenceText = v.findViewById(R.id.tv_overview_fragment_episode_and_season_sequence);
		TextView airtimeText = (TextView)v.findViewById(R.id.tv_overview_fragment_airtime);
		
		// The image is the episode image, then the season image, then the show image; the
		// placeholder resource comes from the episode category.
		String imageURL = CollectionUtils.firstNonNull(episode.episodeImage, episode.seasonImage, showOverview!=null?showOverview.showImageUrl:null);
		imageLoader.displayWithResource(imageURL, (ImageView)v.findViewById(R.id.tv_overview_fragment_episode_image), TvUtils.getGenrePlaceholderResource(episode.category));

		// With no channels, both the "playing on" bar and its layout are hidden.
		if(channels == null || channels.size() == 0){
			v.findViewById(R.id.tv_overview_fragment_playing_on_bar).setVisibility(View.GONE);
			v.findViewById(R.id.tv_overview_fragment_playing_on_layout).setVisibility(View.GONE);
		}else{
			ViewGroup channelLayout = (ViewGroup)v.findViewById(R.id.tv_overview_fragment_channels_layout);
			//Show at most three channels
			int i = 0;
			for (ChannelInfo channel : channels){
				// The counter is incremented before the check, so the loop breaks on the fourth
				// channel; five channels produce rows for only the first three.
				i++;
				if (i > 3)
					break;
				ViewGroup channelRow = (ViewGroup) inflater.inflate(R.layout.tv_channel_row, null);
				((TextView)channelRow.findViewById(R.id.tv_channel_row_shortname)).setText(channel.shortName);

				int columnIndex = 0;
				if (channel.numbers != null){
					for (String channelNumber : channel.numbers){
						// Only the first two numbers are placed even though three columns exist.
						// For example, numbers [a, b, c] fill columns 0 and 1, and column 2 is
						// hidden below.
						if (columnIndex < columnIds.size() && columnIndex < 2){
							((TextView)channelRow.findViewById(columnIds.get(columnIndex))).setText(channelNumber);
						}else{
							break;
						}
						columnIndex++;
					}
				}
				//Hide (don't delete) any other columns that are unused
				while (columnIndex < columnIds.size()){
					channelRow.findViewById(columnIds.get(columnIndex)).setVisibility(View.GONE);
					columnIndex++;
				}
				channelLayout.addView(channelRow);
			}
		}

		// With no episode name the show name is used, when showOverview is available.
		if (episode.episodeName != null && !episode.episodeName.isEmpty()){
			((TextView)v.findViewById(R.id.tv_overview_fragment_episode_name)).setText(episode.episodeName);
		}else{
			// If there is no episode name, use the show name instead
			((TextView)v.findViewById(R.id.tv_overview_fragment_episode_name)).setText(showOverview != null ? showOverview.showName : null);
		}
		//Season and episode number
		if(episode.episodeNumber!=null && episode.seasonNumber!=null){

			// The code is shown only when both the season and episode numbers are present, and
			// TvUtils.formatEpisodeCode formats it.
			sequenceText.setVisibility(View.VISIBLE);

			((TextView)sequenceText).setText(TvUtils.formatEpisodeCode(episode.seasonNumber, episode.episodeNumber));

		}else{
			sequenceText.setVisibility(View.GONE);
		}
		((TextView)v.findViewById(R.id.tv_overview_fragment_episode_description)).setText(episode.episodeDescription);

		//Airtime
		if (episode.airtime == null){
			airtimeText.setVisibility(View.GONE);
		}else{
			airtimeText.setVisibility(View.VISIBLE);
			// The "started at" text needs the show's episode length, so it is used only when a
			// show overview exists and isWithinMinutes holds. Otherwise a "Today at" label or a
			// month-day label is used; for example, an airing later today gives "Today at" plus
			// the time.
			if (showOverview != null && DateTimeFormats.isWithinMinutes(episode.airtime, showOverview.episodeLengthMinutes)){
				airtimeText.setText(TvUtils.formatStartedAt(getActivity(), episode.airtime, showOverview.episodeLengthMinutes));
			}else if (DateTimeFormats.isToday(episode.airtime)){
				airtimeText.setText("Today at " + DateTimeFormats.formatTime(getActivity(), episode.airtime));
			}else{
				airtimeText.setText(DateTimeFormats.formatMonthDay(episode.airtime) + " at " + DateTimeFormats.formatTime(getActivity(), episode.airtime));
			}
		}

		// The logo stays visible only when the activity passed a true ROVI flag.
		if (!isRovi){
			v.findViewById(R.id.tv_show_info_fragment_rovi_logo).setVisibility(View.GONE);
		}

		return v;
	}

}
