package standin.social;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Stand-in for Foursquare's, Twitter's and Facebook's APIs (outside services, not part of the
 * app): the few calls the app makes, over plain HTTP on this machine, answered from social.json.
 * Foursquare: GET /v2/venues/search, POST /v2/checkins/add; Twitter: GET /1.1/trends/place.json,
 * GET /1.1/followers/list.json, POST /1.1/statuses/update.json; Facebook's Graph API (as RestFB
 * calls it): GET /me, GET /me/friends, POST /{id}/feed. A call without the token the stand-in was
 * started with (Foursquare's oauth_token, Twitter's bearer, Facebook's access_token) is refused
 * with 401. Point the app at it with the "foursquareUrl", "twitterUrl" and "facebookUrl" settings.
 */
public class SocialApis {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** The check-ins made ("venueId shout"), the tweets sent and the Facebook posts' messages. */
    public final List<String> checkIns = new CopyOnWriteArrayList<>();
    public final List<String> tweets = new CopyOnWriteArrayList<>();
    public final List<String> posts = new CopyOnWriteArrayList<>();
    private final String token;
    private HttpServer server;

    public SocialApis(String token) {
        this.token = token;
    }

    public SocialApis start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        JsonNode data = MAPPER.readTree(new File("stubs/platform/social.json"));
        // The Graph API's parameters, the token among them, are in the query or a POST's body.
        boolean facebook = !path.startsWith("/v2/") && !path.startsWith("/1.1/");
        String graph = !facebook ? null : "POST".equals(exchange.getRequestMethod())
                ? new String(exchange.getRequestBody().readAllBytes(), "UTF-8") : query;
        // Any Twitter call, posting too, passes with the bearer token, unlike Twitter, where an
        // app-only bearer token cannot post.
        boolean signedIn = path.startsWith("/v2/") ? query.contains("oauth_token=" + token + "&")
                : facebook ? graph != null && token.equals(parameter(graph, "access_token"))
                : ("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"));
        JsonNode answer;
        if (!signedIn) {
            answer = null;
        } else if (path.equals("/v2/venues/search")) {
            ObjectNode venues = MAPPER.createObjectNode();
            venues.putObject("response").put("venues", data.get("venues"));
            answer = venues;
        } else if (path.equals("/v2/checkins/add")) {
            checkIns.add(parameter(query, "venueId") + " " + parameter(query, "shout"));
            answer = MAPPER.createObjectNode();
        } else if (path.equals("/1.1/trends/place.json")) {
            ArrayNode places = MAPPER.createArrayNode();
            // The place id is ignored here, unlike Twitter, which requires it.
            places.addObject().put("trends", data.get("trends"));
            answer = places;
        } else if (path.equals("/1.1/followers/list.json")) {
            ObjectNode users = MAPPER.createObjectNode();
            users.put("users", data.get("followers"));
            answer = users;
        } else if (path.equals("/1.1/statuses/update.json")) {
            tweets.add(parameter(query, "status"));
            answer = MAPPER.createObjectNode();
        } else if (path.equals("/me")) {
            answer = data.get("facebook").get("me");
        } else if (path.equals("/me/friends")) {
            ObjectNode friends = MAPPER.createObjectNode();
            friends.put("data", data.get("facebook").get("friends"));
            answer = friends;
        } else if (path.matches("/[^/]+/feed") && "POST".equals(exchange.getRequestMethod())) {
            posts.add(parameter(graph, "message"));
            ObjectNode post = MAPPER.createObjectNode();
            // The id is a running count of posts, not the Graph API's own post id form.
            post.put("id", String.valueOf(posts.size()));
            answer = post;
        } else {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String refusal = facebook ? "{\"error\":{\"type\":\"OAuthException\",\"message\":\"not signed in\"}}" : "{\"error\":\"not signed in\"}";
        byte[] bytes = (answer == null ? refusal : answer.toString()).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 401 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String parameter(String query, String name) throws IOException {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return java.net.URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return null;
    }
}
