package org.valnomex.temporal.extract;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.Period;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;
import org.valnomex.temporal.token.ValuedToken;

/**
 * Rule for summing TIME_PERIOD tokens into a single period.
 */

public final class SumRule extends TokenSequenceMatcher {

    public SumRule (List<TokenType> toParse) {
        super(toParse);
    }

    @Override
    protected final LinkedList<Token> combine (LinkedList<Token> content) {
        // Starts from Period.ZERO, so tokens that are not valued TIME_PERIOD tokens add nothing.
        Period sum = Period.ZERO;

        for (Token toke : content) {
            // Only valued TIME_PERIOD tokens are added, so PREP_AND between periods is skipped.
            sum = (toke.hasTag(TokenType.TIME_PERIOD) && (toke instanceof ValuedToken)) ?
                    sum.plus(((ValuedToken) toke).value) : sum;
        }

        LinkedList<Token> result = new LinkedList<>();
        result.add(new ValuedToken(sum, content));
        return result;
    }

}
