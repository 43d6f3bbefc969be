package org.valnomex.service.runtime.common;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Shared Jackson mappers of the models; LENIENT ignores unknown fields in the JSON.
 */
public enum JsonMappers {

    LENIENT;

    private final ObjectMapper mapper;

    private JsonMappers() {
        mapper = new ObjectMapper();
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * The enum keeps one mapper per JVM, so changing its settings here affects every caller.
     */
    public ObjectMapper getObjectMapper() {
        return mapper;
    }
}
