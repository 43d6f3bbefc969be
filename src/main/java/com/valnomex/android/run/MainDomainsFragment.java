/*
 * Shows the main screen's grid of domain tiles plus a speak button, and turns a tile tap into
 * launching the matching screen. View setup creates the tile adapter, routes grid clicks back to
 * this fragment, and registers a receiver that asks the adapter to reload tiles on an update-tiles
 * broadcast; tearing the view down unregisters it. A tap first posts an analytics event named
 * after the tile's label resource, then picks the target screen by that same resource id. Music
 * also starts random playback when nothing is playing.
 */
package com.valnomex.android.run;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarSearchActivity;
import com.valnomex.android.domains.connect.ConnectActivity;
import com.valnomex.android.domains.connect.SocialActivity;
import com.valnomex.android.domains.entertainment.EntertainmentResultsActivity;
import com.valnomex.android.domains.help.HelpActivity;
import com.valnomex.android.domains.knowledge.KnowledgeActivity;
import com.valnomex.android.domains.movies.MoviesResultsActivity;
import com.valnomex.android.domains.music.MusicActivity;
import com.valnomex.android.domains.music.MusicPlayMode;
import com.valnomex.android.domains.music.MusicPlayer;
import com.valnomex.android.domains.music.MusicPlaylistBuilder;
import com.valnomex.android.domains.music.MusicSong;
import com.valnomex.android.domains.places.business.BusinessResultListActivity;
import com.valnomex.android.domains.places.restaurant.RestaurantResultListActivity;
import com.valnomex.android.domains.reminder.ReminderSearchActivity;
import com.valnomex.android.domains.settings.SettingsActivity;
import com.valnomex.android.domains.shopping.ShoppingResultsActivity;
import com.valnomex.android.domains.sports.showleagues.SportsShowLeaguesActivity;
import com.valnomex.android.domains.transit.TransitNavigationResultActivity;
import com.valnomex.android.domains.tv.TvUtils;
import com.valnomex.android.domains.weather.WeatherActivity;

import java.util.ArrayList;

import org.valnomex.analytics.DomainTileTapped;

public class MainDomainsFragment extends Fragment implements AdapterView.OnItemClickListener {
	
	/**
	 * Package-visible so the tiles receiver can reach it; it is only assigned in onCreateView, so
	 * the receiver is registered only after it exists.
	 */
	DomainTileAdapter domainAdapter;
	private Button speakButton;
	private GridView domainGrid;
	/**
	 * Created once with the fragment and reused each time the view is built, so registration in
	 * onCreateView and unregistration in onDestroyView must stay paired.
	 */
	private BroadcastReceiver tilesReceiver = new DomainsTilesReceiver(this);

	@Override
	public final View onCreateView(LayoutInflater layoutInflator, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no layout params from the container are applied to the root.
        View mainDomains = layoutInflator.inflate(R.layout.main_activity_domains, null);
        speakButton = (Button) mainDomains.findViewById(R.id.main_activity_domains_speak_button);
        speakButton.setOnClickListener(new SpeakButtonListener(this));

		domainAdapter = new DomainTileAdapter(getActivity(), layoutInflator);
        domainGrid = (GridView) mainDomains.findViewById(R.id.main_activity_domains_grid);
        domainGrid.setAdapter(domainAdapter);
        domainGrid.setOnItemClickListener(this);

		// Registered on the activity rather than the fragment, so it has to be unregistered from
		// that same activity.
		IntentFilter filter = new IntentFilter("com.valnomex.android.ACTION_UPDATE_TILES");
		getActivity().registerReceiver(tilesReceiver, filter);

		return mainDomains;
	}
	
	@Override
	public final void onDestroyView() {
		// Unregistering before super stops tile reloads once the view is going away; unregistering
		// a receiver that was never registered throws IllegalArgumentException, so this relies on
		// onCreateView having run.
		getActivity().unregisterReceiver(tilesReceiver);
		super.onDestroyView();
	}
    
	@Override
	public void onItemClick(AdapterView<?> adapterView, View clickedView, int position, long id) {
		// The grid's items are DomainTile objects; labelRes is the string resource that both names
		// the tile and selects its action.
		DomainTile tile = (DomainTile) adapterView.getItemAtPosition(position);
        int labelResId = tile.labelRes;

		FragmentActivity mainActivity = getActivity();
		// The event carries the resource entry name, for example domain_music for
		// R.string.domain_music, not the displayed text.
		if (AnalyticsState.isEnabled()) {
			AnalyticsService.postEvent(getActivity(),
					new DomainTileTapped(getResources().getResourceEntryName(labelResId)));
		}
        // A label resource with no case here falls to default, so only the analytics event is
        // sent.
        switch(labelResId) {
        case R.string.domain_businesses:
            startActivity(new Intent(mainActivity, BusinessResultListActivity.class));
            break;
        case R.string.domain_calendar:
            startActivity(new Intent(mainActivity, CalendarSearchActivity.class));
            break;
        case R.string.domain_events:
            startActivity(new Intent(mainActivity, EntertainmentResultsActivity.class));
            break;
        case R.string.domain_knowledge:
        	startActivity(new Intent(mainActivity, KnowledgeActivity.class));
        	break;
        case R.string.domain_movies:
        	startActivity(new Intent(mainActivity, MoviesResultsActivity.class));
            break;
        case R.string.domain_music:
			// The music screen is launched with EXTRA_START_BY_TOUCH set to true.
			Intent i = new Intent(mainActivity, MusicActivity.class);
			i.putExtra("EXTRA_START_BY_TOUCH", true);
			startActivity(i);

			MusicPlayer player = MusicPlayer.getInstance();
			// Playback starts only when the shared player is idle, so a tap never replaces a song
			// already playing; otherwise the player is reset, loaded with a random playlist built
			// from an empty query, started, and its notification shown, in that order.
			if (!player.isPlaying()) {
				ArrayList<MusicSong> res = MusicPlaylistBuilder.build(
						new Pair<MusicPlayMode, String>(MusicPlayMode.RANDOM, ""));
				player.reset();
				player.loadSongs(res, mainActivity);
				player.play();
				player.showNotification();
			}
			break;
        case R.string.domain_navigation:
            startActivity(new Intent(mainActivity, TransitNavigationResultActivity.class));
            break;
        case R.string.domain_reminders:
            startActivity(new Intent(mainActivity, ReminderSearchActivity.class));
            break;
        case R.string.domain_restaurants:
            startActivity(new Intent(mainActivity, RestaurantResultListActivity.class));
            break;
        case R.string.domain_settings:
            startActivity(new Intent(mainActivity, SettingsActivity.class));
            break;
        case R.string.domain_connect:
            startActivity(new Intent(mainActivity, ConnectActivity.class));
            break;
        case R.string.domain_social:
            startActivity(new Intent(mainActivity, SocialActivity.class));
            break;
        case R.string.domain_shopping:
		    startActivity(new Intent(mainActivity, ShoppingResultsActivity.class));
            break;
        case R.string.domain_sports:
        	startActivity(new Intent(mainActivity, SportsShowLeaguesActivity.class));
        	break;
        case R.string.domain_tv:
            // TV gets its intent from TvUtils instead of naming an activity class here.
            startActivity(TvUtils.createIntent(mainActivity));
            break;
        case R.string.domain_weather:
            startActivity(new Intent(mainActivity, WeatherActivity.class));
            break;
        case R.string.domain_help:
            startActivity(new Intent(mainActivity, HelpActivity.class));
            break;
       	default:
            break;
        }
    }
}
