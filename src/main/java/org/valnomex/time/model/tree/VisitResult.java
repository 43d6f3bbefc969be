package org.valnomex.time.model.tree;

public final class VisitResult {

	// bit 2: replace the visited node; bit 4: also walk its children
	int flags;
    TreeNode node;

	/**
	 * flags 2 replaces the node without walking its children; set bit 4 to also walk them.
	 */
	public VisitResult(final TreeNode node) {
		this.flags = 2;
		this.node = node;
	}
}
