/*
 * Tokenizes a phrase, normalizes the tokens and resolves the first TimeExpression found against a
 * fixed basis at 10:00 UTC. It then checks the start and end of the resulting Interval. The cases
 * cover clock times, offsets, bare hours, day periods and ranges, including when a time lands on
 * the following day.
 */
package org.valnomex.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.junit.Test;
import org.valnomex.temporal.token.Token;
import org.valnomex.time.model.TimeExpression;

public class TimeNormalizerTest {

    private static final DateTime BASIS = new DateTime(2024, 3, 5, 10, 0, DateTimeZone.UTC);

    private static Interval resolve(String phrase) {
        for (Token token : new TimeNormalizer().normalize(TimeTokenizer.tokenize(phrase))) {
            if (token instanceof TimeExpression) {
                // Only the first TimeExpression is resolved; a phrase with none gives null.
                return ((TimeExpression) token).value.resolve(BASIS);
            }
        }
        return null;
    }

    @Test
    public void clockTimeWithPmIsThatTimeToday() {
        assertEquals(new DateTime(2024, 3, 5, 19, 30, DateTimeZone.UTC), resolve("at 7:30 pm").getStart());
    }

    @Test
    public void periodsShiftFromNowOrFromAClockTime() {
        assertEquals(BASIS.plusMinutes(20), resolve("in 20 minutes").getStart());
        // Bare 6 counts as evening here, giving 18:30 for half past and 17:45 for quarter to.
        assertEquals(new DateTime(2024, 3, 5, 18, 30, DateTimeZone.UTC), resolve("half past 6").getStart());
        assertEquals(new DateTime(2024, 3, 5, 17, 45, DateTimeZone.UTC), resolve("quarter to 6").getStart());
    }

    @Test
    public void bareHourIsMorningAfterSixElseEveningAndPastTimesMoveToTomorrow() {
        // Bare 7 is read as 7:00, which is already past at the 10:00 basis, so it moves to the
        // next day; bare 5 is read as 17:00 the same day.
        assertEquals(new DateTime(2024, 3, 6, 7, 0, DateTimeZone.UTC), resolve("at 7").getStart());
        assertEquals(new DateTime(2024, 3, 5, 17, 0, DateTimeZone.UTC), resolve("at 5").getStart());
    }

    @Test
    public void rangesAndDayPeriods() {
        Interval span = resolve("from 5 to 7 pm");
        assertEquals(new DateTime(2024, 3, 5, 17, 0, DateTimeZone.UTC), span.getStart());
        assertEquals(new DateTime(2024, 3, 5, 19, 0, DateTimeZone.UTC), span.getEnd());
        assertEquals(new DateTime(2024, 3, 5, 15, 0, DateTimeZone.UTC), resolve("at 3 in the afternoon").getStart());
    }

    @Test
    public void aBareHourInARangeTakesTheHalfDayThatFitsTheOtherEnd() {
        // 1 pm fixes the end at 13:00, so 9 takes the morning; 9:00 is before the 10:00 basis, so
        // both ends move to the next day.
        Interval morning = resolve("from 9 to 1 pm");
        assertEquals(new DateTime(2024, 3, 6, 9, 0, DateTimeZone.UTC), morning.getStart());
        assertEquals(new DateTime(2024, 3, 6, 13, 0, DateTimeZone.UTC), morning.getEnd());
        // From 1 pm, bare 9 ends at 21:00 the same day, while a range from 23:00 ending at bare 1
        // crosses midnight to 01:00 the next day.
        assertEquals(new DateTime(2024, 3, 5, 21, 0, DateTimeZone.UTC), resolve("from 1 pm to 9").getEnd());
        assertEquals(new DateTime(2024, 3, 6, 1, 0, DateTimeZone.UTC), resolve("from 11 pm to 1").getEnd());
    }

    @Test
    public void wordsWithoutATimeGiveNoTimeExpression() {
        assertNull(resolve("blah"));
    }
}
