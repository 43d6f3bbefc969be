/*
 * Replaces each token tagged TIMEPOINT_CONTEXT, in place, with a time expression built from its
 * value. "now" becomes a no-op time, and "noon" and "midnight" become fixed points at 12:00 and
 * 00:00. The list passed in is changed through its iterator and then returned.
 */
package org.valnomex.temporal.extract;

import java.util.List;
import java.util.ListIterator;

import org.joda.time.LocalTime;
import org.valnomex.time.model.TimeExpression;
import org.valnomex.time.model.base.SinglePointAt;
import org.valnomex.time.model.base.SingleTimeNoop;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;

public final class ContextTimeResolver implements Rule {

    @Override
    public final List<Token> apply(List<Token> tokens) {
        ListIterator<Token> itr = tokens.listIterator();
        while (itr.hasNext()) {
            Token token = itr.next();
            if (token.hasTag(TokenType.TIMEPOINT_CONTEXT)) {
                String val = token.getValue(TokenType.TIMEPOINT_CONTEXT);
                // Any value other than these three leaves the token as it was, so the set below
                // writes the same object back.
                if (val.equals("now"))
                    token = new TimeExpression(new SingleTimeNoop(), token.text);
                else if (val.equals("noon"))
                    token = new TimeExpression(new SinglePointAt(new LocalTime(12, 0)), token.text);
                else if (val.equals("midnight"))
                    token = new TimeExpression(new SinglePointAt(new LocalTime(0, 0)), token.text);
                itr.set(token);
            }
        }
        return tokens;
    }

}
