/*
 * Music tab with one button that searches YouTube for what the player has loaded. onCreateView
 * inflates the tab and makes this fragment the button's listener. onClick builds a query from
 * MusicPlayer's artist and song names and opens the results page with a view intent.
 */
package com.valnomex.android.domains.music;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;

/**
 * Music tab that searches YouTube for the song playing now, as the music search does when the
 * device has no matching song.
 */
public class YouTubeTabFragment extends DomainFragment implements View.OnClickListener {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.music_tab_youtube, container, false);
        view.findViewById(R.id.music_tab_youtube_search_button).setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View v) {
        MusicPlayer player = MusicPlayer.getInstance();
        // trim removes the joining space when the artist name is empty, so an empty artist and
        // "Song" give "Song".
        String query = (player.getArtistName() + " " + player.getSongName()).trim();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/results?search_query=" + Uri.encode(query)));
        startActivity(intent);
    }
}
