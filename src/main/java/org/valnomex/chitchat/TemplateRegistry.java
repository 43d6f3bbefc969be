/*
 * Collects IntentTemplates and Normalizers in two public LinkedLists in insertion order; the add
 * methods only append, so duplicates are kept and nothing is sorted or checked.
 */
package org.valnomex.chitchat;

import java.util.LinkedList;
import java.util.List;

import org.valnomex.understanding.template.normalize.Normalizer;

public final class TemplateRegistry {

    public List<IntentTemplate> templates = new LinkedList<IntentTemplate>();

    public List<Normalizer> normalizers = new LinkedList<Normalizer>();

    public final void addTemplate(IntentTemplate t) {
        templates.add(t);
    }

    public final void addNormalizer(Normalizer n) {
        normalizers.add(n);
    }
}
