/*
 * Extends PlatformResponse with a single TVShow, written as tvShow followed by the inherited
 * action field. clone, equals and hashCode all work on exactly those two fields.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@JsonPropertyOrder( { "tvShow", "action" })
public class TVShowOutput extends PlatformResponse {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public TVShow tvShow;

    @Override
    public Object clone() {
        return new TVShowOutput(this);
    }

    public TVShowOutput() {}

    // action is inherited from PlatformResponse; it is copied by reference here along with tvShow.
    private TVShowOutput(TVShowOutput that) {
        this.tvShow = that.tvShow;
        this.action = that.action;
    }

    public TVShow getTvShow() {
        return tvShow;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TVShowOutput)) {
            return false;
        }
        final TVShowOutput that = (TVShowOutput) obj;

        // tvShow is compared with TVShow.equalsFields, so two outputs match when their shows have
        // equal showId and episodes values.
        if (this.tvShow != null || that.tvShow != null) {
            if (this.tvShow != null && that.tvShow == null) {
                return false;
            }
            if (that.tvShow != null && this.tvShow == null) {
                return false;
            }
            if (!this.tvShow.equalsFields( that.tvShow )) {
                return false;
            }
        }
        if (this.action != null || that.action != null) {
            if (this.action != null && that.action == null) {
                return false;
            }
            if (that.action != null && this.action == null) {
                return false;
            }
            // action's own equals is called only after both sides are known to be non-null.
            if (!this.action.equals(that.action)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields, in the same order as the written properties.
        return Arrays.hashCode(new Object[] {tvShow, action});
    }

    @Override
    public String toString() {
        try {
            return mapper.writeValueAsString( this );
        } catch (Exception ex) {
            return "";
        }
    }
};
