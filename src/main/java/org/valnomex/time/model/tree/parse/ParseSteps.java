package org.valnomex.time.model.tree.parse;

import java.util.Arrays;
import java.util.List;

import org.valnomex.time.model.tree.TreeRoot;

public final class ParseSteps {

    /**
     * Steps run in list order, and each sees the tree as left by the previous one; this list
     * cannot grow or shrink.
     */
    private static final List<ParseStep> STEPS = Arrays.asList(
            new ParseStep[]{new ParseStepRunner()}
    );

    /**
     * Runs all parse steps on the given tree.
     *
     * @param root Root of tree.
     */
    public static void runAll(final TreeRoot root) {
        for (ParseStep step : STEPS) {
            step.run(root);
        }
    }

}
