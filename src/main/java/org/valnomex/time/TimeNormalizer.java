/*
 * Joins time tokens into larger expressions by running a fixed chain of rules over a token list.
 * normalize hands the list to ParseFallback first, then feeds each rule the output of the one
 * before it, in the order they are added. A rule that throws TimeParseException has its stack
 * trace printed.
 */
package org.valnomex.time;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.core.Extractor;
import org.valnomex.time.model.base.TimeRule;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.extract.Rule;
import org.valnomex.time.rule.impl.ApproxTimeRule;
import org.valnomex.time.rule.impl.DayPeriodRule;
import org.valnomex.time.rule.impl.DurationRuleSet;
import org.valnomex.time.rule.impl.FromToRule;
import org.valnomex.time.rule.impl.PeriodWrapper;
import org.valnomex.time.rule.impl.RelativeTimeRuleSet;
import org.valnomex.time.rule.impl.TimeIntervalRule;

public final class TimeNormalizer extends Extractor<TimeRule> {

  private final List<Rule> rules;
  public final ParseFallback fallback;
  public final TimeContext context;

  {
    rules = new ArrayList<Rule>();
    fallback = new ParseFallback();
    context = new TimeContext();

    // Order matters: each rule works on the tokens built by the rules added before it.
    rules.add(new FromToRule());
    rules.add(new TimeIntervalRule());
    rules.add(new RelativeTimeRuleSet());
    rules.add(new DurationRuleSet());
    rules.add(new DayPeriodRule());
    rules.add(new ApproxTimeRule());
    rules.add(new PeriodWrapper());
  }

  public final List<Token> normalize(List<Token> parse) {

    // The first pass (temporal.extract) builds the time points and periods these rules join.
    parse = fallback.process(parse);
    for (Rule rule : rules) {
      try {
        // On an exception the assignment never happens, so parse keeps the previous rule's output
        // and the chain goes on.
        parse = rule.apply(parse);
      } catch (TimeParseException e) {
        e.printStackTrace();
      }
    }

    return parse;
  }
}
