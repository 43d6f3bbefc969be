/*
 * Wraps an Action for JSON binding and ignores unknown properties when reading. It can also hold
 * raw response JSON text, which Jackson skips; getJsonText returns whatever setJsonText last
 * stored, or null.
 */
package org.valnomex.service.runtime.common;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown=true)
public class PlatformResponse {

    @JsonIgnore
    protected String platformResponseJson;

    protected Action action;

    public PlatformResponse(){

        
    }

    public PlatformResponse(Action value) {

        this.action = value;
    }

    public Action getAction() {

        return action;
    }

    public void setAction(Action action) {

        this.action = action;
    }

    @JsonIgnore
    public String getJsonText(){

        return platformResponseJson;
    }

    @JsonIgnore
    public void setJsonText(String jsonText){

        this.platformResponseJson = jsonText;
    }
}
