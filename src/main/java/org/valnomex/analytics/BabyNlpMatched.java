package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * The one-result counterpart of BabyNlpAmbiguous: a text the device's own rules matched, with the
 * chosen classification and its entities.
 */
@JsonAutoDetect
public class BabyNlpMatched extends AbstractEvent {
    public String text;
    public String classification;
    public String entities;

    /**
     * Entities arrive already flattened into one string; the event does not parse or check any of
     * the three values.
     */
    public BabyNlpMatched(String text, String classification, String entities) {
        this.text = text;
        this.classification = classification;
        this.entities = entities;
    }
}
