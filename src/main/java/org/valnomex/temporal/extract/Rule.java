package org.valnomex.temporal.extract;

import java.util.List;

import org.valnomex.temporal.token.Token;
import org.valnomex.time.TimeParseException;

/**
 * General time rule that scans the token list and uses several steps to process the token list and issue new tokens.
 */
public interface Rule {

    /**
     * Accept a list of tokens and perform several rounds of rule processing
     * @param content that the method will operate on
     * @return processed list of tokens
     * @throws TimeParseException for generic time parsing exceptions
     */
    List<Token> apply (List<Token> content) throws TimeParseException;
}
