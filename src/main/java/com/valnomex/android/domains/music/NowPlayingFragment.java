/*
 * Now-playing tab that shows the shared MusicPlayer's songs, the playlist title, and shuffle and
 * repeat buttons whose icons follow the player's state. A ListChangeReceiver listening for the
 * LISTSTARTUPDATE action redraws the list through songAdapter. It is registered in onCreateView or
 * onResume and unregistered in onPause, and the receiverRegistered flag tracks which. Tapping a
 * row makes that song the player's current index and, if analytics is enabled, records the choice.
 */
package com.valnomex.android.domains.music;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.view.DomainScrollListener;

import org.valnomex.analytics.list.MusicListSelection;

public class NowPlayingFragment extends DomainFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView artistNameView;

    private ImageButton shuffleButton;
    private ImageButton repeatButton;

    private ListView songList;
    /**
     * Package-private so that ListChangeReceiver can call notifyDataSetChanged on it directly.
     */
    NowPlayingAdapter songAdapter;

    private String listTitle = "All songs";
    BroadcastReceiver listReceiver = new ListChangeReceiver(this);
    /**
     * True only between a registerReceiver call and the matching unregisterReceiver call in
     * onPause.
     */
    private boolean receiverRegistered;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LISTSTARTUPDATE");
        // Registered in onCreateView or onResume and unregistered in onPause. The flag keeps the
        // calls paired, so a second register cannot leak the receiver nor an unregister throw.
        if (!receiverRegistered) {
            activity.registerReceiver(listReceiver, filter);
            receiverRegistered = true;
        }
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.music_tab_now_playing, null);

        artistNameView = (TextView) view.findViewById(R.id.music_tab_now_playing_artist_name);
        shuffleButton = (ImageButton) view.findViewById(R.id.music_tab_now_playing_shuffle_button);
        repeatButton = (ImageButton) view.findViewById(R.id.music_tab_now_playing_repeat_button);
        songList = (ListView) view.findViewById(R.id.music_tab_now_playing_song_list);
        songList.setOnScrollListener(new DomainScrollListener((DomainActivity)activity));
        
        // The icons are set from the player's current flags rather than saved fragment state, so a
        // recreated view always matches the player.
        if (MusicPlayer.getInstance().isShuffling()) {
            shuffleButton.setImageDrawable(getContext().getDrawable(R.drawable.music_shuffle_button_pressed));
        } else {
            shuffleButton.setImageDrawable(getContext().getDrawable(R.drawable.music_shuffle_button_unpressed));
        }
        if (MusicPlayer.getInstance().isRepeating()) {
            repeatButton.setImageDrawable(getContext().getDrawable(R.drawable.music_repeat_button_pressed));
        } else {
            repeatButton.setImageDrawable(getContext().getDrawable(R.drawable.music_repeat_button_unpressed));
        }
        
        shuffleButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        
        // The adapter is built before the probe, so songAdapter is never null after this point,
        // even when the early return below is taken.
        songAdapter = new NowPlayingAdapter(activity, MusicPlayer.getInstance().getSongs());
        try {
            // This probes the song list: if size() throws, for example on a null list, the view is
            // returned without footer, adapter, click listener or title.
            MusicPlayer.getInstance().getSongs().size();
        } catch (Exception e) {
            e.printStackTrace();
            return view;
        }
        
        // An empty footer row adds one position past the adapter's items, and onItemClick ignores
        // taps on it.
        songList.addFooterView(new View(view.getContext()));
        songList.setAdapter(songAdapter);
        songList.setOnItemClickListener(this);
        // This must run after artistNameView is assigned, because refreshTitle writes to that
        // view.
        refreshTitle();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This re-registers after an onPause that unregistered, and is skipped when onCreateView
        // already registered in the same start-up pass.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("LISTSTARTUPDATE");
            activity.registerReceiver(listReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    public final void onPause() {
        // The flag check keeps a second pause, or a pause when registration never happened, from
        // calling unregisterReceiver on a receiver that is not registered.
        if (receiverRegistered) {
            activity.unregisterReceiver(listReceiver);
            receiverRegistered = false;
        }
        super.onPause();
    }

    /**
     * An empty or missing playlist name falls back to "All Songs".
     */
    public final void refreshTitle() {
        if (!StringUtils.anyEmpty(MusicPlayer.getInstance().getPlaylistName())) {
            listTitle = MusicPlayer.getInstance().getPlaylistName();
        } else {
            listTitle = "All Songs";
        }

        // Title-cases the name: the first letter after the start, whitespace or '.' is uppercased
        // and the rest are lowercased. A non-letter does not reset the flag, so "80s hits" becomes
        // "80S Hits", and "the BEST.of mix" becomes "The Best.Of Mix".
        char[] chars = listTitle.toLowerCase().toCharArray();
        boolean found = true;
        for (int i = 0; i < chars.length; i++) {
            if (found && Character.isLetter(chars[i])) {
                chars[i] = Character.toUpperCase(chars[i]);
                found = false;
            } else if (Character.isWhitespace(chars[i]) || chars[i] == '.') {
                // You can add other chars here
                found = true;
            }
        }
        listTitle = String.valueOf(chars);
        artistNameView.setText(listTitle);
    }


    @Override
    public void onClick(View v) {
        // Each button toggles the player first and then reads the flag back, so the icon shows the
        // player's actual state rather than a guessed one.
        if(repeatButton == v){
            MusicPlayer.getInstance().toggleRepeat();
            if(MusicPlayer.getInstance().isRepeating()){
                repeatButton.setImageDrawable(getContext().getDrawable(R.drawable.music_repeat_button_pressed));
            }else{
                repeatButton.setImageDrawable(getContext().getDrawable(R.drawable.music_repeat_button_unpressed));
            }
        }else if(shuffleButton == v){
            MusicPlayer.getInstance().toggleShuffle();
            if(MusicPlayer.getInstance().isShuffling()){
                shuffleButton.setImageDrawable(getContext().getDrawable(R.drawable.music_shuffle_button_pressed));
            }else{
                shuffleButton.setImageDrawable(getContext().getDrawable(R.drawable.music_shuffle_button_unpressed));
            }
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
    	// Positions at or past getCount belong to the footer row and are ignored.
    	if (position >= songAdapter.getCount()) {
    	    return;
    	}
    	// The current index is set before the list is redrawn, so the refreshed rows see the new
    	// selection.
    	MusicPlayer.getInstance().setCurrentIndex(position);
        songAdapter.notifyDataSetChanged();
        MusicSong song = songAdapter.getItem(position);
        // The position, the song id converted to a string, the title and the artist are sent only
        // when analytics is enabled.
        if (AnalyticsState.isEnabled()) {
            ((DomainActivity)activity).trackEvent(new MusicListSelection(position, String.valueOf(song.id), song.title, song.artist));
        }
    }
}
