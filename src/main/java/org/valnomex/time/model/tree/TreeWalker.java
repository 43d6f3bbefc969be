/*
 * Depth-first walk that visits each node before its children and lets the visitor replace nodes.
 * walk stores the possibly replaced top node back into the TreeRoot.
 */
package org.valnomex.time.model.tree;

import java.util.List;
import java.util.ListIterator;

public class TreeWalker {

	public void walk(final TreeRoot root, final NodeVisitor visitor) {
		root.root = this.walkNode(root.root, visitor, null);
	}
	
	private TreeNode walkNode(final TreeNode node, final NodeVisitor visitor, final ListIterator<TreeNode> container) {
		
		TreeNode returnNode = node;

		VisitResult result = visitor.visit(returnNode, container);

		if (result != null) {
			// bit 2: replace the visited node with the result's node
			if ((result.flags & 2) != 0) {
				returnNode = result.node;
			}
		
			// bit 4: also walk the children
			if ((result.flags & 4) == 0) {
				return returnNode;
			}
		}
		
		// Children come from the replacement node, so a replaced subtree is walked in its new
		// form.
		final List<TreeNode> children = returnNode.getChildren();
		
		if (children != null) {
			for (ListIterator<TreeNode> iter = children.listIterator(); iter.hasNext();) {
				// The node returned for a child is not written back into the list; a visitor
				// changes a child through the container iterator it receives.
				this.walkNode(iter.next(), visitor, iter);
			}
		}

		return returnNode;
	}
}
