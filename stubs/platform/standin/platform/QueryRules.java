package standin.platform;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Stand-in for the platform's understanding and data services (not part of the app). Keyword
 * rules give a query's domain, intent and action; the query's words give the entities (a city
 * named in weather.json); the answer's data is that city's entry. What the rules don't
 * understand, or a city with no data, gets the platform's "no results" status.
 */
final class QueryRules {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final List<String> WEATHER_WORDS = Arrays.asList("weather", "forecast", "temperature", "rain", "snow", "sunny");
    private static final String NO_RESULTS = "STATUS_NOK_NO_RESULTS_FOUND_EXCEPTION";

    private QueryRules() {
    }

    /**
     * The replies to one request, each {origin, payload JSON, requestInfo JSON}. The kind is
     * "request" (words), "nlpRequest" (a Template) or "interlinkRequest".
     */
    static List<String[]> answer(String kind, String json) throws IOException {
        JsonNode request = MAPPER.readTree(json);
        String requestInfo = request.path("requestInfo").toString();
        String text = null;
        String domain = null;
        String city = null;
        if (kind.equals("request")) {
            text = request.path("userRequest").getTextValue();
            for (String word : (text == null ? "" : text.toLowerCase()).split("[^a-z]+")) {
                if (WEATHER_WORDS.contains(word)) {
                    domain = "WEATHER";
                } else if (weatherData().has(word)) {
                    city = word;
                }
            }
        } else if (kind.equals("nlpRequest")) {
            JsonNode template = MAPPER.readTree(request.path("nlpRequest").getTextValue());
            domain = template.path("domain").getTextValue();
            if ("ENTERTAINMENT".equals(domain) && MoviesEventsAnswers.forTemplate(template, request) != null) {
                return MoviesEventsAnswers.forTemplate(template, request);
            }
            for (JsonNode entity : template.path("entityList")) {
                if ("CITY".equals(entity.path("entityType").getTextValue())) {
                    city = entity.path("value").getTextValue().toLowerCase();
                }
            }
        }

        List<String[]> replies = new ArrayList<>();
        ObjectNode response = MAPPER.createObjectNode();
        // Knowledge, web search and help: the action and its data from the words alone.
        ObjectNode other = domain == null && text != null ? otherAnswer(text.toLowerCase().trim()) : null;
        if (kind.equals("request") && domain == null && other == null) {
            List<String[]> places = placesAnswer(text, request);
            if (places != null) {
                return places;
            }
        }
        if ("WEATHER".equals(domain)) {
            ObjectNode classification = response.putObject("classification");
            classification.put("domain", "WEATHER");
            classification.put("subdomain", "WEATHER_STATUS");
            ObjectNode template = classification.objectNode();
            template.put("domain", "WEATHER");
            template.put("subdomain", "WEATHER_STATUS");
            template.putObject("contextPool").put("PostASRSentence", text);
            if (city != null) {
                ObjectNode entity = template.putArray("entityList").addObject();
                entity.put("entityType", "CITY");
                entity.put("value", weatherData().path(city).path("gpsSuggestions").path(0).path("name").getTextValue());
            } else {
                template.putArray("entityList");
            }
            replies.add(new String[]{"NLP", template.toString(), requestInfo});
        }
        response.put("userRequest", text);
        if ("WEATHER".equals(domain) && city != null && weatherData().has(city)) {
            response.put("status", "STATUS_OK");
            ObjectNode data = response.putObject("platformResponse");
            data.put("action", weatherAction(text));
            data.putAll((ObjectNode) weatherData().get(city));
        } else if (other != null) {
            response.put("status", "STATUS_OK");
            response.putObject("classification").put("domain", other.remove("domain").getTextValue());
            response.put("platformResponse", other);
        } else {
            response.put("status", NO_RESULTS);
        }
        response.put("requestInfo", request.path("requestInfo"));
        replies.add(new String[]{"PLATFORM", response.toString(), requestInfo});
        return replies;
    }

    /** Which weather screen the words ask for: the hours, the week, the details, or else today. */
    private static String weatherAction(String text) {
        String words = text == null ? "" : text.toLowerCase();
        if (words.contains("hour")) {
            return "WEATHER_HOURLY";
        } else if (words.contains("week")) {
            return "WEATHER_WEEKLY";
        } else if (words.matches(".*(detail|humidity|wind|sunrise|sunset).*")) {
            return "WEATHER_DETAILS";
        }
        return "WEATHER_TODAY";
    }

