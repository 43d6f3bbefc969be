package org.valnomex.time.model.tree.parse;

import org.valnomex.time.model.tree.TreeRoot;

/**
 * One transformation pass applied in place to a parsed tree.
 */
public interface ParseStep {

    /**
     * Executes a parse step for the given tree.
     *
     * @param root Tree to run on.
     */
    void run(TreeRoot root);

}
