/*
 * Base tree node with a parent link and a mutable child list; getTimePoint returns null unless a
 * subclass carries a value.
 */
package org.valnomex.time.model.tree;

import java.util.LinkedList;
import java.util.List;

import org.valnomex.time.model.base.TimeRule;

public class TreeNode {

  public TreeNode parent;
  public List<TreeNode> children;

  public TreeNode() {
    this.children = new LinkedList<TreeNode>();
  }

  public List<TreeNode> getChildren() {
    return this.children;
  }

  public TimeRule getTimePoint() {
    return null;
  }
}
