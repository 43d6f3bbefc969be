/*
 * Carries a request made of a TV provider and an actor ID, with a shallow copy for clone,
 * field-by-field equality, a matching hash and JSON output from a shared lenient mapper.
 */
package org.valnomex.service.entertain;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Request for a TV actor's shows
 */
@JsonAutoDetect
@JsonPropertyOrder({
        "provider",
        "actorId"
})
public class TVActorInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * TV provider information
     */
    public TVProvider provider;

    /**
     * Actor ID
     */
    public String actorId;

    @Override
    public Object clone() {
        // The TVProvider reference is shared, so a change made to it through either object is seen
        // by both.
        return new TVActorInput(this);
    }

    public TVActorInput() {
    }

    private TVActorInput(TVActorInput from) {
        this.provider = from.provider;
        this.actorId = from.actorId;
    }

    /**
     * TV provider information
     */
    public TVProvider getProvider() {
        return provider;
    }

    /**
     * Actor ID
     */
    public String getActorId() {
        return actorId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof TVActorInput)) {
            return false;
        }
        TVActorInput cast = ((TVActorInput) other);
        if (this == cast) {
            return true;
        }
        if (cast == null) {
            return false;
        }
        // Provider comparison defers to TVProvider's equals, and hashCode below defers to its
        // hashCode, so those two must agree for inputs to behave correctly as map keys.
        if (((this.provider == null) && (cast.provider == null)) || ((this.provider != null) && provider.equals(cast.provider))) {
        } else {
            return false;
        }
        if (((this.actorId == null) && (cast.actorId == null)) || ((this.actorId != null) && this.actorId.equals(cast.actorId))) {
        } else {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int base = 1;
        // Example: with provider null and actorId "a", the hash is (31 * 1 + 0) * 31 + 97 = 1058.
        base = ((base * 31) + ((provider == null) ? 0 : provider.hashCode()));
        base = ((base * 31) + ((actorId == null) ? 0 : actorId.hashCode()));
        return base;
    }

    @Override
    public String toString() {
        String toStringResult = "";
        try {
            // A serialization failure is caught and the empty string is returned.
            toStringResult = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return toStringResult;
    }
}
