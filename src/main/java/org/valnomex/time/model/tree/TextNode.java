/*
 * Leaf node holding raw text; getChildren returns null, so TreeWalker never descends below it.
 */
package org.valnomex.time.model.tree;

import java.util.List;

public final class TextNode extends TreeNode {

  private final String text;

  public TextNode(final String text) {
    super();
    this.text = text;
  }

  @Override
  public final String toString() {
    return this.text;
  }

  @Override
  public final List<TreeNode> getChildren() {
    return null;
  }
}
