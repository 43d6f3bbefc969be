package standin.platform;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Stand-in for the platform's sports and shopping services (not part of the app): the platform
 * responses (action and data) for typed sports and shopping queries and for the delegate calls
 * getSportsOutput, getMatch, featuredProducts and facetedSearch, made from sports.json and
 * shopping.json. Null means these services have no answer.
 */
final class SportsShoppingAnswers {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final List<String> LEAGUES = Arrays.asList("NHL", "NBA", "MLB");
    private static final List<String> SPORT_WORDS = Arrays.asList("hockey", "basketball", "baseball");
    private static final List<String> OTHER_SPORTS = Arrays.asList("soccer", "golf", "tennis", "cricket", "rugby");

    private SportsShoppingAnswers() {
    }

    /**
     * The platform response to typed words with its "domain" (SPORTS or SHOPPING), or null when
     * they are neither sports nor shopping.
     */
    static ObjectNode forWords(String text) throws IOException {
        ObjectNode answer = answerWords(text);
        if (answer != null) {
            answer.put("domain", answer.path("action").getTextValue().startsWith("SHOPPING") ? "SHOPPING" : "SPORTS");
        }
        return answer;
    }

    private static ObjectNode answerWords(String text) throws IOException {
        String words = " " + text.toLowerCase().replaceAll("[^a-z0-9.]+", " ") + " ";
        JsonNode sports = read("sports.json");
        String league = null;
        for (int i = 0; i < LEAGUES.size(); i++) {
            if (words.contains(" " + LEAGUES.get(i).toLowerCase() + " ") || words.contains(" " + SPORT_WORDS.get(i) + " ")) {
                league = LEAGUES.get(i);
            }
        }
        String[] team = findTeam(sports, words);
        if (team != null) {
            league = team[0];
        }
        boolean sportsWords = words.matches(".* (score|scores|standings|schedule|games|game|player|stats|sports) .*");
        for (String sport : OTHER_SPORTS) {
            if (words.contains(" " + sport + " ")) {
                return action("SPORTS_UNSUPPORTED_SPORT");
            }
        }
        if (league == null && !sportsWords) {
            return forShoppingWords(words);
        }
        if (words.matches(".* (player|stats) .*")) {
            return action("SPORTS_PLAYER_INFO");
        } else if (words.contains(" standings ") && league != null || team != null) {
            ObjectNode answer = action(words.contains(" standings ") ? "SPORTS_TEAM_STANDINGS" : "SPORTS_TEAM_INFO");
            ObjectNode standings = standings(sports, league, team == null ? null : team[1]);
            if (words.contains(" standings ")) {
                standings.put("focusTabForTeam", "STANDINGS");
            }
            answer.put("teamStandings", standings);
            return answer;
        } else if (league == null || words.contains(" schedule ")) {
            ObjectNode answer = action("SPORTS_LEAGUE_SELECTION");
            answer.putObject("leagueSelection").put("leaguesSupported", MAPPER.valueToTree(LEAGUES));
            return answer;
        }
        ObjectNode answer = action("SPORTS_MULTI_LEAGUE_MATCHES");
        ObjectNode results = answer.putObject("multiLeagueResults");
        results.putObject("matchesPerLeague").putObject(league).put("matches", sports.path(league).path("matches"));
        results.putArray("leagueOrder").add(league);
        ObjectNode input = answer.putObject("usedInput");
        input.putArray("league").add(league);
        input.put("subdomain", "SPORTS_MULTI_LEAGUE_MATCHES");
        return answer;
    }

