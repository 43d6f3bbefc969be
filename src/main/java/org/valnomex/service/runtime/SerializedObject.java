package org.valnomex.service.runtime;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * One parameter of a PlatformRequest: the name of its class and its JSON text.
 */
@JsonAutoDetect
public class SerializedObject {

    public String className;

    /**
     * Holds JSON text, not a parsed object, so it is serialized as one string.
     */
    public String json;
}
