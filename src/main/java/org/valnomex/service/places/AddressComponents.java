/*
 * Holds one address part as a JSON-mapped value: a long name, a short name and a list of type
 * strings, all public and all nullable. Jackson auto-detection exposes the fields and getters.
 * toString renders the object through the shared mapper. equals and hashCode walk the three fields
 * in the same order, and two nulls count as a match.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class AddressComponents
{
    /**
     * Shared by every instance and used only by toString; it is obtained once, when the class
     * loads.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String longName;
    public String shortName;
    public List<String> types;

    @Override
    public Object clone() {
        // The copy shares the types list with the original, so adding to one list changes both
        // objects.
        return new AddressComponents(this);
    }

    public AddressComponents() {
    }

    private AddressComponents(AddressComponents that) {
        this.longName = that.longName;
        this.shortName = that.shortName;
        this.types = that.types;
    }

    public String getLongName() {
        return this.longName;
    }

    public String getShortName() {
        return this.shortName;
    }

    public List<String> getTypes() {
        return this.types;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof AddressComponents) {
            AddressComponents that = ((AddressComponents) obj);
            if (this == that) {
                return true;
            } else if (that == null) {
                return false;
            } else if (this.longName == null && that.longName == null) {
            } else if ((this.longName!= null && that.longName == null)||(that.longName!= null && this.longName == null)||(!this.longName.equals(that.longName))) {
                return false;
            }
            if (this.shortName == null && that.shortName == null) {
            } else if ((this.shortName!= null && that.shortName == null)||(that.shortName!= null && this.shortName == null)||(!this.shortName.equals(that.shortName))) {
                return false;
            }
            if (this.types == null && that.types == null) {
            } else if ((this.types!= null && that.types == null)||(that.types!= null && this.types == null)||(!this.types.equals(that.types))) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
            this.longName,
            this.shortName,
            this.types
        });
    }

    @Override
    public String toString() {
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
