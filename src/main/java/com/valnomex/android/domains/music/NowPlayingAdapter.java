/*
 * List adapter that draws one row per song with its artist, title and formatted length. The row at
 * the player's current index gets a different background, a playing indicator and black length
 * text. Rows are reused when a convertView is passed in. Each use sets the background, indicator
 * and length colour in both branches, so no highlight carries over from an earlier song.
 */
package com.valnomex.android.domains.music;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnomex.android.R;

import java.util.ArrayList;
import java.util.List;

public final class NowPlayingAdapter extends ArrayAdapter<MusicSong> {
    private Context context;
    /**
     * Only the constructor sets this, always to true, so the current row is always highlighted.
     */
    private boolean highlightCurrent;
    private List<MusicSong> songs = new ArrayList<>();

    public NowPlayingAdapter(Context context2, List<MusicSong> songs2) {
        super(context2, 0, songs2);
        this.context = context2;
        // Keeps the same list given to the ArrayAdapter, so getView and the base adapter's count
        // read one list.
        this.songs = songs2;
        this.highlightCurrent = true;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.music_tab_now_playing_cell_item, null);
        }
        MusicSong song = this.songs.get(position);
        // A null entry leaves a reused row's earlier content unchanged.
        if (song != null) {
            RelativeLayout topLayout = (RelativeLayout) convertView.findViewById(R.id.music_tab_now_playing_cell_item_main_layout);
            TextView artistText = (TextView) convertView.findViewById(R.id.music_tab_now_playing_cell_item_artist_title);
            TextView songText = (TextView) convertView.findViewById(R.id.music_tab_now_playing_cell_item_song_title);
            TextView lengthText = (TextView) convertView.findViewById(R.id.music_tab_now_playing_cell_item_song_length);
            ImageView powerBar = (ImageView) convertView.findViewById(R.id.music_tab_now_playing_cell_item_playing_indicator);
            artistText.setText(song.artist);
            songText.setText(song.title);
            // The highlight follows the player's current index, so it moves only when the list is
            // redrawn.
            if (MusicPlayer.getInstance().getCurrentIndex() == position && this.highlightCurrent) {
                // Colours are packed ARGB ints.
                topLayout.setBackgroundColor(-3223858);
                powerBar.setImageResource(R.drawable.music_play_indicator);
                lengthText.setTextColor(Color.BLACK);
            } else {
                topLayout.setBackgroundColor(Color.WHITE);
                powerBar.setImageDrawable(null);
                lengthText.setTextColor(-4868683);
            }
            lengthText.setText(MusicPlayer.formatTime(song.duration));
        }
        return convertView;
    }
}
