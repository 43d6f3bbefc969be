package standin.platform;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Stand-in for the platform's TV listings (not part of the app), from tv.json. It knows nobody's
 * TV provider, so a query naming a show or a channel is answered with the provider choice, its
 * input holding the show or channel; the delegate call availableEntertainment with that input and
 * a chosen provider answers the show's coming episodes or the channel's line-up, and getTVProviders
 * the providers for a postal code. Searches by actor, or TV words naming no known show or channel,
 * get the "not supported" actions. Null means the words are not about TV.
 */
final class TvAnswers {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private TvAnswers() {
    }

    /** The answer to typed words, with its "domain", or null when they are not about TV. */
    static ObjectNode forWords(String text) throws IOException {
        String words = " " + text.toLowerCase().replaceAll("[^a-z0-9]+", " ") + " ";
        if (!words.matches(".* (tv|episode|episodes|channel|airing) .*")) {
            return null;
        }
        JsonNode tv = read();
        ObjectNode input = MAPPER.createObjectNode();
        input.putArray("subdomains").add("TV");
        ObjectNode answer;
        if (words.matches(".* (starring|actor|actress) .*")) {
            answer = action("ENTERTAINMENT_TV_ACTORSEARCH_NOT_SUPPORTED");
        } else if (find(tv.path("shows"), words) != null) {
            input.put("show", tv.path("shows").path(find(tv.path("shows"), words)).path("overview").path("showName"));
            answer = providerChoice(tv, input);
        } else if (findChannel(tv, words) != null) {
            input.put("channelName", tv.path("channels").path(findChannel(tv, words)).path("name"));
            answer = providerChoice(tv, input);
        } else {
            answer = action(words.contains(" channel ") ? "ENTERTAINMENT_TV_CHANNELSEARCH_NOT_SUPPORTED" : "ENTERTAINMENT_TV_SHOWSEARCH_NOT_SUPPORTED");
        }
        answer.put("domain", "ENTERTAINMENT");
        return answer;
    }

    /** The answer to an entertainment delegate call, or null for other end points. */
    static ObjectNode forDelegate(String endPoint, String parameters) throws IOException {
        JsonNode params = parameters == null ? MAPPER.createObjectNode() : MAPPER.readTree(parameters);
        JsonNode tv = read();
        if ("getTVProviders".equals(endPoint)) {
            String postalCode = params.path("tvProviderInput").path("postalCode").getTextValue();
            ObjectNode answer = providerChoice(tv, null);
            if (postalCode != null && !postalCode.replace(" ", "").equalsIgnoreCase(tv.path("postalcode").getTextValue().replace(" ", ""))) {
                ObjectNode providers = (ObjectNode) answer.path("tvOutput").path("possibleProviders");
                providers.put("postalcode", postalCode);
                providers.putArray("tvProviders");
            }
            return answer;
        } else if (!"availableEntertainment".equals(endPoint)) {
            return null;
        }
        JsonNode input = params.path("input");
        if (!input.path("tvProvider").isObject()) {
            return providerChoice(tv, input);
        }
        String show = input.path("show").getTextValue();
        String channel = input.path("channelName").getTextValue();
        ObjectNode answer = action(show != null ? "ENTERTAINMENT_TV_SHOWSEARCH_EPISODE_LIST" : "ENTERTAINMENT_TV_CHANNELSEARCH_CHANNEL_LIST");
        ObjectNode output = answer.putObject("tvOutput");
        ObjectNode showInfo = output.putObject("tvShowInfo");
        ArrayNode episodes = show != null ? output.putArray("episodes") : null;
        for (JsonNode airsOn : tv.path("channels")) {
            if (show == null && airsOn.path("name").getTextValue().equals(channel)) {
                ObjectNode lineUp = output.putArray("channels").addObject();
                lineUp.put("name", airsOn.path("name"));
                lineUp.put("shortName", airsOn.path("shortName"));
                lineUp.put("channelNumbers", airsOn.path("numbers"));
                episodes = lineUp.putArray("episodes");
            }
        }
        long now = System.currentTimeMillis();
        for (JsonNode entry : tv.path("shows")) {
            for (JsonNode episode : entry.path("episodes")) {
                JsonNode airsOn = tv.path("channels").path(episode.path("channel").getTextValue());
                if (entry.path("overview").path("showName").getTextValue().equals(show)
                        || airsOn.path("name").getTextValue().equals(channel)) {
                    ObjectNode listing = (ObjectNode) MAPPER.readTree(episode.toString());
                    listing.remove("channel");
                    listing.put("airtime", now + listing.remove("inHours").getLongValue() * 3600000L);
                    listing.put("showId", entry.path("overview").path("showId"));
                    ObjectNode info = listing.putArray("channels").addObject();
                    info.put("name", airsOn.path("name"));
                    info.put("shortName", airsOn.path("shortName"));
                    info.put("numbers", airsOn.path("numbers"));
                    showInfo.put(entry.path("overview").path("showId").getTextValue(), entry.path("overview"));
                    episodes.add(listing);
                }
            }
        }
        output.put("source", "ROVI");
        return answer;
    }

    /** The provider choice: tv.json's providers for its postal code, with the query's input. */
    private static ObjectNode providerChoice(JsonNode tv, JsonNode input) {
        ObjectNode answer = action("ENTERTAINMENT_TV_PROVIDER_SELECTION");
        ObjectNode providers = answer.putObject("tvOutput").putObject("possibleProviders");
        providers.put("tvProviders", tv.path("providers"));
        providers.put("postalcode", tv.path("postalcode"));
        if (input != null) {
            providers.put("input", input);
        }
        return answer;
    }

    /** The key of the entry whose key the words hold, or null. */
    private static String find(JsonNode entries, String words) {
        for (Iterator<String> keys = entries.getFieldNames(); keys.hasNext(); ) {
            String key = keys.next();
            if (words.contains(" " + key + " ")) {
                return key;
            }
        }
        return null;
    }

    /** The key of the channel whose name or short name the words hold, or null. */
    private static String findChannel(JsonNode tv, String words) {
        for (Iterator<String> keys = tv.path("channels").getFieldNames(); keys.hasNext(); ) {
            String key = keys.next();
            JsonNode channel = tv.path("channels").path(key);
            if (words.contains(" " + channel.path("name").getTextValue().toLowerCase() + " ")
                    || words.contains(" " + channel.path("shortName").getTextValue().toLowerCase() + " ")) {
                return key;
            }
        }
        return null;
    }

    private static ObjectNode action(String action) {
        ObjectNode answer = MAPPER.createObjectNode();
        answer.put("action", action);
        return answer;
    }

    private static JsonNode read() throws IOException {
        return MAPPER.readTree(new File("stubs/platform/tv.json"));
    }
}
