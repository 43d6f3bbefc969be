/*
 * Lists the leagues the service supports and lets the user pick one. The items are the league
 * selection read from the parsed response. Each row shows the league's name, plus an icon when the
 * league has an entry in the icon map. Choosing a row opens SportsLeagueLoaderActivity with that
 * league as an intent extra, and createSelection gives the analytics record for a row.
 */
package com.valnomex.android.domains.sports.leaguechooser;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.view.BaseListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.analytics.list.SportsLeaguesListSelection;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.SportsUmbrellaOutput;

/**
 * Present list of leagues which are supported by the service
 */
public class SportsLeagueChooserList extends BaseListFragment {
    /**
     * Drawable ids keyed by league. For a league with no entry, bindView never sets the image, so
     * the icon view keeps whatever image it already has.
     */
    private static Map<League, Integer> LEAGUE_ICONS = new HashMap<>();
    static {
        LEAGUE_ICONS.put(League.NHL, R.drawable.nhl);
        LEAGUE_ICONS.put(League.NBA, R.drawable.nba);
        LEAGUE_ICONS.put(League.MLB, R.drawable.mlb);
    }

    @Override
    protected final ListSelection createSelection(Object item, int position) {
        // Items are the League values returned by getItems, so the cast holds for every row. The
        // selection carries the row position and the league's string form.
        League league = (League) item;
        return new SportsLeaguesListSelection(position, league.toString());
    }

    @Override
    public final void onItemSelected(int index, Object item) {
        League league = (League) item;
        Intent intent = new Intent(context, SportsLeagueLoaderActivity.class);
        // This key must match, character for character, the literal that
        // SportsLeagueLoaderActivity reads when it builds its request.
        intent.putExtra("SportsLeagueLoaderActivity.EXTRA_LEAGUE", league);
        startActivity(intent);
    }

    @Override
    public final void bindView(View carrier, Object item, int pos) {
        League league = (League) item;
        if (LEAGUE_ICONS.containsKey(league)) {
            ((ImageView) carrier.findViewById(R.id.sports_league_chooser_item_icon)).setImageResource(LEAGUE_ICONS.get(league));
        }
        ((TextView) carrier.findViewById(R.id.sports_league_chooser_item_text)).setText(league.toString());
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.sports_league_chooser_item;
    }

    @Override
    public final List<League> getItems() {
        // Parses the response held by the base fragment. The rows are exactly leaguesSupported, in
        // the order that list has.
        final SportsUmbrellaOutput umbrellaOutput = SportsTeamUtils.parseUmbrellaOutput(getResponse());
        return umbrellaOutput.leagueSelection.leaguesSupported;
    }
}
