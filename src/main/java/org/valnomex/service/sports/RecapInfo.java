/*
 * Holds up to three sport-specific recaps (hockey, baseball and basketball), any of which may be
 * null, and serializes them as JSON in that order. Equality checks nulls field by field and then
 * defers to each recap type's own field-comparison method rather than its equals. clone produces a
 * shallow copy that shares the recap objects.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Define RecapInfo data structure
 */
@JsonAutoDetect
@JsonPropertyOrder({"hockeyRecap", "baseballRecap", "basketballRecap"})
public class RecapInfo {
    // Shared by all instances; used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Each recap field is independent; any combination of them may be set or null.
    public HockeyRecap hockeyRecap;
    public BaseballRecap baseballRecap;
    public BasketballRecap basketballRecap;

    @Override
    public Object clone() {
        return new RecapInfo(this);
    }

    public RecapInfo() {
    }

    private RecapInfo(RecapInfo value) {
        // Copies references, so the clone and the source share the same recap objects.
        hockeyRecap = value.hockeyRecap;
        baseballRecap = value.baseballRecap;
        basketballRecap = value.basketballRecap;
    }

    public HockeyRecap getHockeyRecap() { return hockeyRecap; }

    public BaseballRecap getBaseballRecap() { return baseballRecap; }

    public BasketballRecap getBasketballRecap() { return basketballRecap; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof RecapInfo)) {
             return false;
        }

        return fieldsEqual((RecapInfo) obj);
    }

    // Public and final so callers can compare two recaps directly without the type check in
    // equals.
    public final boolean fieldsEqual(RecapInfo obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
             return false;
        }

        if (this.hockeyRecap != null || obj.hockeyRecap != null) {
            if (this.hockeyRecap != null && obj.hockeyRecap == null) {
                return false;
            }

            if (obj.hockeyRecap != null && this.hockeyRecap == null) {
                return false;
            }

            // The null checks above guarantee both recaps are non-null before
            // HockeyRecap.fieldsEqual is called.
            if (!this.hockeyRecap.fieldsEqual(obj.hockeyRecap)) {
                return false;
            }
        }

        if (this.baseballRecap != null || obj.baseballRecap != null) {
            if (this.baseballRecap != null && obj.baseballRecap == null) {
                return false;
            }

            if (obj.baseballRecap != null && this.baseballRecap == null) {
                return false;
            }

            // BaseballRecap's comparison method is named equalsFields; it too runs only after both
            // sides are known non-null.
            if (!this.baseballRecap.equalsFields(obj.baseballRecap)) {
                return false;
            }
        }

        if (this.basketballRecap != null || obj.basketballRecap != null) {
            if (this.basketballRecap != null && obj.basketballRecap == null) {
                return false;
            }
            
            if (obj.basketballRecap != null && this.basketballRecap == null) {
                return false;
            }

            // Basketball recaps are compared through BasketballRecap.fieldsEqual, again only when
            // both are non-null.
            if (!this.basketballRecap.fieldsEqual(obj.basketballRecap)) {
                return false;
            }
        }

        // Reached only when all three recaps are null on both sides or match.
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hash codes of the three recap objects; a null recap adds 0.
        return Arrays.hashCode(new Object[] {
            this.hockeyRecap, this.baseballRecap, this.basketballRecap
        });
    }

    /**
     * @return String representation of this object
     */
    @Override
    public String toString() {
        try {
            // Returns an empty string instead of throwing if serialization fails.
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
