/*
 * Token that carries a parsed TimeRule and is tagged TIMEPOINT by both constructors. It is built
 * either from raw text or from the child tokens it was formed from.
 */
package org.valnomex.time.model;

import java.util.List;

import org.valnomex.time.model.base.TimeRule;
import org.valnomex.temporal.token.Token;
import org.valnomex.temporal.token.TokenType;

public final class TimeExpression extends Token {

  /**
   * The parsed time value
   */
  public final TimeRule value;

  /**
   * Constructor
   * 
   * @param value
   */
  public TimeExpression(final TimeRule value, final String text) {
    super(text);
    this.value = value;
    this.addTag(TokenType.TIMEPOINT);
  }

  public TimeExpression(final TimeRule value, List<Token> children) {
    super(children);
    this.value = value;
    this.addTag(TokenType.TIMEPOINT);
  }
}
