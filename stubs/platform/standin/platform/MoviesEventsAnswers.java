package standin.platform;

import java.io.File;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Stand-in for the platform's movies and events services (not part of the app): the platform
 * responses (action and data) for typed movie and event queries and for the app's own requests
 * (a Template whose SUBDOMAIN is MOVIE or EVENT), made from movies.json and events.json. Movies
 * go by title, theatre and day ("tonight", "tomorrow"), events by kind and "weekend". Null means
 * these services have no answer.
 */
final class MoviesEventsAnswers {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private MoviesEventsAnswers() {
    }

    /** The platform response to typed words with its "domain" ENTERTAINMENT, or null. */
    static ObjectNode forWords(String text) throws IOException {
        String words = " " + text.toLowerCase().replaceAll("[^a-z0-9]+", " ") + " ";
        ObjectNode answer = null;
        if (words.matches(".* (movie|movies|film|films|showtimes|cinema|playing) .*")) {
            answer = movies(words);
        } else if (words.matches(".* (concert|concerts|festival|festivals|event|events) .*")) {
            answer = events(words);
        }
        if (answer != null) {
            answer.put("domain", "ENTERTAINMENT");
        }
        return answer;
    }

    /** The reply to the app's own request for movies or events, or null for other templates. */
    static List<String[]> forTemplate(JsonNode template, JsonNode request) throws IOException {
        String subdomain = null;
        String name = "";
        for (JsonNode entity : template.path("entityList")) {
            if ("SUBDOMAIN".equals(entity.path("entityType").getTextValue())) {
                subdomain = entity.path("value").getTextValue();
            } else if ("NAME".equals(entity.path("entityType").getTextValue())) {
                name = entity.path("value").getTextValue();
            }
        }
        ObjectNode answer = "MOVIE".equals(subdomain) ? movies(" ") : "EVENT".equals(subdomain) ? events(" " + name + " ") : null;
        if (answer == null) {
            return null;
        }
        ObjectNode response = MAPPER.createObjectNode();
        response.put("status", "STATUS_OK");
        response.put("platformResponse", answer);
        response.put("requestInfo", request.path("requestInfo"));
        List<String[]> replies = new ArrayList<>();
        replies.add(new String[]{"PLATFORM", response.toString(), request.path("requestInfo").toString()});
        return replies;
    }

    /**
     * Every movie, its theatres cut to a theatre the words name and its showtimes to the day they
     * name; a named title is the results tab, the rest now playing (showtimes left) and opening
     * soon (no theatres at all).
     */
    private static ObjectNode movies(String words) throws IOException {
        Integer day = words.contains(" tomorrow ") ? Integer.valueOf(1) : words.matches(".* (tonight|today) .*") ? Integer.valueOf(0) : null;
        JsonNode data = MAPPER.readTree(new File("stubs/platform/movies.json"));
        String theatreNamed = null;
        for (JsonNode movie : data.path("movies")) {
            for (JsonNode theatre : movie.path("theatreList")) {
                if (words.contains(" " + theatre.path("name").getTextValue().toLowerCase() + " ")) {
                    theatreNamed = theatre.path("id").getTextValue();
                }
            }
        }
        ArrayNode movies = MAPPER.createArrayNode();
        ObjectNode tabs = MAPPER.createObjectNode();
        ArrayNode results = tabs.putArray("RESULTS");
        ArrayNode nowPlaying = tabs.putArray("NOW_PLAYING");
        ArrayNode openingSoon = tabs.putArray("OPENING_SOON");
        String title = null;
        for (JsonNode movie : data.path("movies")) {
            ObjectNode ticket = (ObjectNode) movie;
            int index = movies.size();
            if (movie.path("theatreList").size() == 0) {
                openingSoon.add(index);
            }
            ArrayNode theatres = MAPPER.createArrayNode();
            for (JsonNode theatre : movie.path("theatreList")) {
                ArrayNode showtimes = MAPPER.createArrayNode();
                for (JsonNode showtime : theatre.path("showtimes")) {
                    int offset = showtime.path("day").getIntValue();
                    if (day == null || day.intValue() == offset) {
                        ObjectNode dated = MAPPER.createObjectNode();
                        dated.put("date", LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("MM-dd")));
                        dated.put("performances", showtime.path("performances"));
                        showtimes.add(dated);
                    }
                }
                if (showtimes.size() > 0 && (theatreNamed == null || theatreNamed.equals(theatre.path("id").getTextValue()))) {
                    ((ObjectNode) theatre).put("showtimes", showtimes);
                    theatres.add(theatre);
                }
            }
            ticket.put("theatreList", theatres);
            if (theatres.size() > 0) {
                nowPlaying.add(index);
            }
            if (words.contains(" " + movie.path("name").getTextValue().toLowerCase() + " ")) {
                results.add(index);
                title = movie.path("name").getTextValue();
            }
            movies.add(ticket);
        }
        ObjectNode answer = MAPPER.createObjectNode();
        boolean soon = words.matches(".* (upcoming|soon|opening) .*");
        answer.put("action", title != null ? "ENTERTAINMENT_MOVIE_RESULTS" : soon ? "ENTERTAINMENT_MOVIE_OPENING_SOON" : "ENTERTAINMENT_MOVIE_NOW_PLAYING");
        ObjectNode output = answer.putObject("movieOutput");
        output.put("movies", movies);
        ObjectNode filters = output.putObject("movieFilters");
        filters.put("tabFilter", tabs);
        filters.put("filterTerm", title);
        return answer;
    }

    /**
     * The events of the kind the words name (all kinds when none), on the coming weekend when
     * they say "weekend"; local ones first, the others as the popular list.
     */
    private static ObjectNode events(String words) throws IOException {
        String kind = words.matches(".* (concert|concerts) .*") ? "concerts" : words.matches(".* (festival|festivals) .*") ? "festivals" : null;
        boolean weekend = words.contains(" weekend ");
        LocalDate saturday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY));
        ObjectNode answer = MAPPER.createObjectNode();
        answer.put("action", "concerts".equals(kind) ? "ENTERTAINMENT_NONMOVIE_CONCERTS"
                : "festivals".equals(kind) ? "ENTERTAINMENT_NONMOVIE_FESTIVALS" : "ENTERTAINMENT_NONMOVIE_RESULTS");
        ObjectNode output = answer.putObject("eventOutput");
        ArrayNode local = output.putArray("localEntertainment");
        ArrayNode expanded = output.putArray("expandedEntertainment");
        output.put("area", "POPULAR");
        for (JsonNode event : MAPPER.readTree(new File("stubs/platform/events.json")).path("events")) {
            ObjectNode ticket = (ObjectNode) event;
            int day = ticket.remove("day").getIntValue();
            boolean isLocal = ticket.remove("local").getBooleanValue();
            String category = ticket.remove("category").getTextValue();
            if ((kind == null || kind.equals(category)) && (!weekend || day < 2)) {
                ticket.put("eventDate", saturday.plusDays(day).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.US)));
                (isLocal ? local : expanded).add(ticket);
            }
        }
        return answer;
    }
}
