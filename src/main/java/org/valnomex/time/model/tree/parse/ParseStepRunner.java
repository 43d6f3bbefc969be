package org.valnomex.time.model.tree.parse;

import org.valnomex.time.model.tree.TextFilter;
import org.valnomex.time.model.tree.TreeRoot;

/**
 * Parse step which walks the text nodes of a tree and replaces whole-day phrases with value nodes.
 */
public final class ParseStepRunner implements ParseStep {
    private TextFilter dispatcher = new TextFilter();
    private FullDayMatcher matcher = new FullDayMatcher();

    @Override
    public final void run(final TreeRoot root) {
        // The same matcher instance is reused for every text node the dispatcher visits during the
        // walk.
        dispatcher.walk(root, matcher);
    }
}
