package org.valnomex.datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.valnomex.date.DateExtractor;
import org.valnomex.date.Rule;

/**
 * Converts a date phrase into a date range relative to a given current date.
 */
public class DateRangeParser {
    private static final Logger log = Logger.getLogger(DateRangeParser.class);
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Parses a date phrase into a range relative to currentDate.
     * @param phrase a phrase like "between tomorrow and 8/4/10"
     * @return a range Pair(a,b), where .a= startDate and .b= endDate, or null if the phrase could not be parsed
     */
    public static synchronized Pair<Calendar, Calendar> parseRange(String phrase, Calendar currentDate) {
        Pair<Calendar, Calendar> ret = null;
        // The shared formatter takes a clone of currentDate's calendar, so its parse and format
        // results use that calendar's time zone and leniency. The formatter is static, so calls
        // are synchronized to keep them from interfering.
        dateFormat.setCalendar((Calendar) currentDate.clone());

        // The DateExtractor receives today as dd/MM/yyyy with a 1-based month. For example, 5 Mar
        // 2024 becomes "05/03/2024".
        String currentDateStr = String.format("%02d/%02d/%04d", currentDate.get(Calendar.DATE), currentDate.get(Calendar.MONTH)+1, currentDate.get(Calendar.YEAR));
        DateExtractor extractor = new DateExtractor(currentDateStr);
        // "the day after/before" below is matched against the original phrase
        String expanded = phrase.replace("fortnight", "today to two weeks");

        Pair<String, String> range = RangePatterns.splitBetween(expanded);
        if (range != null) {
            ret = parseBetween(expanded, currentDate, extractor, range);
        } else {
            String forPhrase = RangePatterns.extractForPhrase(expanded);
            if (forPhrase != null) {
                ret = parseNextDay(forPhrase, currentDate, extractor);
            } else {
                // This is matched against the raw phrase, not the "fortnight" expansion. The inner
                // range is parsed recursively, and the day after it is taken as the one day from
                // its exclusive end.
                String dayAfterStr = RangePatterns.extractDayAfter(phrase);
                if (dayAfterStr != null) {
                    Pair<Calendar, Calendar> dayPair = parseRange(dayAfterStr, currentDate);
                    if (dayPair != null) {
                        // The end is mutated in place after the start has been cloned from it.
                        // Cloning after the add would make start equal end.
                        Calendar startDay = (Calendar) dayPair.getRight().clone();
                        Calendar endDay = dayPair.getRight();
                        endDay.add(Calendar.DATE, 1);
                        ret = Pair.of(startDay, endDay);
                    }
                } else {
                    String dayBeforeStr = RangePatterns.extractDayBefore(phrase);
                    if (dayBeforeStr != null) {
                        Pair<Calendar, Calendar> dayPair = parseRange(dayBeforeStr, currentDate);
                        if (dayPair != null) {
                            // The start of the inner range is cloned and moved back one day. The
                            // inner start becomes the exclusive end of the one-day result.
                            Calendar startDay = (Calendar) dayPair.getLeft().clone();
                            Calendar endDay = dayPair.getLeft();
                            startDay.add(Calendar.DATE, -1);
                            ret = Pair.of(startDay, endDay);
                        }
                    } else {
                        // A single date is only tried when no "and"/"to" split applies. If it
                        // yields nothing, "x after y" and "x before y" are tried next.
                        if (RangePatterns.isNotBetween(expanded)) {
                            ret = parseSingleDate(expanded, currentDate, extractor);
                        }
                        if (ret == null) {
                            // Handle "x after y" and "x before y" patterns
                            range = RangePatterns.splitAfter(expanded);
                            if (range != null) {
                                Pair<Calendar, Calendar> dayPair1 = parseRange(range.getRight(), currentDate);
                                if (dayPair1 != null) {
                                    Pair<Calendar, Calendar> dayPair2 = parseRange(range.getLeft(), currentDate);
                                    if (dayPair2 != null) {
                                        Calendar startDate = (Calendar) dayPair1.getRight().clone();
                                        // The length in whole days of x's range: "two days after
                                        // tomorrow" with a two-day x gives days=2, and the start
                                        // moves to b of tomorrow's range plus 1.
                                        long days = (dayPair2.getRight().getTimeInMillis() - dayPair2.getLeft().getTimeInMillis()) / (1000 * 60 * 60 * 24);
                                        // The start is the end of y's range (already one past y's
                                        // day) plus days-1, giving the single day y+days.
                                        startDate.add(Calendar.DATE, (int)(days - 1));
                                        Calendar endDate = (Calendar) startDate.clone();
                                        endDate.add(Calendar.DATE, 1);
                                        return Pair.of(startDate, endDate);
                                    }
                                }
                            } else {
                                range = RangePatterns.splitBefore(expanded);
                                if (range != null) {
                                    Pair<Calendar, Calendar> dayPair1 = parseRange(range.getRight(), currentDate);
                                    if (dayPair1 != null) {
                                        Pair<Calendar, Calendar> dayPair2 = parseRange(range.getLeft(), currentDate);
                                        if (dayPair2 != null) {
                                            Calendar startDate = (Calendar) dayPair1.getLeft().clone();
                                            // This is x's length in days. The single-day result
                                            // starts that many days before the start of y's range.
                                            long days = (dayPair2.getRight().getTimeInMillis() - dayPair2.getLeft().getTimeInMillis()) / (1000 * 60 * 60 * 24);
                                            startDate.add(Calendar.DATE, (int) -days);
                                            Calendar endDate = (Calendar) startDate.clone();
                                            endDate.add(Calendar.DATE, 1);
                                            return Pair.of(startDate, endDate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

    private static Pair<Calendar, Calendar> parseSingleDate(String phrase, Calendar currentDate, DateExtractor extractor) {
        Calendar startDay = (Calendar) currentDate.clone();
        String date = extractor.parse(phrase);
        String normalized = DateExtractor.extractDateText(phrase);
        if (date != null) {
            try {
                // On a parse failure the start stays at currentDate and the range is still
                // returned.
                startDay.setTime(dateFormat.parse(date));
            } catch (ParseException e) {
                log.error("Error parsing " + date);
            }
            int add = 1;
            for (Rule rule : extractor.rules) {
                // The first rule that returns a positive startOf value sets the range length.
                // Otherwise the range is one day long.
                if (rule.startOf(normalized) > 0) {
                    add = rule.startOf(normalized);
                    break;
                }
            }
            Calendar endDay = (Calendar) startDay.clone();
            endDay.add(Calendar.DATE, add);
            return Pair.of(startDay, endDay);
        } else
            return null;
    }

    private static Pair<Calendar, Calendar> parseNextDay(String phrase, Calendar currentDate, DateExtractor extractor) {
        Calendar startDay = (Calendar) currentDate.clone();
        // This uses the system clock and default zone, not currentDate. If parsing fails, the end
        // becomes the real now plus one day.
        Calendar endDay = Calendar.getInstance();
        String date = extractor.parse(phrase);
        if (date != null) {
            try {
                endDay.setTime(dateFormat.parse(date));
            } catch (ParseException e) {
                log.error("Error parsing "+date);
                e.printStackTrace();
            }
            // Ends are exclusive: "until friday" ends at the start of the day after friday.
            endDay.add(Calendar.DAY_OF_YEAR, 1);
            return Pair.of(startDay, endDay);
        } else {
            return null;
        }
    }

    /**
     * Interprets the "x and y", "x until y", and "between x and y" formats and normalizes each of the parts to a date.
     * A missing start defaults to currentDate; an end that is not after the start becomes the day after the start.
     * @param phrase is expected to be a phrase like "SERVICE between tomorrow and the 30th"
     * @param currentDate The current date used to normalize a phrase into an actual date
     * @param range the start and end parts of the phrase
     * @return a range Pair(a,b), where .a= startDate and .b= endDate, or null if range is null
     */
    private static Pair<Calendar, Calendar> parseBetween(String phrase, Calendar currentDate, DateExtractor extractor, Pair<String, String> range) {
        Pair<Calendar, Calendar> result = null;
        if (range != null) {
            String from = range.getLeft();
            String to = range.getRight();
            Calendar fromDate = (Calendar) currentDate.clone();
            if (from == null) {
                // The missing start is formatted back to dd/MM/yyyy so that both branches feed the
                // same parse below.
                from = dateFormat.format(currentDate.getTime());
                log.debug(String.format("startDate was null, defaulting startDate to the user's currentDate (%s)", from));
            } else {
                from = extractor.parse(from);
                if (from == null)
                    from = dateFormat.format(currentDate.getTime());
            }
            try {
                fromDate.setTime(dateFormat.parse(from));
            } catch (ParseException e) {
                log.error("Error parsing " + from);
            }
            if (to != null) {
                String normalized = DateExtractor.extractDateText(to);
                if (normalized != null) {
                    for (Rule r : extractor.rules) {
                        // A relative end ("to" a rule accepts) is resolved against the start date,
                        // not today. For example, in "between the 5th and two days later" the end
                        // is counted from the 5th.
                        if (r.accepts(normalized)) {
                            extractor = new DateExtractor(from);
                            break;
                        }
                    }
                    to = extractor.parse(to);
                }
            }
            Calendar toDate = (Calendar) currentDate.clone();
            if (to != null) {
                try {
                    toDate.setTime(dateFormat.parse(to));
                    // The added day makes the end exclusive, so the range covers the whole end
                    // day.
                    toDate.add(Calendar.DATE, 1);
                } catch (ParseException e) {
                    log.debug("Error parsing \"" + to + "\"");
                }
            } else {
                log.error(String.format("Could not normalize the end date. phrase= %s, userCurrentDate= %s, <from>= %s, <to>= %s. Will change <to> to be the day after <from>",
                        phrase, dateFormat.format(currentDate.getTime()), range.getLeft(), range.getRight()));
            }

            // This also catches an unparsed end, which stays at currentDate. The result always has
            // end after start, with at least one day.
            if (!toDate.after(fromDate)) {
                log.error(String.format("to date was before the from date. phrase= \"%s\", userCurrentDate= %s, <from>= %s, <to>= %s. Will change <to> to be the day after <from>",
                        phrase, dateFormat.format(currentDate.getTime()), dateFormat.format(fromDate.getTime()), dateFormat.format(toDate.getTime())));
                toDate = (Calendar) fromDate.clone();
                toDate.add(Calendar.DATE, 1);
            }

            result = Pair.of(fromDate, toDate);
        }

        return result;
    }

}
