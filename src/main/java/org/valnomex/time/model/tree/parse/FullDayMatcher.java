/*
 * Finds each "entire/full/whole/all day" phrase in a text node and replaces it with a value node
 * whose rule runs one day from midnight of the basis, cutting the text around it into separate
 * text nodes. A result is returned only when at least one phrase was found; otherwise the method
 * returns null. Several resulting nodes are grouped under a new plain tree node, and the
 * replacement takes over the old node's parent and its slot in the walk frontier.
 */
package org.valnomex.time.model.tree.parse;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.Period;
import org.valnomex.time.model.base.RuleWithOffset;
import org.valnomex.time.model.base.SingleTimeMidnight;
import org.valnomex.time.model.tree.NodeVisitor;
import org.valnomex.time.model.tree.TextNode;
import org.valnomex.time.model.tree.TreeNode;
import org.valnomex.time.model.tree.ValueNode;
import org.valnomex.time.model.tree.VisitResult;

public final class FullDayMatcher implements NodeVisitor {

    /**
     * The spaces around the phrase are part of the match but not of group 1, so "work all day"
     * leaves the text node "work" with no trailing space.
     */
    private static final Pattern FULL_DAY_PATTERN = Pattern.compile(" *\\b((entire|full|whole|all) day)\\b *");

    @Override
    public final VisitResult visit(final TreeNode node, final ListIterator<TreeNode> walkFrontier) {
        VisitResult result = null;

        if (node instanceof TextNode) {
            String input = ((TextNode)node).toString();

            List<TreeNode> replacementNodes = null;
            int lastMatchEnd = 0;
            Matcher matcher = FULL_DAY_PATTERN.matcher(input);

            while (matcher.find()) {
                if (replacementNodes == null) {
                    replacementNodes = new LinkedList<TreeNode>();
                }

                int start = matcher.start();
                int end = matcher.end();

                // Text before a match gets a node only when it is not empty.
                if (start > lastMatchEnd) {
                    replacementNodes.add(new TextNode(input.substring(lastMatchEnd, start)));
                }

                // The value node is labelled with the phrase alone, without the spaces matched
                // around it.
                replacementNodes.add(new ValueNode(
                        new RuleWithOffset(new SingleTimeMidnight(), Period.days(1)),
                        matcher.group(1)
                ));

                lastMatchEnd = end;
            }

            if (replacementNodes != null) {
                if (lastMatchEnd < input.length()) {
                    replacementNodes.add(new TextNode(input.substring(lastMatchEnd)));
                }

                TreeNode replacement;

                // A single node needs no wrapper, as when the input is exactly "all day".
                if (replacementNodes.size() == 1) {
                    replacement = replacementNodes.get(0);
                } else {
                    replacement = new TreeNode();
                    replacement.children = replacementNodes;
                }

                replacement.parent = node.parent;
                // With a null iterator, only the returned result carries the replacement.
                if (walkFrontier != null) {
                    walkFrontier.set(replacement);
                }
                result = new VisitResult(replacement);
            }
        }

        return result;
    }

}
