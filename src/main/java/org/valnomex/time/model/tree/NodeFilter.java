package org.valnomex.time.model.tree;

/**
 * Lets a subclass choose which nodes reach the visitor; the walk itself is unchanged.
 */
public abstract class NodeFilter extends TreeWalker {

	@Override
	public final void walk(TreeRoot root, NodeVisitor visitor) {
		super.walk(root, new FilterVisitor(this, visitor));
	}

	/**
	 * Decides whether a node is passed on to the visitor
	 * 
	 * @param node The node to be considered.
	 * @return true, iff the node should be visited, false otherwise.
	 */
	public abstract boolean accepts(final TreeNode node);
}
