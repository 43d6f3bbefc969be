/*
 * Sets up one static pipeline of six TokenSequenceMatcher stages for clock times and passes it to
 * CompositeExtractor, so every instance runs the same stage objects in the same order. Each stage
 * is built from a list of tag types. Two lists pair a numeric 12-hour clock hour or clock time
 * with a following HALFDAY token, and four hold a single numeric tag alone. The static block fills
 * the type lists before building the matchers from them, then fills the stage list.
 */
package org.valnomex.temporal.extract;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.temporal.token.TokenType;

public final class ClockTokenConfig extends CompositeExtractor {

	/**
	 * Clock time then HALFDAY, in that order, because TokenSequenceMatcher compares a result's
	 * tail against this list starting from its last entry.
	 */
	public final static List<TokenType>
			halfdayClockMinuteTypes = new ArrayList<TokenType>();

	public final static List<TokenType>
			halfdayClockHourTypes = new ArrayList<TokenType>();

	public final static List<TokenType>
			clockMinuteTypes = new ArrayList<TokenType>();

	public final static List<TokenType>
			clockHourTypes = new ArrayList<TokenType>();

	public final static List<TokenType>
			hourMinuteTypes = new ArrayList<TokenType>();

	public final static List<TokenType>
			hourTypes = new ArrayList<TokenType>();

	public final static TokenSequenceMatcher
			halfdayClockMinuteMatcher;

	public final static TokenSequenceMatcher
			halfdayClockHourMatcher;

	public final static TokenSequenceMatcher
			clockHourMatcher;

	public final static TokenSequenceMatcher
			clockHourMinuteMatcher;

	public final static TokenSequenceMatcher
			hourMinuteMatcher;

	public final static TokenSequenceMatcher
			hourMatcher;

	private final static List<TokenSequenceMatcher>
			matchers;

	static {
		halfdayClockMinuteTypes.add( TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY__MINUTE_OF_HOUR );
		halfdayClockMinuteTypes.add( TokenType.HALFDAY );

		halfdayClockHourTypes.add( TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY );
		halfdayClockHourTypes.add( TokenType.HALFDAY );

		clockMinuteTypes.add( TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY__MINUTE_OF_HOUR );
		clockHourTypes.add( TokenType.NUMERIC_CLOCK_HOUR_OF_HALFDAY );

		hourMinuteTypes.add( TokenType.NUMERIC_HOUR_OF_DAY__MINUTE_OF_HOUR );
		hourTypes.add( TokenType.NUMERIC_HOUR_OF_DAY );

		halfdayClockMinuteMatcher = new HalfDayAmPmRule( halfdayClockMinuteTypes );
		halfdayClockHourMatcher = new HalfDayClockRule( halfdayClockHourTypes );
		clockHourMatcher = new ClockHourRule( clockHourTypes );
		clockHourMinuteMatcher = new ClockHourMinuteRule( clockMinuteTypes );
		hourMinuteMatcher = new HourMinuteAmPmRule( hourMinuteTypes );
		hourMatcher = new HourOfDayRule( hourTypes );

		matchers = new ArrayList<TokenSequenceMatcher>();

		// Order matters
		matchers.add( halfdayClockMinuteMatcher );
		matchers.add( halfdayClockHourMatcher );
		// Each stage works on the list the previous stage returned, so a later stage only sees
		// tokens that earlier stages left in place or produced.
		matchers.add( clockHourMinuteMatcher );
		matchers.add( clockHourMatcher );
		matchers.add( hourMinuteMatcher );
		matchers.add( hourMatcher );
	}

	public ClockTokenConfig() {
		super( matchers );
	}
}
