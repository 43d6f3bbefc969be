/*
 * Builds the home screen's tile list from the TileSettings flags and serves it to a grid through
 * BaseAdapter. The constructor loads the list once; loadTiles can be called again at any time to
 * reread the flags, swap in a fresh list and tell the grid to redraw. Each tile is drawn as a
 * TextView inflated from one layout, labelled and coloured from the tile's resource ids.
 */
package com.valnomex.android.run;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.TileSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's domain tiles; tiles whose service the platform turned off (TileSettings) are
 * left out, and loadTiles rereads those flags.
 */
final class DomainTileAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Replaced as a whole by loadTiles, never changed in place, so the list a redraw reads is
     * always complete.
     */
    private List<DomainTile> tiles = new ArrayList<DomainTile>();

    DomainTileAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
        loadTiles();
    }

    final void loadTiles() {
        TileSettings settings = TileSettings.getInstance(context);
        // A new list is built and assigned only at the end, so getCount and getView never see a
        // half-filled list.
        List<DomainTile> result = new ArrayList<DomainTile>();
        if (settings.isWeatherEnabled()) {
            result.add(new DomainTile(R.string.domain_weather, R.color.domain_tile_weather));
        }
        // One flag adds two tiles. With every flag off the grid holds the eight fixed tiles below;
        // with only this flag on it holds ten; with all flags on, seventeen.
        if (settings.isYelpEnabled()) {
            result.add(new DomainTile(R.string.domain_restaurants, R.color.domain_tile_restaurants));
            result.add(new DomainTile(R.string.domain_businesses, R.color.domain_tile_businesses));
        }
        if (settings.isMoviesEnabled()) {
            result.add(new DomainTile(R.string.domain_movies, R.color.domain_tile_movies));
        }
        if (settings.isEventsEnabled()) {
            result.add(new DomainTile(R.string.domain_events, R.color.domain_tile_events));
        }
        if (settings.isTvEnabled()) {
            // Shares the movies colour, as the connect tile below shares the social one.
            result.add(new DomainTile(R.string.domain_tv, R.color.domain_tile_movies));
        }
        if (settings.isKnowledgeEnabled()) {
            result.add(new DomainTile(R.string.domain_knowledge, R.color.domain_tile_knowledge));
        }
        if (settings.isNavigationEnabled()) {
            result.add(new DomainTile(R.string.domain_navigation, R.color.domain_tile_navigation));
        }
        if (settings.isShoppingEnabled()) {
            result.add(new DomainTile(R.string.domain_shopping, R.color.domain_tile_shopping));
        }
        // These eight tiles do not depend on any flag and always end the list, in this order.
        result.add(new DomainTile(R.string.domain_sports, R.color.domain_tile_sports));
        result.add(new DomainTile(R.string.domain_music, R.color.domain_tile_music));
        result.add(new DomainTile(R.string.domain_calendar, R.color.domain_tile_calendar));
        result.add(new DomainTile(R.string.domain_reminders, R.color.domain_tile_reminders));
        result.add(new DomainTile(R.string.domain_social, R.color.domain_tile_social));
        result.add(new DomainTile(R.string.domain_connect, R.color.domain_tile_social));
        result.add(new DomainTile(R.string.domain_settings, R.color.domain_tile_settings));
        result.add(new DomainTile(R.string.domain_help, R.color.domain_tile_help));
        tiles = result;
        // Without this the grid would keep showing the old tile count and views after a reload.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return tiles.size();
    }

    @Override
    public final Object getItem(int position) {
        return tiles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Uses the label's resource id as the item id, which stays the same for a tile across
        // reloads even when flags move its position.
        return tiles.get(position).labelRes;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused; the cast holds only because the tile layout's root is a
        // TextView.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) inflater.inflate(R.layout.main_activity_domains_tile, parent, false);
        }
        DomainTile tile = tiles.get(position);
        view.setText(tile.labelRes);
        // The colour resource is resolved to a colour value here on each bind, not stored in the
        // tile.
        view.setBackgroundColor(context.getResources().getColor(tile.colorRes));
        return view;
    }
}
