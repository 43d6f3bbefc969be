/*
 * Collects the rules that turn number, unit, fraction and article tokens into duration values, and
 * hands them to CompositeExtractor as one list. Each rule gets a token-type pattern from the first
 * static block, and the later blocks build the rules. Java runs static blocks in textual order, so
 * every pattern list is filled before a rule receives it. unitRule and fractionRule are also
 * public fields, so the same instances can be reached from outside.
 */
package org.valnomex.temporal.extract;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.valnomex.temporal.token.TokenType;

/**
 * extractor composed of rules that finds a duration
 */

public final class DurationRuleSet extends CompositeExtractor {
    private static final List<TokenType> articleTypes = new LinkedList<>();
    private static final List<TokenType> unitTypes = new LinkedList<>();
    private static final List<TokenType> periodWithFractionTypes = new LinkedList<>();
    private static final List<TokenType> periodFractionTypes = new LinkedList<>();
    private static final List<TokenType> periodAndPeriodTypes = new LinkedList<>();
    private static final List<TokenType> periodPairTypes = new LinkedList<>();
	private static final List<TokenType> numberFractionUnitTypes = new LinkedList<>();
	private static final List<TokenType> numberAndFractionUnitTypes = new LinkedList<>();
    private static final List<TokenType> fractionTypes = new LinkedList<>();

    static {
        // Each list is a token-type sequence; periodWithFractionTypes, for instance, is
        // TIME_PERIOD, PREP_AND, TIME_PERIOD_FRACTION.
        unitTypes.add(TokenType.TIME_UNIT);

        periodWithFractionTypes.add(TokenType.TIME_PERIOD);
        periodWithFractionTypes.add(TokenType.PREP_AND);
        periodWithFractionTypes.add(TokenType.TIME_PERIOD_FRACTION);
        articleTypes.add(TokenType.ARTICLE_A);

        periodFractionTypes.add(TokenType.TIME_PERIOD);
        periodFractionTypes.add(TokenType.TIME_PERIOD_FRACTION);

        periodAndPeriodTypes.add(TokenType.TIME_PERIOD);
        periodAndPeriodTypes.add(TokenType.PREP_AND);
        periodAndPeriodTypes.add(TokenType.TIME_PERIOD);

        periodPairTypes.add(TokenType.TIME_PERIOD);
        periodPairTypes.add(TokenType.TIME_PERIOD);

		numberFractionUnitTypes.add(TokenType.NUMERIC);
		numberFractionUnitTypes.add(TokenType.TIME_PERIOD_FRACTION);
		numberFractionUnitTypes.add(TokenType.TIME_UNIT);

		numberAndFractionUnitTypes.add(TokenType.NUMERIC);
		numberAndFractionUnitTypes.add(TokenType.PREP_AND);
		numberAndFractionUnitTypes.add(TokenType.TIME_PERIOD_FRACTION);
		numberAndFractionUnitTypes.add(TokenType.TIME_UNIT);

		fractionTypes.add(TokenType.TIME_PERIOD_FRACTION);

    }


    public static final TokenSequenceMatcher unitRule;
    public static final  TokenSequenceMatcher fractionRule;
    static {
        unitRule = new UnitRule(unitTypes);
        fractionRule = new FractionUnitRule(fractionTypes);
    }

    private static final List<TokenSequenceMatcher> rules;
    static {
        rules = new ArrayList<>();
        // EmptyRule replaces a lone ARTICLE_A with an empty list, so the article drops out of the
        // token stream.
        rules.add(new EmptyRule(articleTypes));
		// The PREP_AND form comes before its shorter NUMERIC TIME_PERIOD_FRACTION TIME_UNIT form.
		// The FractionScaleRule pair and the SumRule pair below follow the same longer-first
		// order.
		rules.add(new NumberFractionDurationRule(numberAndFractionUnitTypes));
		rules.add(new NumberFractionDurationRule(numberFractionUnitTypes));
        rules.add(new NumericDurationRule());
        rules.add(unitRule);
        rules.add(new FractionScaleRule(periodWithFractionTypes));
        rules.add(new FractionScaleRule(periodFractionTypes));
        rules.add(new SumRule(periodAndPeriodTypes));
        rules.add(new SumRule(periodPairTypes));
        rules.add(fractionRule);
    }

    public DurationRuleSet () {
        super(rules);
    }
}
