/*
 * Finds a day-period token and a time point next to each other, in either order, with any number
 * of modifier, preposition or article tokens between them, and replaces the run with one
 * TimeExpression. TimeExtractor compiles the pattern once through getRegex and calls createToken
 * with the matched tokens. A plain time rule in the match is kept as it is. A union of single
 * points is narrowed to the points that lie within the named period's hours.
 */
package org.valnomex.temporal.extract;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalTime;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.RuleSequence;
import org.valnomex.time.model.base.RuleUnion;
import org.valnomex.time.model.base.SinglePointAt;
import org.valnomex.time.model.base.TimeRule;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.temporal.token.regex.AffixPosition;
import org.valnomex.temporal.token.regex.Expression;
import org.valnomex.temporal.token.regex.ZeroOrMoreExpression;

public class DayPeriodExtractor extends TimeExtractor<RuleSequence> {

	private static final org.apache.log4j.Logger
			LOG = org.apache.log4j.Logger.getLogger( DayPeriodExtractor.class );

	/**
	 * The POST zero-or-more group carries its space inside the repeated part, so the first
	 * sequence renders as the DAY_PERIOD regex, one space, "((...) )*" and then the TIMEPOINT
	 * regex; with no modifiers the two tokens need exactly one space between them, and each
	 * modifier brings its own trailing space.
	 */
	private static final Expression
			dayPeriodExpr = Expression.alternation(

			Expression.sequence(
					new Expression( TokenType.DAY_PERIOD ),
					ZeroOrMoreExpression.create(
							Expression.alternation(
									new Expression( TokenType.MODIFIER_EARLY ),
									new Expression( TokenType.MODIFIER_LATE ),
									new Expression( TokenType.MODIFIER_THIS ),
									new Expression( TokenType.PREP_IN ),
									new Expression( TokenType.PREP_AT ),
									new Expression( TokenType.ARTICLE_THE ) ),
							AffixPosition.POST ),
					new Expression( TokenType.TIMEPOINT ) ),

			Expression.sequence(
					new Expression( TokenType.TIMEPOINT ),
					ZeroOrMoreExpression.create(
							Expression.alternation(
									new Expression( TokenType.MODIFIER_EARLY ),
									new Expression( TokenType.MODIFIER_LATE ),
									new Expression( TokenType.MODIFIER_THIS ),
									new Expression( TokenType.PREP_IN ),
									new Expression( TokenType.PREP_AT ),
									new Expression( TokenType.ARTICLE_THE ) ),
							AffixPosition.POST ),
					new Expression( TokenType.DAY_PERIOD ) ) );

	@Override
	protected final String getRegex() {
		return dayPeriodExpr.toRegex();
	}

	@Override
	public final Token createToken( final List<Token> children ) {

		// Find day period in children, if any

		TimeExpression timeExpression = null;

		LocalTime startTime = null;
		LocalTime endTime = null;
		RuleUnion unionPointInTime = null;

		// A TimeExpression whose rule is not a union returns at once, whatever day period was seen
		// before it; with several unions or several DAY_PERIOD tokens, the last one seen is used.
		for ( final Token child : children ) {

			if ( child instanceof TimeExpression ) {

				final TimeRule rule = ( (TimeExpression) child ).value;
				if ( rule instanceof RuleUnion ) {
					unionPointInTime = (RuleUnion) rule;
				}
				else {
					timeExpression = new TimeExpression( rule, children );
					return timeExpression;
				}
			}
			else {

				if ( !child.hasTag( TokenType.DAY_PERIOD ) ) {
					continue;
				}

				// An unknown or null period name returns null, because timeExpression is only
				// assigned right before a return.
				final String type = child.getValue( TokenType.DAY_PERIOD );
				// Bounds of the named day period
				if ( type != null ) {
					if ( type.equals( "morning" ) ) {
						startTime = new LocalTime( 0, 0 );
						endTime = new LocalTime( 12, 0 );
					}
					else if ( type.equals( "noon" ) ) {
						startTime = new LocalTime( 11, 0 );
						endTime = new LocalTime( 13, 0 );
					}
					else if ( type.equals( "afternoon" ) ) {
						startTime = new LocalTime( 12, 0 );
						endTime = new LocalTime( 18, 0 );
					}
					else if ( type.equals( "evening" ) ) {
						startTime = new LocalTime( 18, 0 );
						endTime = new LocalTime( 23, 59 );
					}
					else if ( type.equals( "night" ) ) {
						// Night wraps past midnight, so its start is later than its end.
						startTime = new LocalTime( 18, 0 );
						endTime = new LocalTime( 6, 0 );
					}
					else if ( type.equals( "today" ) ) {
						startTime = new LocalTime( 0, 0 );
						endTime = new LocalTime( 23, 59 );
					}
					else {
						LOG.error( "WTF, context is " + type );
						return timeExpression;
					}
				}
				else {
					LOG.error( "WTF, context is null" );
					return timeExpression;
				}
			}
		}

		final List<TimeRule> availabeTimeRuleList = new ArrayList<TimeRule>();
		if ( unionPointInTime != null ) {

			// Only SinglePointAt members are tested; any other rule in the union is dropped.
			for ( final TimeRule rule : unionPointInTime.getRules() ) {

				if ( rule instanceof SinglePointAt ) {
					final SinglePointAt pointInTime = (SinglePointAt) rule;
					final LocalTime pointInTimeTime = pointInTime.field;

					// Ordinary window with both ends inclusive: for afternoon, 12:00 to 18:00, a
					// union of 03:00 and 15:00 keeps only 15:00.
					if ( startTime.isBefore( endTime ) ) {
						if ( ( pointInTimeTime.isAfter( startTime ) || pointInTimeTime.isEqual( startTime ) )
								&& ( pointInTimeTime.isBefore( endTime ) || pointInTimeTime.isEqual( endTime ) ) ) {
							availabeTimeRuleList.add( pointInTime );
						}

					}
					else if ( pointInTimeTime.isAfter( startTime ) || pointInTimeTime.isEqual( startTime ) || pointInTimeTime.isBefore( endTime )
							|| pointInTimeTime.isEqual( endTime ) ) {
						// Wrapping window: a point at or after 18:00 or at or before 06:00 passes,
						// so 22:00 and 03:00 are kept and 12:00 is not.
						availabeTimeRuleList.add( pointInTime );
					}

				}

			}

		}
		if ( availabeTimeRuleList.size() == 0 ) {
			LOG.error( "WTF: available token is 0" );
		}
		else if ( availabeTimeRuleList.size() == 1 ) {
			// A single surviving point is used directly rather than wrapped in a one-member union;
			// several points keep their union order.
			timeExpression = new TimeExpression( availabeTimeRuleList.get( 0 ), children );
		}
		else {
			timeExpression = new TimeExpression( new RuleUnion( availabeTimeRuleList ), children );
		}
		// null unless some rule of the union lies within the day period
		return timeExpression;
	}
}