    /** The platform response to a sports or shopping delegate call, or null for other end points. */
    static ObjectNode forDelegate(String endPoint, String parameters) throws IOException {
        JsonNode params = parameters == null ? MAPPER.createObjectNode() : MAPPER.readTree(parameters);
        if ("getSportsOutput".equals(endPoint)) {
            JsonNode sports = read("sports.json");
            JsonNode input = params.path("sportsInput");
            String league = input.path("league").path(0).getTextValue();
            String team = input.path("teamNames").path(0).getTextValue();
            if (team != null) {
                String[] found = findTeam(sports, " " + team.toLowerCase().replaceAll("[^a-z]+", " ") + " ");
                ObjectNode answer = action("SPORTS_TEAM_INFO");
                answer.put("teamStandings", standings(sports, league, found == null ? null : found[1]));
                return answer;
            } else if ("SPORTS_STANDINGS".equals(input.path("subdomain").getTextValue())) {
                ObjectNode answer = action("SPORTS_TEAM_STANDINGS");
                answer.put("teamStandings", standings(sports, league, null));
                return answer;
            }
            ObjectNode answer = action("SPORTS_MULTI_LEAGUE_MATCHES");
            ObjectNode results = answer.putObject("multiLeagueResults");
            results.putObject("matchesPerLeague").putObject(league).put("matches", sports.path(league).path("matches"));
            answer.put("usedInput", input);
            return answer;
        } else if ("getMatch".equals(endPoint)) {
            String league = params.path("matchInput").path("league").getTextValue();
            for (JsonNode match : read("sports.json").path(league).path("matches")) {
                if (match.path("matchData").path("matchId").equals(params.path("matchInput").path("matchId"))) {
                    ObjectNode answer = action("SPORTS_LIVE_SCORE");
                    ObjectNode score = answer.putObject("score");
                    score.put("league", league);
                    score.put("fullMatchData", match);
                    return answer;
                }
            }
            return action("SPORTS_UNSUPPORTED_TEAM");
        } else if ("featuredProducts".equals(endPoint)) {
            ObjectNode answer = action("SHOPPING_ONLINE");
            answer.putAll(searchOutput(filter(MAPPER.createObjectNode(), null, null)));
            return answer;
        } else if ("facetedSearch".equals(endPoint)) {
            JsonNode input = params.path("input");
            ObjectNode state = input.path("searchState").isObject()
                    ? (ObjectNode) MAPPER.readTree(input.path("searchState").toString()) : MAPPER.createObjectNode();
            if (input.path("priceFacet").has("lowPrice")) {
                state.put("lowPrice", input.path("priceFacet").path("lowPrice"));
                state.put("highPrice", input.path("priceFacet").path("highPrice"));
            }
            ObjectNode answer = action("SHOPPING_ONLINE");
            answer.put("data", providerData(filter(state, input.path("brandFacet").path("value").getTextValue(),
                    input.path("categoryFacet").path("category").path("name").getTextValue())));
            return answer;
        }
        return null;
    }

    /** {league, "team name"} of the team whose city or name the words hold, or null. */
    private static String[] findTeam(JsonNode sports, String words) {
        for (String league : LEAGUES) {
            for (JsonNode standing : sports.path(league).path("standings")) {
                for (JsonNode division : standing.path("subdivisions")) {
                    for (JsonNode team : division.path("teams")) {
                        String name = team.path("basicTeamInfo").path("teamName").getTextValue();
                        if (words.contains(" " + name.toLowerCase() + " ")) {
                            return new String[]{league, name};
                        }
                    }
                }
            }
        }
        return null;
    }

    /** A league's standings and games, with the indexes of the named team (or -1 for none). */
    private static ObjectNode standings(JsonNode sports, String league, String teamName) {
        ObjectNode output = MAPPER.createObjectNode();
        output.put("league", league);
        output.put("standings", sports.path(league).path("standings"));
        output.put("requestedStandingIndex", 0);
        output.put("requestedSubdivisionIndex", 0);
        output.put("requestedTeamIndex", -1);
        ArrayNode schedule = output.putArray("teamSchedule");
        JsonNode standings = sports.path(league).path("standings");
        for (int s = 0; s < standings.size(); s++) {
            JsonNode divisions = standings.get(s).path("subdivisions");
            for (int d = 0; d < divisions.size(); d++) {
                JsonNode teams = divisions.get(d).path("teams");
                for (int t = 0; t < teams.size(); t++) {
                    if (teams.get(t).path("basicTeamInfo").path("teamName").getTextValue().equals(teamName)) {
                        output.put("requestedStandingIndex", s);
                        output.put("requestedSubdivisionIndex", d);
                        output.put("requestedTeamIndex", t);
                    }
                }
            }
        }
        for (JsonNode match : sports.path(league).path("matches")) {
            JsonNode score = match.path("matchData").path("scoreInfo");
            if (teamName == null || teamName.equals(score.path("homeTeam").path("teamName").getTextValue())
                    || teamName.equals(score.path("awayTeam").path("teamName").getTextValue())) {
                schedule.add(match);
            }
        }
        output.put("focusTabForTeam", teamName == null ? "STANDINGS" : "TEAM");
        return output;
    }

