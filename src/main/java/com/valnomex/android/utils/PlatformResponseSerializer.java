package com.valnomex.android.utils;

import android.util.Log;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;
import org.valnomex.service.runtime.common.PlatformResponse;

/** Serializes a PlatformResponse from the original JSON received from the Platform, if available. **/
final class PlatformResponseSerializer extends JsonSerializer<PlatformResponse> {

    @Override
    public final void serialize(PlatformResponse response, JsonGenerator jgen, SerializerProvider provider)
            throws IOException {
        if (response.getJsonText() != null) {
            // The stored text is written as it is, without checking that it is valid JSON.
            jgen.writeRawValue(response.getJsonText());
        } else {
            Log.i(JsonUtils.TAG, "PlatformResponse missing JSON text");
            // Without stored text, toString output is written as raw JSON, whatever form it takes.
            jgen.writeRawValue(response.toString());
        }
    }

    /** Jackson needs to know this serializer applies to PlatformResponses as a group. **/
    @Override
    public final Class<PlatformResponse> handledType() {
        // Returning the base class lets one serializer cover every PlatformResponse subclass.
        return PlatformResponse.class;
    }

}
