/*
 * Forwards a node to the next visitor only when the filter accepts it. Otherwise it returns null,
 * so TreeWalker leaves the node in place and still walks its children.
 */
package org.valnomex.time.model.tree;

import java.util.ListIterator;

final class FilterVisitor implements NodeVisitor {

	final NodeFilter filter;
	private final NodeVisitor next;

	public FilterVisitor(NodeFilter filter, NodeVisitor next) {
		this.filter = filter;
		this.next = next;
	}

	@Override
	public final VisitResult visit(TreeNode node, ListIterator<TreeNode> container) {
		if (this.filter.accepts(node)) {
			return this.next.visit(node, container);
		} else {
			return null;
		}
	}
}
