/*
 * Replaces every valued token in the list with a time expression that shifts a no-op time by the
 * token's period value. The original token is kept as the expression's only source token. Other
 * tokens are left untouched, and the list is changed in place and returned.
 */
package org.valnomex.time.rule.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.valnomex.temporal.extract.Rule;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.RuleWithShift;
import org.valnomex.time.model.base.SingleTimeNoop;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.ValuedToken;

public final class PeriodWrapper implements Rule {

    @Override
    public final List<Token> apply(List<Token> tokens) {
        ListIterator<Token> itr = tokens.listIterator();
        while (itr.hasNext()) {
            Token token = itr.next();
            if (token instanceof ValuedToken) {
                ValuedToken vt = (ValuedToken) token;
                List<Token> affected = new ArrayList<Token>(1);
                affected.add(vt);
                itr.set(new TimeExpression(new RuleWithShift(new SingleTimeNoop(), vt.value), affected));
            }
        }
        return tokens;
    }
}
