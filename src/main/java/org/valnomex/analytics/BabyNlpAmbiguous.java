/*
 * Event holding one input text together with two competing readings of it, each reading being a
 * classification string paired with its own entities string.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class BabyNlpAmbiguous extends AbstractEvent {

    public String text;
    public String classification1;
    public String entities1;
    public String classification2;
    public String entities2;

    /**
     * The arguments come in pairs: classification1 goes with entities1, and classification2 with
     * entities2. All five are Strings, so passing a pair's arguments in swapped order is not
     * caught at compile time.
     */
    public BabyNlpAmbiguous(String text, String classification1, String entities1, String classification2, String entities2) {
        this.text = text;
        this.classification1 = classification1;
        this.entities1 = entities1;
        this.classification2 = classification2;
        this.entities2 = entities2;
    }

    /**
     * Kept for Jackson, which creates the object empty and then sets its fields from the JSON.
     */
    public BabyNlpAmbiguous() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getClassification1() {
        return classification1;
    }

    public void setClassification1(String classification1) {
        this.classification1 = classification1;
    }

    public String getEntities1() {
        return entities1;
    }

    public void setEntities1(String entities1) {
        this.entities1 = entities1;
    }

    public String getClassification2() {
        return classification2;
    }

    public void setClassification2(String classification2) {
        this.classification2 = classification2;
    }

    public String getEntities2() {
        return entities2;
    }

    public void setEntities2(String entities2) {
        this.entities2 = entities2;
    }
}
