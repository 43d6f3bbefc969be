/*
 * Single-method contract that maps an utterance string to its normalized form.
 */
package org.valnomex.understanding.template.normalize;

public interface Normalizer {
    public String normalize(String utterance);
}
