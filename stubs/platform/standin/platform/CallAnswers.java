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
 * Stand-in for the platform's call rules (not part of the app). "call <words>": when a word names
 * a category of places.json's businesses, CALL_BUSINESS lists those businesses; else CALL_CONTACT
 * names the contacts of the phone's last contact sync (sync/context syncContactData) whose name
 * holds the words. Nothing matching gives "no results"; other queries are not for this rule (null).
 */
final class CallAnswers {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private CallAnswers() {
    }

    static List<String[]> answer(String kind, String json, String contactSync) throws IOException {
        JsonNode request = MAPPER.readTree(json);
        String text = request.path("userRequest").getTextValue();
        String words = text == null ? "" : text.toLowerCase().trim();
        if (!kind.equals("request") || !words.startsWith("call ")) {
            return null;
        }
        String who = words.substring("call ".length());
        List<String> wordList = Arrays.asList(who.split("[^a-z]+"));
        ObjectNode output = MAPPER.createObjectNode();
        ArrayNode businesses = MAPPER.createArrayNode();
        for (JsonNode business : MAPPER.readTree(new File("stubs/platform/places.json")).path("businesses")) {
            boolean match = false;
            for (JsonNode tag : business.path("categories")) {
                match |= wordList.contains(tag.getTextValue());
            }
            if (match) {
                businesses.add(business);
            }
        }
        ArrayNode contacts = MAPPER.createArrayNode();
        JsonNode synced = contactSync == null ? null : MAPPER.readTree(contactSync).path("input").path("contactData");
        for (JsonNode contact : synced == null ? MAPPER.createArrayNode() : synced) {
            if (contact.path("name").getValueAsText().toLowerCase().contains(who)) {
                ObjectNode info = contacts.addObject();
                info.put("name", contact.path("name").getTextValue());
                info.put("isAlias", false);
                info.putArray("contactids").add(contact.path("contactKey").getTextValue());
            }
        }
        if (businesses.size() > 0) {
            output.put("action", "CALL_BUSINESS");
            output.put("businesses", businesses);
        } else if (contacts.size() > 0) {
            output.put("action", "CALL_CONTACT");
            output.put("contacts", contacts);
        }
        output.put("contactField", "");
        return QueryRules.replies(request, text, "CALL", "CALL_CALLING", output);
    }
}
