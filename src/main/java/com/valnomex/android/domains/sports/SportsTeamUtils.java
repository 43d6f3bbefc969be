/*
 * Static helpers for the sports screens. They hold a fixed list of trivia lines, turn a logo name
 * into a drawable id, parse the umbrella output from a response, and merge team lists from several
 * leagues in a fixed order.
 */
package com.valnomex.android.domains.sports;

import android.content.Context;
import android.content.res.Resources;

import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.sports.League;
import org.valnomex.service.sports.SportsUmbrellaOutput;
import org.valnomex.service.sports.TeamInfo;

public final class SportsTeamUtils {
    /**
     * Filled once, with five entries, when the class loads.
     */
    public static List<String> funFacts;

    static {
        funFacts = new ArrayList<String>();
        funFacts.add("The first baseball caps were made of straw.");
        funFacts.add("Kite flying is a professional sport in Thailand.");
        funFacts.add("There are 336 dimples on a golf ball.");
        funFacts.add("Face-offs in hockey were originally called puck-offs.");
        funFacts.add("MLB teams go through 850,000 balls per season.");
    }

    /**
     * Returns 0 when the name is null or empty, when the context or its resources are null, or
     * when no drawable has the name. getIdentifier also returns 0 when nothing matches. The name
     * is lowercased first, so "NYR" looks up "nyr".
     */
    public static int getLogoResourceId(Context context, String logoUrl) {
        int resourceId = 0;
        if (logoUrl != null && !logoUrl.isEmpty() && context != null) {
            Resources res = context.getResources();
            if (res != null) {
                resourceId = res.getIdentifier(logoUrl.toLowerCase(), "drawable",
                    context.getPackageName());
            }
        }

        return resourceId;
    }

    /**
     * Never returns null: when conversion fails, an empty output is returned instead.
     */
    public static SportsUmbrellaOutput parseUmbrellaOutput(
        ValnomexResponse valnomexResponse) {
        SportsUmbrellaOutput umbrellaOutput = JsonUtils
            .extractPlatformResponse(valnomexResponse, SportsUmbrellaOutput.class);
        if (umbrellaOutput == null) {
            umbrellaOutput = new SportsUmbrellaOutput();
        }
        return umbrellaOutput;
    }

    /**
     * Teams are added in NBA, MLB, NHL order, and any other league in the map is ignored. A null
     * map gives an empty list.
     */
    public static List<TeamInfo> flattenTeams(
        Map<League, List<TeamInfo>> leagueTeamInfoListMap) {
        ArrayList<TeamInfo> teams = new ArrayList<TeamInfo>();
        if (leagueTeamInfoListMap != null) {
            addTeamsForLeague(teams, leagueTeamInfoListMap, League.NBA);
            addTeamsForLeague(teams, leagueTeamInfoListMap, League.MLB);
            addTeamsForLeague(teams, leagueTeamInfoListMap, League.NHL);
        }
        return teams;
    }

    private static void addTeamsForLeague(List<TeamInfo> teams,
        Map<League, List<TeamInfo>> leagueTeamInfoListMap, League league) {
        if (leagueTeamInfoListMap.containsKey(league)) {
            teams.addAll(leagueTeamInfoListMap.get(league));
        }
    }
}