    /**
     * Knowledge ("who wrote hamlet": that question's entry in knowledge.json), web search ("search
     * the web for ...": each engine's URL for the rest of the words) and help; else null.
     */
    private static ObjectNode otherAnswer(String words) throws IOException {
        ObjectNode data = MAPPER.createObjectNode();
        String question = words.replaceAll("[^a-z0-9 ]", "");
        JsonNode knowledge = MAPPER.readTree(new File("stubs/platform/knowledge.json"));
        if (knowledge.has(question)) {
            data.put("domain", "KNOWLEDGE");
            data.put("action", "KNOWLEDGE_WOLFRAM");
            data.putAll((ObjectNode) knowledge.get(question));
        } else if (words.startsWith("search the web for ")) {
            String query = java.net.URLEncoder.encode(words.substring("search the web for ".length()), "UTF-8");
            data.put("domain", "SEARCH");
            data.put("action", "WEBSEARCH_DEFAULT");
            ObjectNode urls = data.putObject("searchUrls");
            urls.put("GOOGLE", "https://www.google.com/search?q=" + query);
            urls.put("BING", "https://www.bing.com/search?q=" + query);
        } else if (question.equals("help")) {
            data.put("domain", "HELP");
            data.put("action", "HELP_HELP");
        } else if (question.matches("(cancel|turn off) .*\\balarms?\\b.*")) {
            // With a time: that alarm; "cancel my alarm" names none, so every alarm.
            data.put("domain", "ALARM");
            data.put("action", alarmTime(words) != null ? "ALARM_CANCEL_ALARM" : "ALARM_CANCEL_ALL_ALARM");
            if (alarmTime(words) != null) {
                data.put("time", alarmTime(words));
            }
        } else if (question.matches(".*\\b(alarm (for|at)|wake me up at) .*") && alarmTime(words) != null) {
            data.put("domain", "ALARM");
            data.put("action", "ALARM_SET_ALARM");
            data.put("time", alarmTime(words));
        } else if (question.matches("(show|check) my alarms")) {
            data.put("domain", "ALARM");
            data.put("action", "ALARM_CHECK_ALARM");
        } else if (question.matches("move my alarm to .*")) {
            data.put("domain", "ALARM");
            data.put("action", "ALARM_MOVE");
        } else if (question.matches("(start|stop|show) the stopwatch")) {
            data.put("domain", "ALARM");
            data.put("action", "ALARM_" + question.split(" ")[0].replace("show", "display").toUpperCase() + "_STOPWATCH");
        } else if (CalendarAnswers.forWords(words) != null) {
            return CalendarAnswers.forWords(words);
        } else if (question.matches(".*\\btimer for \\d+ (second|minute|hour)s?\\b.*")) {
            // "set a timer for 10 minutes": the duration in milliseconds.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+) (second|minute|hour)").matcher(question);
            m.find();
            data.put("domain", "ALARM");
            data.put("action", "ALARM_START_TIMER");
            data.put("time", Long.parseLong(m.group(1)) * ("second".equals(m.group(2)) ? 1000 : "minute".equals(m.group(2)) ? 60000 : 3600000));
        } else if (question.matches("remind me to .+ at .*") && alarmTime(words) != null) {
            // "remind me to call mom at 5 pm": the message and the next such time.
            data.put("domain", "REMINDER");
            data.put("action", "REMINDER_BY_TIME");
            data.put("message", question.substring("remind me to ".length(), question.lastIndexOf(" at ")));
            data.put("time", alarmTime(words));
        } else if (question.matches("remind me to .+ when i (get|arrive) (to|at) .+")) {
            // "remind me to buy milk when I get to the grocery store": the message.
            data.put("domain", "REMINDER");
            data.put("action", "REMINDER_BY_LOCATION_PLACE");
            data.put("message", question.substring("remind me to ".length(), question.indexOf(" when i ")));
        } else if (question.matches("(show|check|read) my (text messages|texts)")) {
            data.put("domain", "TEXT");
            data.put("action", "TEXT_DISPLAY");
        } else if (question.matches("(show|check|read) my (email|emails|mail|inbox)")) {
            data.put("domain", "EMAIL");
            data.put("action", "EMAIL_DISPLAY");
        } else if (question.matches(".*\\b(bus|subway|streetcar) (stops?|stations?) (near me|nearby)")) {
            // Ahead of the places rules, which take queries with "near".
            data.put("domain", "TRANSIT");
            data.put("action", "TRANSIT_NEARBY_STOPS");
        } else if (question.matches(".*\\b(bus|subway|streetcar) (stops?|stations?)\\b.* on a map")) {
            // No URL: the app shows the map at the phone's GPS fix.
            data.put("domain", "TRANSIT");
            data.put("action", "TRANSIT_ON_MAP");
        } else if (MoviesEventsAnswers.forWords(words) != null) {
            return MoviesEventsAnswers.forWords(words);
        } else {
            ObjectNode tv = TvAnswers.forWords(words);
            // TV words naming no show or channel give way to sports ones.
            ObjectNode sports = tv == null || !tv.path("action").getTextValue().endsWith("_NOT_SUPPORTED") ? null : SportsShoppingAnswers.forWords(words);
            if (tv != null) {
                return sports != null ? sports : tv;
            }
            ObjectNode social = socialAnswer(words);
            return social != null ? social : SportsShoppingAnswers.forWords(words);
        }
        return data;
    }

