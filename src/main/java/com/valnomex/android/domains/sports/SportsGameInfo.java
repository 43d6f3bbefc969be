package com.valnomex.android.domains.sports;

import org.valnomex.service.sports.GameStatistics;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.MatchData;

/**
 * Read-only view of one game: its match data, statistics, match details URL and league.
 */
public interface SportsGameInfo {
    MatchData getMatchData();

    GameStatistics getStatistics();

    String getMatchDetailsUrl();

    League getLeague();
}
