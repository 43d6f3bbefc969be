/*
 * Picks where AffixedExpression puts a separator space inside its group.
 */
package org.valnomex.temporal.token.regex;

public enum AffixPosition {
	NONE,
	PRE,
	POST,
	;
}
