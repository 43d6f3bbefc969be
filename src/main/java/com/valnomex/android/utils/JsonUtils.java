/*
 * Wraps one shared Jackson ObjectMapper, configured once at class load, to turn JSON text or
 * streams into objects and objects back into JSON. Every parse first reads the input into a
 * JsonNode tree and then converts that tree. When the target is a ValnomexResponse,
 * PlatformResponse or ValnomexException, the JSON of that part is stored on the result, and
 * serializing a PlatformResponse later writes that stored text. Each public parse comes as a
 * throwing form reporting ParseException and an OrNull form that logs and returns null. parseAsync
 * runs the parse on the shared background pool.
 */
package com.valnomex.android.utils;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.concurrent.atomic.AtomicInteger;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.module.SimpleModule;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.exceptions.ValnomexException;

@SuppressWarnings("unchecked")
public class JsonUtils {
    static final String TAG = JsonUtils.class.getSimpleName();

    /**
     * Shared by every method and thread; the static block finishes configuring it before any
     * method can use it.
     */
    private final static ObjectMapper mapper;
    private static final AtomicInteger parseAttempts = new AtomicInteger(0);
    private static final AtomicInteger parseFailures = new AtomicInteger(0);

    static {
        mapper = new ObjectMapper();
        // Fields in the payload that the target class does not declare are ignored instead of
        // failing the parse.
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // saves the JSON from a PlatformResponse so it can be serialized back to file
        SimpleModule module = new SimpleModule("Valnomex", new Version(1, 0, 0, null));
        // Registered for PlatformResponse, so toJson on any object containing one emits that
        // response's stored JSON text.
        module.addSerializer(new PlatformResponseSerializer());
        mapper.registerModule(module);
    }

    /**
     * ParseException has no constructor that takes a cause, so the cause is attached with
     * initCause; -1 marks that no error offset is known.
     */
    private static ParseException wrapParseException(IOException e) {
        ParseException pe = new ParseException(e.getMessage(), -1);
        pe.initCause(e);
        return pe;
    }

    /**
     * Throws ParseException both for malformed JSON and for JSON that cannot be mapped onto cls.
     */
    public static <T> T parse(String json, Class<T> cls) throws ParseException {
        try {
            // separating parsing the text as JSON from converting to POJO
            // lets us attach the JSON text to PlatformResponses

            JsonNode tree = mapper.readValue(json, JsonNode.class);

            // Converting from the tree instead of reading straight into cls keeps the tree
            // available for convertNode to copy JSON text from.
            return convertNode(tree, cls);
        } catch (IOException e) {
            throw wrapParseException(e);
        }
    }

    /**
     * Turns a ParseException into a logged error and a null result; the log line holds the whole
     * JSON text.
     */
    public static <T> T parseOrNull(String json, Class<T> cls) {
        try {
            return parse(json, cls);
        } catch (ParseException e) {
            Log.e(TAG, "Could not deserialize " + json + " to " + cls.getCanonicalName(), e);
            return null;
        }
    }

    /**
     * Like parse, but for generic targets such as typed lists given as a TypeReference; no JSON
     * text is attached.
     */
    private static <T> T parseGeneric(String json, TypeReference<T> typeReference) throws ParseException {
        try {
            JsonNode tree = mapper.readValue(json, JsonNode.class);

            return convertNodeGeneric(tree, typeReference);
        } catch (IOException e) {
            throw wrapParseException(e);
        }
    }

    /**
     * Logs and returns null when parseGeneric fails.
     */
    public static <T> T parseGenericOrNull(String json, TypeReference<T> typeReference) {
        try {
            return parseGeneric(json, typeReference);
        } catch (ParseException e) {
            Log.e(TAG, "Could not deserialize " + json + " to generic type " + typeReference, e);
            return null;
        }
    }

    /**
     * Stream version of parse, with the same conversion and the same attachment of JSON text.
     */
    private static <T> T parseStream(InputStream stream, Class<T> cls) throws ParseException {
        try {
            JsonNode tree = mapper.readValue(stream, JsonNode.class);
            
            return convertNode(tree, cls);
        } catch (IOException e) {
            throw wrapParseException(e);
        }
    }

    public static <T> T parseStreamOrNull(InputStream stream, Class<T> cls) {
        try {
            return parseStream(stream, cls);
        } catch (ParseException e) {
            // The log shows the stream's toString, because the JSON is never held as text here.
            Log.e(TAG, "Could not deserialize " + stream + " to " + cls.getCanonicalName(), e);
            return null;
        }
    }

