/*
 * Its root starts as a single TextNode of the whole text and may be replaced by a walk.
 */
package org.valnomex.time.model.tree;

public final class TreeRoot {

	public TreeNode root;

	public TreeRoot(final String text) {
		this.root = new TextNode(text);
	}
}
