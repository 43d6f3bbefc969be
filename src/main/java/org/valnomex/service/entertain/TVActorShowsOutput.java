/*
 * Holds an actor's name and list of TV shows as a PlatformResponse subtype. It therefore also
 * carries the inherited action field, which the JSON property order, the copy constructor, equals
 * and hashCode include alongside the two fields declared here. Cloning is shallow, equality is
 * field by field, and toString renders JSON through a shared lenient mapper.
 */
package org.valnomex.service.entertain;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Actor name and the actor's TV shows
 */
@JsonAutoDetect
@JsonPropertyOrder({
        "actorName",
        "tvShows",
        "action"
})
public class TVActorShowsOutput extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Actor name
     */
    public String actorName;

    /**
     * TV shows of the actor
     */
    public List<TVShow> tvShows;

    // Copies only actorName, tvShows and action; the tvShows list is shared by reference with the
    // clone.
    @Override
    public Object clone() {
        return new TVActorShowsOutput(this);
    }

    public TVActorShowsOutput() {
    }

    private TVActorShowsOutput(TVActorShowsOutput from) {
        this.actorName = from.actorName;
        this.tvShows = from.tvShows;
        this.action = from.action;
    }

    /**
     * Actor name
     */
    public String getActorName() {
        return actorName;
    }

    /**
     * TV shows of the actor
     */
    public List<TVShow> getTvShows() {
        // Returns the live list, so changes to it are seen by this object and by any clone.
        return tvShows;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Because of instanceof, a subclass instance can compare equal to a plain
        // TVActorShowsOutput with the same three fields.
        if (!(other instanceof TVActorShowsOutput)) {
            return false;
        }
        TVActorShowsOutput cast = ((TVActorShowsOutput) other);
        if (this == cast) {
            return true;
        }
        if (cast == null) {
            return false;
        }
        if (((this.actorName == null) && (cast.actorName == null)) || ((this.actorName != null) && this.actorName.equals(cast.actorName))) {
        } else {
            return false;
        }
        // Show lists match only when they hold equal TVShow elements in the same order, as
        // List.equals requires.
        if (((this.tvShows == null) && (cast.tvShows == null)) || ((this.tvShows != null) && this.tvShows.equals(cast.tvShows))) {
        } else {
            return false;
        }
        // The inherited action takes part too, so two outputs with the same actor and shows but
        // different actions are unequal.
        if (((this.action == null) && (cast.action == null)) || ((this.action != null) && this.action.equals(cast.action))) {
        } else {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int base = 1;
        // Folds the same three fields as equals, in the same order, so equal outputs hash alike.
        base = ((base * 31) + ((actorName == null) ? 0 : actorName.hashCode()));
        base = ((base * 31) + ((tvShows == null) ? 0 : tvShows.hashCode()));
        base = ((base * 31) + ((action == null) ? 0 : action.hashCode()));
        return base;
    }

    @Override
    public String toString() {
        String toStringResult = "";
        try {
            // Keys come out in the annotated order, with action last; if serialization throws, the
            // empty string is returned.
            toStringResult = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return toStringResult;
    }
}
