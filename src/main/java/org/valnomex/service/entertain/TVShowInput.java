/*
 * Carries a TVProvider, a show id string and a DateRange as optional public fields, written in
 * that order. equals compares them inline with the same null rules as the sibling types, hashCode
 * covers the same three fields, and clone shares all three references with the copy.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder( { "provider", "showId", "dateRange" })
public class TVShowInput {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public TVProvider provider;
    public String showId;
    public DateRange dateRange;

    @Override
    public Object clone() {
        return new TVShowInput(this);
    }

    public TVShowInput() {}

    // Only references are copied, so both objects then share the same TVProvider and DateRange
    // instances, and a change made through one is visible through the other.
    private TVShowInput(TVShowInput that) {
        this.provider = that.provider;
        this.showId = that.showId;
        this.dateRange = that.dateRange;
    }

    public TVProvider getProvider() {
        return provider;
    }

    public String getShowId() {
        return showId;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TVShowInput)) {
            return false;
        }
        final TVShowInput that = (TVShowInput) obj;

        // If both providers are null this field is skipped; if exactly one is null the method
        // returns false.
        if (this.provider != null || that.provider != null) {
            if (this.provider != null && that.provider == null) {
                return false;
            }
            if (that.provider != null && this.provider == null) {
                return false;
            }
            // provider uses fieldsEqual, dateRange uses isEqualTo, and showId uses
            // String.equals. Each is called only after both sides are known to be non-null.
            if (!this.provider.fieldsEqual( that.provider )) {
                return false;
            }
        }
        // For example, showId "abc" here and "ABC" on the other object reaches String.equals and
        // gives false, because the comparison is case-sensitive.
        if (this.showId != null || that.showId != null) {
            if (this.showId != null && that.showId == null) {
                return false;
            }
            if (that.showId != null && this.showId == null) {
                return false;
            }
            if (!this.showId.equals(that.showId)) {
                return false;
            }
        }
        if (this.dateRange != null || that.dateRange != null) {
            if (this.dateRange != null && that.dateRange == null) {
                return false;
            }
            if (that.dateRange != null && this.dateRange == null) {
                return false;
            }
            if (!this.dateRange.isEqualTo( that.dateRange )) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is built from provider, showId and dateRange in that order, each through its
        // own hashCode, or 0 when null.
        return Arrays.hashCode(new Object[] {provider, showId, dateRange});
    }

    @Override
    public String toString() {
        try {
            // Returns an empty string when the mapper throws.
            return mapper.writeValueAsString( this );
        } catch (Exception ex) {
            return "";
        }
    }
};
