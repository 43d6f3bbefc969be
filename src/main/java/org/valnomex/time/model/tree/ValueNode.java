/*
 * Tree node holding a TimeRule and a label. It returns the rule from getTimePoint and prints as
 * "[rule][label]".
 */
package org.valnomex.time.model.tree;

import org.valnomex.time.model.base.TimeRule;

public final class ValueNode extends TreeNode {

  private final TimeRule timePoint;
  private final String label;

  public ValueNode(final TimeRule timePoint, final String label) {
    super();
    this.timePoint = timePoint;
    this.label = label;
  }

  @Override
  public final String toString() {
    return String.format("[%s][%s]", this.timePoint.toString(), this.label);
  }

  @Override
  public final TimeRule getTimePoint() {
    return this.timePoint;
  }
}
