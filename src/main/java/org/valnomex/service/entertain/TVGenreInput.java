/*
 * Carries a request for shows by genre: a provider, genre names, a date range, a timezone string
 * and a list of EntityMappedPair entries. clone, equals, hashCode and toString follow the same
 * pattern as the other request types. The copy is shallow, null matches only null, the hash is
 * built from the five fields in order, and toString returns JSON or an empty string on failure.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.conceptmap.EntityMappedPair;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder(value = {
    "provider",
    "genres",
    "dateRange",
    "timezone",
    "genreConcepts"
})
public class TVGenreInput {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public TVProvider provider;

    public List<String> genres;

    public DateRange dateRange;

    // Kept as a plain string and compared with String.equals, so two spellings of the same zone
    // count as different.
    public String timezone;

    // Compared with List.equals, so both the order and each EntityMappedPair's own equality decide
    // the match.
    public List<EntityMappedPair> genreConcepts;

    @Override
    public Object clone() {
        return new TVGenreInput(this);
    }

    public TVGenreInput() {
    }

    private TVGenreInput(final TVGenreInput o) {
        this.provider = o.provider;
        // Both lists and the date range are shared with the source object, not duplicated.
        this.genres = o.genres;
        this.dateRange = o.dateRange;
        this.timezone = o.timezone;
        this.genreConcepts = o.genreConcepts;
    }

    public TVProvider getProvider() {
        return provider;
    }

    public List<String> getGenres() {
        return genres;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public String getTimezone() {
        return timezone;
    }

    public List<EntityMappedPair> getGenreConcepts() {
        return genreConcepts;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof TVGenreInput)) {
            return false;
        }
        final TVGenreInput t = (TVGenreInput)other;
        if (this == t) {
            return true;
        }
        if (t == null) {
            return false;
        }
        if (!((provider == null && t.provider == null) || (provider != null && t.provider != null && provider.fieldsEqual(t.provider)))) {
            return false;
        }
        // ["drama", "comedy"] and ["comedy", "drama"] are unequal, because List.equals is
        // order-sensitive.
        if (!((genres == null && t.genres == null) || (genres != null && t.genres != null && genres.equals(t.genres)))) {
            return false;
        }
        if (!((dateRange == null && t.dateRange == null) || (dateRange != null && t.dateRange != null && dateRange.isEqualTo(t.dateRange)))) {
            return false;
        }
        if (!((timezone == null && t.timezone == null) || (timezone != null && t.timezone != null && timezone.equals(t.timezone)))) {
            return false;
        }
        if (!((genreConcepts == null && t.genreConcepts == null) || (genreConcepts != null && t.genreConcepts != null && genreConcepts.equals(t.genreConcepts)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        final Object[] fieldHashes = new Object[] {
            provider, genres, dateRange, timezone, genreConcepts
        };
        // All five fields null gives 31^5 = 28629151.
        hash = Arrays.hashCode(fieldHashes);
        return hash;
    }

    @Override
    public String toString() {
        String s = "";
        try {
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return s;
    }

}