    /** "set an alarm for 7 am" (or 6:30 pm, 19:00): the next time of day it names ("tomorrow": on the next day), or null. */
    private static Long alarmTime(String words) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b(\\d{1,2})(?::(\\d\\d))? ?(am|pm)?\\b").matcher(words);
        if (!m.find()) {
            return null;
        }
        int hour = Integer.parseInt(m.group(1)) % ("am".equals(m.group(3)) || "pm".equals(m.group(3)) ? 12 : 24);
        java.time.LocalDateTime at = java.time.LocalDate.now().atTime("pm".equals(m.group(3)) ? hour + 12 : hour,
                m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
        if (!at.isAfter(java.time.LocalDateTime.now()) || words.contains("tomorrow")) {
            at = at.plusDays(1);
        }
        return at.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Facebook, Foursquare and Twitter: the action of social.json's rule whose words the query
     * holds all of, with the words after "that" as the message and a Facebook friend the query
     * names as the contact; else null.
     */
    private static ObjectNode socialAnswer(String words) throws IOException {
        JsonNode social = MAPPER.readTree(new File("stubs/platform/social.json"));
        for (JsonNode rule : social.path("rules")) {
            boolean match = true;
            for (JsonNode word : rule.path("words")) {
                match &= words.contains(word.getTextValue());
            }
            if (match) {
                ObjectNode data = MAPPER.createObjectNode();
                data.put("domain", "SOCIAL");
                data.put("action", rule.path("action").getTextValue());
                if (words.contains(" that ")) {
                    data.put("message", words.substring(words.indexOf(" that ") + " that ".length()));
                }
                ArrayNode contacts = MAPPER.createArrayNode();
                for (JsonNode friend : social.path("facebook").path("friends")) {
                    if (words.contains(friend.path("name").getTextValue().toLowerCase())) {
                        ObjectNode contact = contacts.addObject();
                        contact.put("id", friend.path("id").getTextValue());
                        contact.put("name", friend.path("name").getTextValue());
                    }
                }
                if (contacts.size() > 0) {
                    data.put("contact", contacts);
                }
                return data;
            }
        }
        return null;
    }

    // Places and transit rules: a query naming a category of places.json's businesses, or
    // "restaurants" or "near", lists the businesses whose categories hold one of its words
    // (restaurants when they are restaurants); "directions" gives the route whose place the query
    // names. Nothing matching gives "no results"; other queries are not for these rules (null).
    private static final List<String> RESTAURANT_WORDS = Arrays.asList("restaurant", "restaurants", "food", "eat");

    private static List<String[]> placesAnswer(String text, JsonNode request) throws IOException {
        String words = text == null ? "" : text.toLowerCase();
        List<String> wordList = Arrays.asList(words.split("[^a-z]+"));
        JsonNode data = MAPPER.readTree(new File("stubs/platform/places.json"));
        ObjectNode output = MAPPER.createObjectNode();
        String domain;
        if (wordList.contains("directions")) {
            domain = "TRANSIT";
            Iterator<String> places = data.path("routes").getFieldNames();
            while (places.hasNext()) {
                String place = places.next();
                if (words.contains(place)) {
                    output.put("action", "TRANSIT_DIRECTIONS");
                    output.putAll((ObjectNode) data.path("routes").get(place));
                }
            }
        } else {
            boolean restaurants = false;
            List<String> wanted = new ArrayList<>();
            ArrayNode found = MAPPER.createArrayNode();
            for (JsonNode business : data.path("businesses")) {
                for (JsonNode tag : business.path("categories")) {
                    if (wordList.contains(tag.getTextValue()) && !wanted.contains(tag.getTextValue())) {
                        wanted.add(tag.getTextValue());
                    }
                }
            }
            if (wanted.size() > 1) {
                wanted.remove("restaurants");
            }
            if (wanted.isEmpty() && !wordList.contains("near") && Collections.disjoint(wordList, RESTAURANT_WORDS)) {
                return null;
            }
            for (JsonNode business : data.path("businesses")) {
                boolean match = false;
                for (JsonNode tag : business.path("categories")) {
                    match |= wanted.contains(tag.getTextValue());
                }
                if (match) {
                    found.add(business);
                    for (JsonNode tag : business.path("categories")) {
                        restaurants |= tag.getTextValue().equals("restaurants");
                    }
                }
            }
            restaurants |= !Collections.disjoint(wordList, RESTAURANT_WORDS);
            domain = "BUSINESSFINDER";
            if (found.size() > 0) {
                output.put("action", restaurants ? "PLACES_RESTAURANTS_LIST" : "PLACES_BUSINESSFINDER_LIST");
                output.put("type", "YELP");
                output.put("searchTerm", text);
                output.put("searchLocation", data.path("searchLocation").getTextValue());
                output.put("reservationSupport", data.path("reservationSupport").getBooleanValue());
                output.put("listOfBusinesses", found);
            }
        }
        return replies(request, text, domain, domain.equals("TRANSIT") ? "TRANSIT_ROUTE_FROM_X_TO_Y" : domain, output);
    }

    /**
     * The platform's two replies to a query: the NLP template (domain, subdomain, the sentence),
     * then the answer, STATUS_OK with the output when it names an action, else no results.
     */
    static List<String[]> replies(JsonNode request, String text, String domain, String subdomain, ObjectNode output) {
        String requestInfo = request.path("requestInfo").toString();
        ObjectNode template = MAPPER.createObjectNode();
        template.put("domain", domain);
        template.put("subdomain", subdomain);
        template.putObject("contextPool").put("PostASRSentence", text);
        template.putArray("entityList");
        List<String[]> replies = new ArrayList<>();
        replies.add(new String[]{"NLP", template.toString(), requestInfo});
        ObjectNode response = MAPPER.createObjectNode();
        response.put("userRequest", text);
        if (output.has("action")) {
            response.put("status", "STATUS_OK");
            response.put("platformResponse", output);
        } else {
            response.put("status", NO_RESULTS);
        }
        response.put("requestInfo", request.path("requestInfo"));
        replies.add(new String[]{"PLATFORM", response.toString(), requestInfo});
        return replies;
    }

    /** A delegate call's answer: STATUS_OK with the caller's request info; getShareUrl's URL. */
    static String delegateAnswer(String endPoint, String parameters) throws IOException {
        ObjectNode response = MAPPER.createObjectNode();
        response.put("status", "STATUS_OK");
        if ("getShareUrl".equals(endPoint)) {
            String shareId = MAPPER.readTree(parameters).path("request").path("pageId").getTextValue();
            response.putObject("platformResponse").put("shareUrl", "http://share.valnomex.com/" + shareId);
        }
        ObjectNode answer = SportsShoppingAnswers.forDelegate(endPoint, parameters);
        if (answer == null) {
            answer = TvAnswers.forDelegate(endPoint, parameters);
        }
        if (answer != null) {
            response.put("platformResponse", answer);
        }
        response.put("requestInfo", parameters == null ? null : MAPPER.readTree(parameters).path("requestInfo"));
        return response.toString();
    }

    /** A sync call's answer: STATUS_OK; getUpdates has nothing new, as of now. */
    static String syncAnswer(String endPoint, String requestInfo) throws IOException {
        ObjectNode response = MAPPER.createObjectNode();
        response.put("status", "STATUS_OK");
        if ("getUpdates".equals(endPoint)) {
            ObjectNode updates = response.putObject("platformResponse");
            for (String list : new String[]{"calendarEvents", "reminderTimeEvents", "reminderLocationEvents", "deletedEvents"}) {
                updates.putArray(list);
            }
            updates.put("timestamp", System.currentTimeMillis());
            updates.put("getMore", false);
            updates.put("numPages", 1);
        }
        response.put("requestInfo", requestInfo == null ? null : MAPPER.readTree(requestInfo));
        return response.toString();
    }

    /** getServices: the services.json entry of the phone data's country ("us" when it names none). */
    static String servicesAnswer(String body) throws IOException {
        String country = MAPPER.readTree(body).path("input").path("phoneData").path("country").getTextValue();
        JsonNode countries = MAPPER.readTree(new File("stubs/platform/services.json"));
        if (country == null || country.isEmpty()) {
            country = "us";
        }
        ObjectNode output = MAPPER.createObjectNode();
        output.put("countryName", country);
        ArrayNode pairs = output.putArray("pairs");
        for (Iterator<String> names = countries.path(country).getFieldNames(); names.hasNext(); ) {
            String name = names.next();
            ObjectNode pair = pairs.addObject();
            pair.put("serviceName", name);
            pair.put("value", countries.path(country).path(name).getBooleanValue());
        }
        return output.toString();
    }

    private static JsonNode weatherData() throws IOException {
        return MAPPER.readTree(new File("stubs/platform/weather.json"));
    }
}
