package org.valnomex.temporal.token;

import java.util.regex.Pattern;

/**
 * Tags that tokens carry. Constants built with a parser also provide a pattern and typed parsing;
 * the rest have neither.
 */
public enum TokenType {
	// Meta tokens
	NULL,
	TIMEPOINT, // Time point describes a single point in time
	TIMEPOINT_CONTEXT, // A timepoint that requires context to be resolved,
	// e.g. tomorrow, 5pm
	TIME_PERIOD, // An amount of time, e.g. "1 hour",
	// "two and a half hours"
	TIME_PERIOD_FRACTION, // Period amount without unit
	TIMERANGE,

	// Numeric tokens, each with its own value parser
	NUMERIC( new NumericParser() ),
	NUMERIC_CLOCK_HOUR_OF_HALFDAY( new ClockHourParser() ),
	NUMERIC_CLOCK_HOUR_OF_HALFDAY__MINUTE_OF_HOUR( new ClockTimeParser() ),
	NUMERIC_HOUR_OF_DAY( new HourOfDayParser() ),
	NUMERIC_HOUR_OF_DAY__MINUTE_OF_HOUR( new TimeOfDayParser() ),
	NUMERIC_MINUTE_SECOND( new MinuteParser() ),

	// Language elements
	ARTICLE_A, // specifies an unspecified time
	ARTICLE_THE, // specifies a previously specified time
	HALFDAY,
	TIME_UNIT, // 'minutes', 'hours', 'days', 'weeks', 'decades'
	DAY_PERIOD, // 'morning', 'afternoon', 'night'

	// Prepositions
	PREP_TO,
	PREP_FROM,
	PREP_IN,
	PREP_AT,
	PREP_BETWEEN,
	PREP_AND,
	PREP_REL,

	// Time point modifiers
	MODIFIER_EARLY, // 'early'
	MODIFIER_LATE, // 'late'
	MODIFIER_THIS, // 'this'
	MODIFIER_APPROX, // 'around', 'around that time', 'around 3pm', 'roughly
	// then', 'about', 'sort of', 'couple'

	// Directives
	DURATION_DIRECTIVE, // 'for 1 hr'
	DAY_DIRECTIVE; // 'today'

	private final Pattern
			pattern;

	private final TokenParser<?>
			parser;


	/**
	 * Meta and language tags have no parser, so calling parse on them throws a
	 * NullPointerException.
	 */
	private TokenType() {
		this.pattern = null;
		this.parser = null;
	}


	private TokenType( final TokenParser<?> parser ) {
		this.pattern = parser.getPattern();
		this.parser = parser;
	}

	public final String getName() {
		return this.name();
	}

	public final Pattern getPattern() {
		return this.pattern;
	}

	/**
	 * The result type depends on the constant, e.g. Long for NUMERIC, LocalTime for the clock types,
	 * Integer for minutes.
	 */
	public final Object parse( final String text ) {
		return this.parser.parse( text );
	}
}
