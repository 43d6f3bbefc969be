/*
 * NodeFilter that passes only TextNode instances on to the visitor.
 */
package org.valnomex.time.model.tree;

public final class TextFilter extends NodeFilter {

	@Override
	public final boolean accepts(final TreeNode node) {
		return (node instanceof TextNode);
	}
}
