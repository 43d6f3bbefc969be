/*
 * Describes a calendar by id and name, three Boolean flags (readonly, hidden, selected) and two
 * color strings, exposed to Jackson through public fields and getters. It can be built empty, from
 * five values with both colors null, or as a copy of another instance. equals compares the seven
 * fields in declaration order with null matching only null, hashCode uses the same seven, and
 * toString gives the JSON form or an empty string when writing fails.
 */
package org.valnomex.service.timeline;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class CalendarInfo {

    /**
     * A plain default mapper owned by this class and not shared with CalendarContact.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    public String id;
    public String name;
    public Boolean readonly;
    public Boolean hidden;
    public Boolean selected;
    public String foregroundColor;
    public String backgroundColor;

    public CalendarInfo() {
    }

    /**
     * Both colors start null here and are set through their public fields when needed.
     */
    public CalendarInfo(String id, String name, Boolean readonly, Boolean hidden, Boolean selected) {
        this.id = id;
        this.name = name;
        this.readonly = readonly;
        this.hidden = hidden;
        this.selected = selected;
        this.foregroundColor = null;
        this.backgroundColor = null;
    }

    /**
     * Each field is assigned unconditionally and then again with the same value only when
     * non-null, so the net result is a plain field copy in which nulls carry over too. All fields
     * are Strings or Booleans, so the copy shares no mutable state with the source.
     */
    public CalendarInfo(CalendarInfo other) {
        this.id = other.id;
        if (other.id != null) {
            this.id = other.id;
        }
        this.name = other.name;
        if (other.name != null) {
            this.name = other.name;
        }
        this.readonly = other.readonly;
        if (other.readonly != null) {
            this.readonly = other.readonly;
        }
        this.hidden = other.hidden;
        if (other.hidden != null) {
            this.hidden = other.hidden;
        }
        this.selected = other.selected;
        if (other.selected != null) {
            this.selected = other.selected;
        }
        this.foregroundColor = other.foregroundColor;
        if (other.foregroundColor != null) {
            this.foregroundColor = other.foregroundColor;
        }
        this.backgroundColor = other.backgroundColor;
        if (other.backgroundColor != null) {
            this.backgroundColor = other.backgroundColor;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getReadonly() {
        return readonly;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        // instanceof also rejects null, and an instance of a subclass can still pass.
        if (other != null && other instanceof CalendarInfo) {
            CalendarInfo that = (CalendarInfo) other;
            if (that != null) {
                // Each flag is true when its field is set, not when it is null.
                boolean isThisIdNull = this.id != null;
                boolean isThatIdNull = that.id != null;
                // Reads as (both null) or (both set and equal), because && binds tighter than ||;
                // a mismatch here skips every later field.
                if (isThisIdNull == false && isThatIdNull == false || isThisIdNull &&
                        isThatIdNull && this.id.equals(that.id)) {
                    boolean isThisNameNull = this.name != null;
                    boolean isThatNameNull = that.name != null;
                    if (isThisNameNull == false && isThatNameNull == false || isThisNameNull &&
                            isThatNameNull && this.name.equals(that.name)) {
                        boolean isThisReadonlyNull = this.readonly != null;
                        boolean isThatReadonlyNull = that.readonly != null;
                        // Boolean fields follow the same rule, so readonly null against readonly
                        // FALSE is unequal.
                        if (isThisReadonlyNull == false && isThatReadonlyNull == false || isThisReadonlyNull &&
                                isThatReadonlyNull && this.readonly.equals(that.readonly)) {
                            boolean isThisHiddenNull = this.hidden != null;
                            boolean isThatHiddenNull = that.hidden != null;
                            if (isThisHiddenNull == false && isThatHiddenNull == false || isThisHiddenNull &&
                                    isThatHiddenNull && this.hidden.equals(that.hidden)) {
                                boolean isThisSelectedNull = this.selected != null;
                                boolean isThatSelectedNull = that.selected != null;
                                if (isThisSelectedNull == false && isThatSelectedNull == false || isThisSelectedNull &&
                                        isThatSelectedNull && this.selected.equals(that.selected)) {
                                    boolean isThisForegroundColorNull = this.foregroundColor != null;
                                    boolean isThatForegroundColorNull = that.foregroundColor != null;
                                    if (isThisForegroundColorNull == false && isThatForegroundColorNull == false || isThisForegroundColorNull &&
                                            isThatForegroundColorNull && this.foregroundColor.equals(that.foregroundColor)) {
                                        boolean isThisBackgroundColorNull = this.backgroundColor != null;
                                        boolean isThatBackgroundColorNull = that.backgroundColor != null;
                                        if (isThisBackgroundColorNull == false && isThatBackgroundColorNull == false || isThisBackgroundColorNull &&
                                                isThatBackgroundColorNull && this.backgroundColor.equals(that.backgroundColor)) {
                                            // Set only after all seven comparisons pass.
                                            result = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Any exception from the mapper is discarded, and the empty string stays as the
            // result.
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, in the same order, so equal objects always get
        // equal hashes; null fields contribute 0.
        return Arrays.hashCode(new Object[]{
                id, name, readonly, hidden, selected, foregroundColor, backgroundColor
        });
    }

}
