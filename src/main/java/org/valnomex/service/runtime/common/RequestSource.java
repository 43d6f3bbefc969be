/*
 * Describes where a request came from: a classification, a version string and an interaction
 * model, all public fields. Equality checks the three fields in order, comparing classification
 * with its equalFields method and the others with equals, with null matching only null. hashCode
 * uses version alone, which stays consistent because equal sources share a version. toString
 * returns the JSON form, or null when the mapper throws an IOException.
 */
package org.valnomex.service.runtime.common;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class RequestSource {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public Classification classification;

    public String version;

    public InteractionModel interactionModel;

    public RequestSource(){

    }

    public RequestSource(Classification classificationValue, String versionValue){
        this.classification = classificationValue;
        this.version = versionValue;
        // This constructor leaves interactionModel unset; callers add it through
        // setInteractionModel or the public field.
        this.interactionModel = null;

    }

    public Classification getClassification() {

        return classification;
    }

    public void setClassification(Classification classification) {

        this.classification = classification;
    }

    public String getVersion() {

        return version;
    }

    public void setVersion(String value) {

        this.version = value;
    }

    public InteractionModel getInteractionModel() {

        return interactionModel;
    }

    public void setInteractionModel(InteractionModel value) {

        this.interactionModel = value;
    }

    public boolean equals(Object value) {

        if(value == null || (value instanceof RequestSource == false)) {

            return false;
        }
        RequestSource o = (RequestSource) value;
        return matchesSource(o);
    }

    /**
     * Based on version only, since classification is compared with equalFields.
     */
    @Override
    public int hashCode() {

        return (version == null) ? 0 : version.hashCode();
    }

    public final boolean matchesSource(RequestSource value) {

        boolean matchObject = false;
        if (value != null) {
            boolean matchField = false;
            boolean field1HasValue = (this.classification != null);
            boolean field2HasValue = (value.classification != null);
            // Uses the same null rule as the other fields, but delegates the match test to
            // Classification.equalFields, so classification equality follows that method rather
            // than equals.
            if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.classification.equalFields(value.classification))) {
                matchField = true;
            }
            matchObject = matchField;
            if (matchField) {
                matchField = false;
                field1HasValue = (this.version != null);
                field2HasValue = (value.version != null);
                if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.version.equals(value.version))) {
                    matchField = true;
                }
                matchObject = matchField;
                if (matchField) {
                    matchField = false;
                    field1HasValue = (this.interactionModel != null);
                    field2HasValue = (value.interactionModel != null);
                    if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.interactionModel.equals(value.interactionModel))) {
                        matchField = true;
                    }
                    matchObject = matchField;
                }
            }
        }
        // Returns false for a null argument; otherwise it returns the last field's result, since a
        // mismatch stops the chain.
        return matchObject;    }

    @Override
    public String toString(){
        String sourceJson = null;
        try {
            // Unlike Price and RequestInfo, a failure here yields null rather than an empty
            // string, and only IOException is caught.
            sourceJson = mapper.writeValueAsString(this);
        }catch (IOException e) {

        }
        return sourceJson;
    }
}
