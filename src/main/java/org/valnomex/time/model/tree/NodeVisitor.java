/*
 * Called per node; container sits on that node in its parent's child list, or is null at the root.
 */
package org.valnomex.time.model.tree;

import java.util.ListIterator;

public interface NodeVisitor {

	VisitResult visit(final TreeNode node, final ListIterator<TreeNode> container);
}