    /**
     * Convert a JsonNode into an object, attaching the JSON text to PlatformResponses
     * and ValnomexExceptions.
     * 
     * @throws ParseException
     **/
    private static <T> T convertNode(JsonNode node, Class<T> cls) throws ParseException {
        try {
            // Binds the already parsed tree to cls; the tree stays intact for the text copies
            // below.
            T result = mapper.readValue(node, cls);

            // if this was a ValnomexResponse, we need to make sure the PlatformResponse and the ValnomexException know their JSON
            if (cls == ValnomexResponse.class) {
                // Only the exact ValnomexResponse class is handled here, because the checks
                // compare classes with ==; a subclass passed as cls skips all three branches.
                ValnomexResponse valnomexResponse = (ValnomexResponse) result;
                PlatformResponse platformResponse = valnomexResponse.getPlatformResponse();
                ValnomexException exception = valnomexResponse.getException();

                if (platformResponse != null) {
                    // path never returns null, even for an absent field. The stored text is the
                    // subtree as Jackson re-serializes it, so spacing may differ from the input.
                    JsonNode platformResponseNode = node.path("platformResponse");
                    platformResponse.setJsonText(platformResponseNode.toString());
                }

                if (exception != null) {
                    JsonNode exceptionNode = node.path("exception");
                    exception.setJsonText(exceptionNode.toString());
                }
            } else if (cls == PlatformResponse.class) {
                // For a bare PlatformResponse or ValnomexException, the whole input tree is its
                // JSON.
                PlatformResponse pr = (PlatformResponse) result;
                pr.setJsonText(node.toString());
            } else if (cls == ValnomexException.class) {
                ValnomexException pr = (ValnomexException) result;
                pr.setJsonText(node.toString());
            }

            return result;
        } catch (IOException e) {
            throw wrapParseException(e);
        }
    }

    // Unlike convertNode, this does not attach JSON text to PlatformResponses.
    private static <T> T convertNodeGeneric(JsonNode node, TypeReference<T> typeReference) throws ParseException {
        try {
            T result = mapper.readValue(node, typeReference);

            return result;
        } catch (IOException e) {
            throw wrapParseException(e);
        }
    }

    public static <T> void parseAsync(String json, Class<T> cls, ValueCallback<T> callback) {
        // new Handler() binds to the calling thread's Looper, so the caller's thread needs one,
        // and the callback then runs back on that thread.
        BackgroundExecutor.getExecutor().submit(new AsyncDeserializer(json, cls, new Handler(), callback));
    }

    /**
     * Returns the response's PlatformResponse typed as cls. For example, if a base
     * PlatformResponse arrived and cls is a subclass, the stored JSON is parsed as that subclass
     * and the new object is handed to the response. Returns null when the response or its platform
     * response is null, or when re-parsing fails.
     */
    public static <T extends PlatformResponse> T extractPlatformResponse(ValnomexResponse response, Class<T> cls) {
        if (response == null) {
            return null;
        }

        PlatformResponse pr = response.getPlatformResponse();

        if (pr == null) {
            return null;
        }

        // if the requested platform response was delivered, cast and return
        if (cls.isAssignableFrom(pr.getClass())) {
            // The delivered object already is cls or a subtype of it, so no parsing is needed.
            return cls.cast(pr);
        }

        // if not, we'll attempt to deserialize from JSON and cache result
        T result = parseOrNull(pr.getJsonText(), cls);
        // The re-parsed object gets the same stored text, so serializing it reproduces the
        // received JSON rather than Jackson's output.
        if (result != null) {
            // copy the json to the new object, for serializing later
            result.setJsonText(pr.getJsonText());
        }
        // The result is passed to withPlatformResponse even when re-parsing produced null.
        response.withPlatformResponse(result);

        return result;
    }
    
	public static String toJson(Object obj) {
		String json;
		try {
			// Any exception is caught, not only IOException, so toJson logs and returns null
			// instead of throwing.
			json = mapper.writeValueAsString(obj);
		} catch (Exception e) {
			Log.e(TAG, "Could not serialize " + (obj != null ? obj.getClass() : obj) + " to JSON", e);
			json = null;
		}
		return json;
	}
	
	/**
	 * Creates an empty, mutable JSON object node from the shared mapper, for building JSON by
	 * hand.
	 */
	public static ObjectNode newObjectNode() {
		return JsonUtils.mapper.createObjectNode();
	}

}
