package standin.platform;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Stand-in for the platform's contact, text, email and music rules (not part of the app), next to
 * CallAnswers. "what is <name>'s email" finds the contacts of the phone's last contact sync by name
 * (CONTACT_FIND_CONTACT_EMAIL); "text <name> <message>" and "email <name> about <subject>" name
 * the synced contact the words start with (TEXT_SEND, EMAIL_SEND), or else the contact that a
 * setAliasData call gave the relation the words start with, or else that relation as an alias no
 * contact has yet; "play some <genre>" asks for
 * that genre (MUSIC_PLAY_GENRE), "play songs by <artist>", "play the album <album>" and "play
 * <song>" for that artist, album or song (MUSIC_PLAY_ARTIST, _ALBUM, _SONG; the app finds the
 * songs); "shuffle / pause / resume the music" (or "my music") answer MUSIC_PLAY_RANDOM,
 * MUSIC_PAUSE and MUSIC_RESUME. A name no synced contact has gives "no results"; other queries
 * are not for these rules (null).
 */
final class CommsAnswers {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final List<String> RELATIONS = java.util.Arrays.asList("mother", "father", "wife", "husband", "sister", "brother", "friend", "boss");

    private CommsAnswers() {
    }

    static List<String[]> answer(String kind, String json, String contactSync, List<String> aliasSync) throws IOException {
        JsonNode request = MAPPER.readTree(json);
        String text = request.path("userRequest").getTextValue();
        String words = text == null ? "" : text.toLowerCase().trim();
        if (!kind.equals("request")) {
            return null;
        }
        JsonNode synced = contactSync == null ? MAPPER.createArrayNode() : MAPPER.readTree(contactSync).path("input").path("contactData");
        ObjectNode output = MAPPER.createObjectNode();
        String domain;
        String subdomain;
        if (words.matches("what is .+'s email")) {
            domain = "CONTACT";
            subdomain = "CONTACT_FIND_FIELD";
            String who = words.substring("what is ".length(), words.length() - "'s email".length());
            ArrayNode ids = MAPPER.createArrayNode();
            for (JsonNode contact : synced) {
                if (contact.path("name").getValueAsText().toLowerCase().equals(who)) {
                    ids.add(contact.path("contactKey").getTextValue());
                }
            }
            if (ids.size() > 0) {
                output.put("action", "CONTACT_FIND_CONTACT_EMAIL");
                output.put("resultIds", ids);
                output.put("status", "ok");
            }
        } else if (words.startsWith("text ") || words.startsWith("email ")) {
            domain = words.startsWith("text ") ? "TEXT" : "EMAIL";
            subdomain = domain + "_SEND";
            String rest = text.trim().substring(domain.length() + 1);
            JsonNode named = null;
            for (JsonNode contact : synced) {
                String name = contact.path("name").getValueAsText();
                if (rest.toLowerCase().startsWith(name.toLowerCase() + " ") && (named == null || name.length() > named.path("name").getValueAsText().length())) {
                    named = contact;
                }
            }
            boolean isAlias = false;
            String relation = rest.split(" ")[0].toLowerCase();
            if (named == null && RELATIONS.contains(relation)) {
                isAlias = true;
                named = MAPPER.createObjectNode();
                ((ObjectNode) named).put("name", relation);
                for (String alias : aliasSync) {
                    JsonNode data = MAPPER.readTree(alias).path("input").path("aliasData");
                    if (relation.equals(data.path("alias_name").getTextValue())) {
                        ((ObjectNode) named).put("contactKey", data.path("contactKey").getTextValue());
                    }
                }
            }
            if (named != null) {
                ArrayNode contacts = MAPPER.createArrayNode();
                ObjectNode info = contacts.addObject();
                info.put("name", named.path("name").getTextValue());
                info.put("isAlias", isAlias);
                ArrayNode ids = info.putArray("contactids");
                if (named.has("contactKey")) {
                    ids.add(named.path("contactKey").getTextValue());
                }
                String after = rest.substring(named.path("name").getValueAsText().length() + 1);
                if (domain.equals("TEXT")) {
                    output.put("action", "TEXT_SEND");
                    output.put("contacts", contacts);
                    output.put("message", after);
                } else {
                    output.put("action", "EMAIL_SEND");
                    output.put("toContacts", contacts);
                    output.putArray("ccContacts");
                    output.putArray("bccContacts");
                    output.put("subject", after.replaceFirst("^about ", ""));
                    output.put("body", "");
                }
            }
        } else if (words.startsWith("play some ")) {
            domain = "MUSIC";
            subdomain = "MUSIC_SONG";
            output.put("action", "MUSIC_PLAY_GENRE");
            output.put("genre", words.substring("play some ".length()));
        } else if (words.startsWith("play ")) {
            domain = "MUSIC";
            subdomain = "MUSIC_SONG";
            String field = words.startsWith("play songs by ") ? "artist" : words.startsWith("play the album ") ? "album" : "song";
            String named = text.trim().replaceFirst("(?i)^play (songs by |the album )?", "");
            output.put("action", "MUSIC_PLAY_" + field.toUpperCase());
            output.put(field, named);
        } else if (words.matches("(shuffle|pause|resume) (the |my )?music")) {
            domain = "MUSIC";
            subdomain = "MUSIC_SONG";
            String verb = words.split(" ")[0];
            output.put("action", verb.equals("shuffle") ? "MUSIC_PLAY_RANDOM" : "MUSIC_" + verb.toUpperCase());
        } else {
            return null;
        }
        return QueryRules.replies(request, text, domain, subdomain, output);
    }
}
