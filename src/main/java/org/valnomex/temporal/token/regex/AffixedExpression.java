package org.valnomex.temporal.token.regex;

/**
 * Wraps an inner expression in a group with a quantifier. The space that separates tokens sits
 * inside the group so a skipped repetition leaves no stray space.
 */
public class AffixedExpression extends Expression {

	private final Expression
			inner;
	private final String
			openText,
			closeText;
	private final boolean
			prefix,
			postfix;

	protected AffixedExpression( final Expression inner, final AffixPosition position, final String quantifier ) {
		this.inner = inner;
		switch ( position ) {
			case PRE:
				// PRE puts the separator space before the inner tokens, e.g. "( X)*", so the next
				// sequence member needs no leading space.
				this.openText = "( ";
				this.closeText = ")" + quantifier;
				this.prefix = true;
				this.postfix = false;
				break;

			case POST:
				this.openText = "(";
				// POST puts it after, e.g. "(X )*", so the sequence must not add one before the
				// following member.
				this.closeText = " )" + quantifier;
				this.prefix = false;
				this.postfix = true;
				break;

			// NONE puts no separator space inside the group and reports no suppression, so a
			// sequence still adds its own spaces on both sides.
			case NONE:
			default:
				this.openText = "(";
				this.closeText = ")" + quantifier;
				this.prefix = false;
				this.postfix = false;
				break;
		}
	}

	@Override
	protected final boolean suppressLeadingSpace() {
		return this.prefix;
	}

	@Override
	protected final boolean suppressTrailingSpace() {
		return this.postfix;
	}

	@Override
	public final String toRegex() {
		return this.openText + this.inner.toRegex() + this.closeText;
	}
}