    /**
     * The shopping answer to words that ask to buy or shop ("buy a red kettle under 50 dollars"):
     * the products holding the other words, under the price named after "under", most matched
     * words first; null for other words.
     */
    private static ObjectNode forShoppingWords(String words) throws IOException {
        if (!words.matches(".* (buy|shop|shopping|price|prices) .*")) {
            return null;
        }
        ObjectNode state = MAPPER.createObjectNode();
        java.util.regex.Matcher under = java.util.regex.Pattern.compile(" under ([0-9]+) ").matcher(words);
        if (under.find()) {
            state.putObject("highPrice").put("gold", Integer.parseInt(under.group(1)));
        }
        state.put("keyword", words.replaceAll(" (buy|shop|shopping|for|me|a|an|the|some|price|prices|under|dollars|[0-9]+)(?= )", "").trim());
        ObjectNode answer = action("SHOPPING_ONLINE");
        answer.putAll(searchOutput(filter(state, null, null)));
        answer.put("searchState", state);
        return answer;
    }

    /** The products matching a search state's words and price, and a brand or category facet. */
    private static ArrayNode filter(JsonNode state, String brand, String category) throws IOException {
        String keyword = state.path("keyword").getTextValue();
        List<String> keywords = keyword == null || keyword.isEmpty() ? Arrays.<String>asList() : Arrays.asList(keyword.split(" +"));
        List<JsonNode> found = new java.util.ArrayList<JsonNode>();
        for (JsonNode product : read("shopping.json").path("products")) {
            String text = (product.path("name").getTextValue() + " " + product.path("brand").getTextValue() + " "
                    + product.path("category").path(0).path("name").getTextValue()).toLowerCase();
            int matched = 0;
            for (String word : keywords) {
                if (text.matches(".*\\b" + java.util.regex.Pattern.quote(word.replaceAll("s$", "")) + ".*")) {
                    matched++;
                }
            }
            int dollars = product.path("origPrice").path("gold").getIntValue();
            if (matched == keywords.size()
                    && (state.path("highPrice").isMissingNode() || dollars < state.path("highPrice").path("gold").getIntValue())
                    && (state.path("lowPrice").isMissingNode() || dollars >= state.path("lowPrice").path("gold").getIntValue())
                    && (brand == null || brand.equals(product.path("brand").getTextValue()))
                    && (category == null || category.equals(product.path("category").path(0).path("name").getTextValue()))) {
                found.add(product);
            }
        }
        java.util.Collections.sort(found, (a, b) -> a.path("origPrice").path("gold").getIntValue() - b.path("origPrice").path("gold").getIntValue());
        ArrayNode results = MAPPER.createArrayNode();
        results.addAll(found);
        return results;
    }

    /** A provider's data: the results with their brand, category and price facets. */
    private static ObjectNode providerData(ArrayNode results) {
        ObjectNode data = MAPPER.createObjectNode();
        data.put("results", results);
        java.util.Set<String> brands = new java.util.TreeSet<String>();
        java.util.Set<String> categories = new java.util.TreeSet<String>();
        for (JsonNode product : results) {
            brands.add(product.path("brand").getTextValue());
            categories.add(product.path("category").path(0).path("name").getTextValue());
        }
        ArrayNode brandFacet = data.putArray("brandFacet");
        for (String brand : brands) {
            brandFacet.addObject().put("value", brand);
        }
        ArrayNode categoryFacet = data.putArray("categoryFacet");
        for (String category : categories) {
            categoryFacet.addObject().putObject("category").put("name", category);
        }
        ArrayNode priceFacet = data.putArray("priceFacet");
        int[] bounds = {0, 25, 50, 100};
        for (int i = 0; i + 1 < bounds.length; i++) {
            ObjectNode facet = priceFacet.addObject();
            facet.put("value", "$" + bounds[i] + " - $" + bounds[i + 1]);
            facet.putObject("lowPrice").put("gold", bounds[i]);
            facet.putObject("highPrice").put("gold", bounds[i + 1]);
        }
        return data;
    }

    private static ObjectNode searchOutput(ArrayNode results) throws IOException {
        String provider = read("shopping.json").path("provider").getTextValue();
        ObjectNode output = MAPPER.createObjectNode();
        output.putArray("providerRanking").add(provider);
        output.putObject("resultMap").put(provider, providerData(results));
        return output;
    }

    private static ObjectNode action(String action) {
        ObjectNode answer = MAPPER.createObjectNode();
        answer.put("action", action);
        return answer;
    }

    private static JsonNode read(String name) throws IOException {
        return MAPPER.readTree(new File("stubs/platform/" + name));
    }
}
