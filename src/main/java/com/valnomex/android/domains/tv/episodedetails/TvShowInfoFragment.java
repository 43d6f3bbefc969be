/*
 * Builds the show info tab from the show overview supplied by the host activity: the image, cast,
 * genre list, synopsis, an IMDb button and the source logo. Each section is hidden when its value
 * is empty, while the shared cast and genre bar is hidden only when both are empty. The show
 * overview must not be null when the view is created, since its fields are read without checks.
 */
package com.valnomex.android.domains.tv.episodedetails;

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
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.OpenLinkOnClickListener;
import com.valnomex.android.utils.StringUtils;

import org.valnomex.service.entertain.EpisodeListing;
import org.valnomex.service.entertain.ShowOverview;

public class TvShowInfoFragment extends DomainFragment {

	private ImageLoader imageLoader;

	private EpisodeListing episode;
	private ShowOverview showOverview;
	private boolean isRovi;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		imageLoader = ImageLoader.getInstance(getActivity());

		//The host activity supplies the TV data
		TvDataProvider tvDataProvider = (TvDataProvider) getActivity();
		episode = tvDataProvider.getEpisode();
		showOverview = tvDataProvider.getShowOverview();
		// The flag is read from the argument bundle that the activity built in createDomain.
		isRovi = getArguments().getBoolean("TvShowInfoFragment.EXTRA_IS_ROVI");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tv_show_info_fragment, null);

		imageLoader.displayWithResource(showOverview.showImageUrl, (ImageView)v.findViewById(R.id.tv_show_info_fragment_show_image), R.drawable.tv_placeholder_genre_tv);

		// Genres are joined with commas, so ["Drama","Crime"] becomes "Drama,Crime". A null genre
		// list gives an empty string, which hides the genre row.
		String delimitedGenre = showOverview.genre == null ? "" : StringUtils.join(showOverview.genre, ",");
		
		String formattedCast = TvUtils.formatCast(showOverview.cast);
		// The bar is hidden only when both the cast and the genre are empty; each row is also
		// hidden separately below.
		if (((formattedCast == null || formattedCast.isEmpty()) && (delimitedGenre==null || delimitedGenre.isEmpty()))){
			v.findViewById(R.id.tv_show_info_fragment_cast_bar).setVisibility(View.GONE);
		}
		if (formattedCast != null && !formattedCast.isEmpty()){
			TextView castText = (TextView)v.findViewById(R.id.tv_show_info_fragment_show_cast);
			castText.setText(formattedCast);
		}else{
			v.findViewById(R.id.tv_show_info_fragment_show_cast_layout).setVisibility(View.GONE);
		}
		if (delimitedGenre != null && !delimitedGenre.isEmpty()){
			((TextView)v.findViewById(R.id.tv_show_info_fragment_show_genre)).setText(delimitedGenre);
		}else{
			v.findViewById(R.id.tv_show_info_fragment_show_genre_layout).setVisibility(View.GONE);
		}

		// The activity may have cleared the synopsis when it matched the episode description, and
		// that hides all three synopsis views here.
		if (showOverview.synopsis != null && !showOverview.synopsis.isEmpty()){
			((TextView)v.findViewById(R.id.tv_show_info_fragment_show_synopsis)).setText(showOverview.synopsis);
		}else{
			v.findViewById(R.id.tv_show_info_fragment_show_synopsis_title).setVisibility(View.GONE);
			v.findViewById(R.id.tv_show_info_fragment_show_synopsis).setVisibility(View.GONE);
			v.findViewById(R.id.tv_show_info_fragment_synopsis_bar).setVisibility(View.GONE);
		}
		
		String imdbID = showOverview.getImdbId();
		// The button is hidden when there is no IMDb id; otherwise a click opens the IMDb title
		// page built from that id.
		if (imdbID == null || imdbID.isEmpty()){
			v.findViewById(R.id.tv_show_info_fragment_imdb_button).setVisibility(View.GONE);
		}else{
			v.findViewById(R.id.tv_show_info_fragment_imdb_button).setOnClickListener(new OpenLinkOnClickListener(getActivity(), String.format("http://www.imdb.com/title/%s", imdbID)));
		}

		// The logo is hidden unless the activity passed a true ROVI flag.
		if (!isRovi){
			v.findViewById(R.id.tv_show_info_fragment_rovi_logo).setVisibility(View.GONE);
		}
		
		return v;
	}

}
