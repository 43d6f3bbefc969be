package com.valnomex.android.domains.sports;

import java.util.List;

import org.valnomex.service.sports.FullMatchData;
import org.valnomex.service.sports.League;

/**
 * Supplies the games shown by a {@link SportsGamesListFragment}.
 */
public interface SportsListSource {
    /**
     * {@link SportsGamesListFragment} items
     *
     * @param slot slot from which to get the items
     * @return List of game items
     */
    List<FullMatchData> getGames(int slot);

    /**
     * @param slot slot from which to get the items
     * @return index of the game spread the items belong to
     */
    int getSpreadIndex(int slot);

    /**
     * @param slot slot from which to get the items
     * @return league from which the games were
     */
    League getLeague(int slot);
}
