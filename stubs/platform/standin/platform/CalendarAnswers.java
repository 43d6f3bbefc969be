package standin.platform;

import java.time.LocalDate;
import java.time.ZoneId;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Stand-in for the platform's calendar understanding (not part of the app): "schedule ..." creates
 * an event (title the word after it, guests the name after "with", "tomorrow" and "at noon" or a
 * clock hour its start), "move my ... to N pm" moves it to that time of day, "cancel ..." removes
 * it, and "what's on my calendar" (today or "tomorrow") lists the day. The app's own calendar
 * finds the events. Null means the words are not about the calendar.
 */
final class CalendarAnswers {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final long HOUR = 3600000L;

    private CalendarAnswers() {
    }

    static ObjectNode forWords(String words) {
        String[] w = words.replaceAll("[^a-z0-9 ]", "").split(" +");
        ObjectNode data = MAPPER.createObjectNode();
        data.put("domain", "CALENDAR");
        LocalDate day = words.contains("tomorrow") ? LocalDate.now().plusDays(1) : LocalDate.now();
        long start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (w[0].equals("schedule") && w.length > 1) {
            data.put("action", "CALENDAR_CREATE");
            data.put("meetingTitle", w[1]);
            data.put("date", start + hourOfDay(words, 12) * HOUR);
            data.put("duration", HOUR);
            if (words.contains(" with ")) {
                String name = words.split(" with ")[1].split(" ")[0];
                name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                ObjectNode group = data.putArray("contactGroups").addObject();
                group.put("originalName", name);
                ObjectNode contact = group.putArray("contacts").addObject();
                contact.put("name", name);
                contact.put("email", name.toLowerCase() + "@example.com");
            }
        } else if (w[0].equals("move") && words.contains(" to ")) {
            data.put("action", "CALENDAR_MODIFY");
            data.put("originalTitle", w[1].equals("my") ? w[2] : w[1]);
            data.put("replacementTime", hourOfDay(words.split(" to ")[1], 12) * HOUR);
        } else if (w[0].equals("cancel") && w.length > 1) {
            data.put("action", "CALENDAR_REMOVE");
            data.put("meetingTitle", w[1].equals("my") && w.length > 2 ? w[2] : w[1]);
        } else if (words.matches(".*\\bon my calendar\\b.*")) {
            data.put("action", "CALENDAR_SEARCH");
            ObjectNode range = data.putObject("dateRange");
            range.put("from", start);
            range.put("to", start + 24 * HOUR);
        } else {
            return null;
        }
        return data;
    }

    /** The hour a phrase names ("noon", "1 pm", "9 am", "13"), else the given one. */
    private static int hourOfDay(String words, int otherwise) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b(\\d{1,2}) ?(am|pm)?\\b").matcher(words);
        if (!m.find()) {
            return otherwise;
        }
        int hour = Integer.parseInt(m.group(1));
        return "pm".equals(m.group(2)) && hour < 12 ? hour + 12 : "am".equals(m.group(2)) && hour == 12 ? 0 : hour;
    }
}
