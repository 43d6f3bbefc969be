package standin.platform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Stand-in for the platform's timeline datastore (not part of the app): each phone's events,
 * as the sync/timeline calls put and remove them, each change stamped with a rising version;
 * getUpdates answers the changes since the version asked for, PAGE_SIZE a page.
 */
public final class TimelineStore {
    static final int PAGE_SIZE = 2;
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /** phoneId to (eventId to its latest change), in the order of the changes. */
    private final Map<String, LinkedHashMap<String, Change>> phones = new LinkedHashMap<>();
    private long version = System.currentTimeMillis();

    private static final class Change {
        long version;
        String list;
        JsonNode event;
    }

    /** Puts or replaces an event, as made on another device; list is e.g. "calendarEvents". */
    public synchronized void put(String phoneId, String list, String eventJson) throws IOException {
        change(phoneId, MAPPER.readTree(eventJson).path("eventId").getTextValue(), list, MAPPER.readTree(eventJson));
    }

    /** Removes an event, as done on another device. */
    public synchronized void remove(String phoneId, String eventId) {
        change(phoneId, eventId, null, null);
    }

    /** The stored event, as JSON, or null when there is none or it was removed. */
    public synchronized String get(String phoneId, String eventId) {
        Change change = timeline(phoneId).get(eventId);
        return change == null || change.event == null ? null : change.event.toString();
    }

    private LinkedHashMap<String, Change> timeline(String phoneId) {
        String key = phoneId == null ? "" : phoneId;
        if (!phones.containsKey(key)) {
            phones.put(key, new LinkedHashMap<String, Change>());
        }
        return phones.get(key);
    }

    private void change(String phoneId, String eventId, String list, JsonNode event) {
        Change change = new Change();
        change.version = ++version;
        change.list = list;
        change.event = event;
        timeline(phoneId).remove(eventId);
        timeline(phoneId).put(eventId, change);
    }

    /** The reply to one sync/timeline call: the given STATUS_OK answer with this phone's data. */
    String answer(String endPoint, String requestInfo, String body, String okAnswer) throws IOException {
        String phoneId = requestInfo == null ? null : MAPPER.readTree(requestInfo).path("phoneId").getTextValue();
        ObjectNode platformResponse = platformResponse(endPoint, phoneId, body);
        ObjectNode answer = (ObjectNode) MAPPER.readTree(okAnswer);
        answer.put("platformResponse", platformResponse);
        return answer.toString();
    }

    private synchronized ObjectNode platformResponse(String endPoint, String phoneId, String body) throws IOException {
        JsonNode request = MAPPER.readTree(body).path("request");
        ObjectNode answer = MAPPER.createObjectNode();
        if ("getUpdates".equals(endPoint)) {
            long since = request.path("timestamp").getLongValue();
            List<Map.Entry<String, Change>> changes = new ArrayList<>();
            for (Map.Entry<String, Change> entry : timeline(phoneId).entrySet()) {
                if (entry.getValue().version > since) {
                    changes.add(entry);
                }
            }
            for (String list : new String[]{"calendarEvents", "reminderTimeEvents", "reminderLocationEvents", "deletedEvents"}) {
                answer.putArray(list);
            }
            long timestamp = changes.isEmpty() ? version : since;
            for (Map.Entry<String, Change> entry : changes.subList(0, Math.min(PAGE_SIZE, changes.size()))) {
                Change change = entry.getValue();
                if (change.event == null) {
                    ((ArrayNode) answer.get("deletedEvents")).add(entry.getKey());
                } else {
                    ((ArrayNode) answer.get(change.list)).add(change.event);
                }
                timestamp = change.version;
            }
            int left = Math.max(0, changes.size() - PAGE_SIZE);
            answer.put("timestamp", timestamp);
            answer.put("getMore", left > 0);
            answer.put("numPages", (left + PAGE_SIZE - 1) / PAGE_SIZE);
        } else if ("removeEvent".equals(endPoint)) {
            change(phoneId, request.path("eventId").getTextValue(), null, null);
        } else if (endPoint != null && endPoint.startsWith("put")) {
            for (Iterator<Map.Entry<String, JsonNode>> it = request.getFields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> field = it.next();
                if (field.getValue().isObject() && field.getKey().toLowerCase().endsWith("triggeredevent")) {
                    String kind = field.getKey().toLowerCase();
                    String list = kind.startsWith("calendar") ? "calendarEvents" : kind.contains("location") ? "reminderLocationEvents" : "reminderTimeEvents";
                    change(phoneId, field.getValue().path("eventId").getTextValue(), list, field.getValue());
                    break;
                }
            }
        }
        return answer;
    }
}
