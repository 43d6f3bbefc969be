/*
 * Models a country as an ISO code, a name and an optional population. toString serializes it to
 * JSON through a shared Jackson mapper. Equality is checked field by field, and a null field
 * matches only another null field. equals delegates to equalFields, which other types such as the
 * geocoder response call directly.
 */
package org.valnomex.service.rgeocoder;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Country is a data type that represent a country.
 */
@JsonAutoDetect
public class Country {
    /**
     * One mapper is shared by all instances, and toString is the only place it is used.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * The ISO code of the country.
     */
    public String iso;

    /**
     * The name of the country.
     */
    public String name;

    /**
     * The population of this country. A null value represents an absent population field.
     */
    public Double population;


    public Country() {}

    public String getName() {
        return name;
    }

    public String getIso() {
        return iso;
    }

    public Double getPopulation() {
        return population;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || !(o instanceof Country))
            return false;
        return equalFields((Country)o);
    }

    /**
     * Compares name, then iso, then population. A pair matches when both are null, or when both
     * are non-null and equal, so a null name against "X" fails. Population uses Double.equals, so
     * NaN equals NaN but 0.0 and -0.0 differ.
     */
    public final boolean equalFields(final Country o) {
        if (this == o)
            return true;
        if (o == null)
            return false;

        final boolean thisHasName = (name != null);
        final boolean otherHasName = (o.name != null);
        if ((thisHasName || otherHasName) && (!thisHasName || !otherHasName || !name.equals(o.name)))
            return false;
        final boolean thisHasIso = (iso != null);
        final boolean otherHasIso = (o.iso != null);
        if ((thisHasIso || otherHasIso) && (!thisHasIso || !otherHasIso || !iso.equals(o.iso)))
            return false;
        final boolean thisHasPopulation = (population != null);
        final boolean otherHasPopulation = (o.population != null);
        if ((thisHasPopulation || otherHasPopulation)
            && (!thisHasPopulation || !otherHasPopulation || !population.equals(o.population)))
            return false;

        return true;
    }


    @Override
    public String toString() {
        String ret = "";
        // Any serialization failure is swallowed, leaving the empty string as the result.
        try{ ret = mapper.writeValueAsString(this);}catch(Exception e){}
        return ret;
    }


    @Override
    public int hashCode() {
        // Hashes the same three fields that equalFields compares, so equal countries hash alike,
        // and null entries are allowed.
        return Arrays.hashCode(new Object[] {name, iso, population});
    }
}
