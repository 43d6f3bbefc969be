/*
 * Holds the details of one movie, including per-region names, ratings and release dates, as public
 * fields that Jackson maps in the order fixed by @JsonPropertyOrder. Callers read it through plain
 * getters and copy it through clone, which runs the private copy constructor field by field. They
 * compare it through equals and hashCode, which both cover the same 26 fields, so equal movies
 * always hash alike. Copies are shallow, so the cast and genres lists are shared with the
 * original. toString turns the object into JSON with a mapper shared by every instance.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Details for a movie
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "movieId",
    "name",
    "ukName",
    "ausName",
    "indName",
    "cast",
    "description",
    "mpaaRating",
    "ukRating",
    "ausRating",
    "ireRating",
    "indRating",
    "releaseDate",
    "ukReleaseDate",
    "ausReleaseDate",
    "indReleaseDate",
    "qualityRating",
    "rtFreshness",
    "rtLink",
    "imdbId",
    "poster",
    "genres",
    "trailer",
    "duration",
    "director",
    "dateModified"
})
public class Movie {
    // Static and shared by every Movie. It is used only by toString, so it never affects equality,
    // hashing or copying.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The movie identifier.
     */
    public String movieId;

    /**
     * Name of the movie
     */
    public String name;

    /**
     * Name of the movie (localized for UK)
     */
    public String ukName;

    /**
     * Name of the movie (localized for Australia)
     */
    public String ausName;

    /**
     * Name of the movie (localized for India)
     */
    public String indName;

    /**
     * The cast
     */
    public List<String> cast;

    /**
     * Movie description
     */
    public String description;

    /**
     * MPAA rating
     */
    public String mpaaRating;

    /**
     * Rating for UK
     */
    public String ukRating;

    /**
     * Rating for Australia
     */
    public String ausRating;

    /**
     * Rating for Ireland
     */
    public String ireRating;

    /**
     * Rating for India
     */
    public String indRating;

    /**
     * Release date
     */
    public Long releaseDate;

    /**
     * Release date for UK
     */
    public Long ukReleaseDate;

    /**
     * Release date for Australia
     */
    public Long ausReleaseDate;

    /**
     * Release date for India
     */
    public Long indReleaseDate;

    /**
     * Quality rating
     */
    public Double qualityRating;

    // Held as a plain string with no parsing or validation here. equals compares it with
    // String.equals, so a difference in letter case or whitespace alone makes two movies unequal.
    public String rtFreshness;

    public String rtLink;

    public String imdbId;

    /**
     * The movie poster
     */
    public String poster;

    /**
     * Genres
     */
    public List<String> genres;

    /**
     * The movie trailer
     */
    public String trailer;

    /**
     * Movie duration
     */
    public String duration;

    /**
     * Director
     */
    public String director;

    /**
     * Time when the movie was modified
     */
    public Long dateModified;

    // Builds the copy through the copy constructor instead of Object.clone, so this method never
    // throws CloneNotSupportedException. The declared return type is still Object, so callers must
    // cast the result to Movie.
    @Override
    public Object clone() {
        return new Movie(this);
    }

    // Written out because declaring the copy constructor removes Java's implicit default one.
    // Without it, new Movie() would not compile. Every field of a new instance starts as null.
    public Movie() {
    }

    // Assigns field by field, so a field added to the class must also be added here, in equals and
    // in hashCode. Otherwise copies would lose it and comparisons would ignore it.
    private Movie(Movie original) {
        this.movieId = original.movieId;
        this.name = original.name;
        this.ukName = original.ukName;
        this.ausName = original.ausName;
        this.indName = original.indName;
        // Copies the reference only. Adding an actor to the clone's cast list also adds it to the
        // original's, because both point at the same list.
        this.cast = original.cast;
        this.description = original.description;
        this.mpaaRating = original.mpaaRating;
        this.ukRating = original.ukRating;
        this.ausRating = original.ausRating;
        this.ireRating = original.ireRating;
        this.indRating = original.indRating;
        // Long, Double and String values cannot be changed, so sharing these references between
        // copy and original lets no change pass from one to the other, unlike the two list fields.
        this.releaseDate = original.releaseDate;
        this.ukReleaseDate = original.ukReleaseDate;
        this.ausReleaseDate = original.ausReleaseDate;
        this.indReleaseDate = original.indReleaseDate;
        this.qualityRating = original.qualityRating;
        this.rtFreshness = original.rtFreshness;
        this.rtLink = original.rtLink;
        this.imdbId = original.imdbId;
        this.poster = original.poster;
        // Shares the same genres list, just as cast does above. A deep copy would need a new list
        // built here.
        this.genres = original.genres;
        this.trailer = original.trailer;
        this.duration = original.duration;
        this.director = original.director;
        this.dateModified = original.dateModified;
    }

    public String getMovieId() {
        return this.movieId;
    }

    public String getName() {
        return this.name;
    }

    public String getUkName() {
        return this.ukName;
    }

    public String getAusName() {
        return this.ausName;
    }

    public String getIndName() {
        return this.indName;
    }

    // Returns the live list, not a copy. A caller that modifies it changes this movie and every
    // clone made from it.
    public List<String> getCast() {
        return this.cast;
    }

    public String getDescription() {
        return this.description;
    }

    public String getMpaaRating() {
        return this.mpaaRating;
    }

    public String getUkRating() {
        return this.ukRating;
    }

    public String getAusRating() {
        return this.ausRating;
    }

    public String getIreRating() {
        return this.ireRating;
    }

    public String getIndRating() {
        return this.indRating;
    }

    public Long getReleaseDate() {
        return this.releaseDate;
    }

    public Long getUkReleaseDate() {
        return this.ukReleaseDate;
    }

    public Long getAusReleaseDate() {
        return this.ausReleaseDate;
    }

    public Long getIndReleaseDate() {
        return this.indReleaseDate;
    }

    public Double getQualityRating() {
        return this.qualityRating;
    }

    public String getRtFreshness() {
        return this.rtFreshness;
    }

    public String getRtLink() {
        return this.rtLink;
    }

    public String getImdbId() {
        return this.imdbId;
    }

    public String getPoster() {
        return this.poster;
    }

    // Returns the live genres list, so changes made by the caller are visible through this movie
    // and its clones.
    public List<String> getGenres() {
        return this.genres;
    }

    public String getTrailer() {
        return this.trailer;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getDirector() {
        return this.director;
    }

    public Long getDateModified() {
        return this.dateModified;
    }

    /**
     * Defines an equality relation on Movie. Two objects are equal iff they
     * are both instances of Movie, and their public fields are equal. Two fields
     * are considered equal if both are null or if both are not null and their
     * values are equal.
     * @param o the object to compare VALUES with
     * @return <code>true</code> if the two objects have equal values
     */
    @Override
    public boolean equals(final Object o) {
        // Starts true and is never set false in the Movie branch. There, each mismatch returns
        // false at once, and reaching the end means all 26 fields matched.
        boolean ret = true;
        // Identity shortcut: a movie always equals itself without any field being compared.
        if (this == o) {
            ret = true;
        } else if (o == null) {
            ret = false;
        } else if (o instanceof Movie) {
            Movie that = (Movie)o;
            if (this == that) {
                ret = true;
            } else if (that == null) {
                ret = false;
            } else if (this.movieId == null && that.movieId == null) {
                // do nothing, that's a match
            } else if (this.movieId != null && that.movieId == null) {
                return false;
            } else if (that.movieId != null && this.movieId == null) {
                return false;
            } else if (!this.movieId.equals(that.movieId)) {
                return false;
            }
            if (this.name == null && that.name == null) {
                // do nothing, that's a match
            } else if (this.name != null && that.name == null) {
                return false;
            } else if (that.name != null && this.name == null) {
                return false;
            } else if (!this.name.equals(that.name)) {
                return false;
            }
            // Regional names are compared independently of name. Two movies with the same name,
            // where only one has a ukName, are unequal.
            if (this.ukName == null && that.ukName == null) {
                // do nothing, that's a match
            } else if (this.ukName != null && that.ukName == null) {
                return false;
            } else if (that.ukName != null && this.ukName == null) {
                return false;
            } else if (!this.ukName.equals(that.ukName)) {
                return false;
            }
            if (this.ausName == null && that.ausName == null) {
                // do nothing, that's a match
            } else if (this.ausName != null && that.ausName == null) {
                return false;
            } else if (that.ausName != null && this.ausName == null) {
                return false;
            } else if (!this.ausName.equals(that.ausName)) {
                return false;
            }
            if (this.indName == null && that.indName == null) {
                // do nothing, that's a match
            } else if (this.indName != null && that.indName == null) {
                return false;
            } else if (that.indName != null && this.indName == null) {
                return false;
            } else if (!this.indName.equals(that.indName)) {
                return false;
            }
            // List.equals compares element by element in order. A cast of ["A","B"] is unequal to
            // ["B","A"], even with the same members.
            if (this.cast == null && that.cast == null) {
                // do nothing, that's a match
            } else if (this.cast != null && that.cast == null) {
                return false;
            } else if (that.cast != null && this.cast == null) {
                return false;
            } else if (!this.cast.equals(that.cast)) {
                return false;
            }
            if (this.description == null && that.description == null) {
                // do nothing, that's a match
            } else if (this.description != null && that.description == null) {
                return false;
            } else if (that.description != null && this.description == null) {
                return false;
            } else if (!this.description.equals(that.description)) {
                return false;
            }
            // Ratings are free strings compared exactly, so "PG-13" and "PG13" count as different.
            if (this.mpaaRating == null && that.mpaaRating == null) {
                // do nothing, that's a match
            } else if (this.mpaaRating != null && that.mpaaRating == null) {
                return false;
            } else if (that.mpaaRating != null && this.mpaaRating == null) {
                return false;
            } else if (!this.mpaaRating.equals(that.mpaaRating)) {
                return false;
            }
            if (this.ukRating == null && that.ukRating == null) {
                // do nothing, that's a match
            } else if (this.ukRating != null && that.ukRating == null) {
                return false;
            } else if (that.ukRating != null && this.ukRating == null) {
                return false;
            } else if (!this.ukRating.equals(that.ukRating)) {
                return false;
            }
            if (this.ausRating == null && that.ausRating == null) {
                // do nothing, that's a match
            } else if (this.ausRating != null && that.ausRating == null) {
                return false;
            } else if (that.ausRating != null && this.ausRating == null) {
                return false;
            } else if (!this.ausRating.equals(that.ausRating)) {
                return false;
            }
            if (this.ireRating == null && that.ireRating == null) {
                // do nothing, that's a match
            } else if (this.ireRating != null && that.ireRating == null) {
                return false;
            } else if (that.ireRating != null && this.ireRating == null) {
                return false;
            } else if (!this.ireRating.equals(that.ireRating)) {
                return false;
            }
            if (this.indRating == null && that.indRating == null) {
                // do nothing, that's a match
            } else if (this.indRating != null && that.indRating == null) {
                return false;
            } else if (that.indRating != null && this.indRating == null) {
                return false;
            } else if (!this.indRating.equals(that.indRating)) {
                return false;
            }
            // Long.equals compares values, not object identity. Two separately boxed release dates
            // of 1000000L match here, even where == on them could be false.
            if (this.releaseDate == null && that.releaseDate == null) {
                // do nothing, that's a match
            } else if (this.releaseDate != null && that.releaseDate == null) {
                return false;
            } else if (that.releaseDate != null && this.releaseDate == null) {
                return false;
            } else if (!this.releaseDate.equals(that.releaseDate)) {
                return false;
            }
            if (this.ukReleaseDate == null && that.ukReleaseDate == null) {
                // do nothing, that's a match
            } else if (this.ukReleaseDate != null && that.ukReleaseDate == null) {
                return false;
            } else if (that.ukReleaseDate != null && this.ukReleaseDate == null) {
                return false;
            } else if (!this.ukReleaseDate.equals(that.ukReleaseDate)) {
                return false;
            }
            if (this.ausReleaseDate == null && that.ausReleaseDate == null) {
                // do nothing, that's a match
            } else if (this.ausReleaseDate != null && that.ausReleaseDate == null) {
                return false;
            } else if (that.ausReleaseDate != null && this.ausReleaseDate == null) {
                return false;
            } else if (!this.ausReleaseDate.equals(that.ausReleaseDate)) {
                return false;
            }
            if (this.indReleaseDate == null && that.indReleaseDate == null) {
                // do nothing, that's a match
            } else if (this.indReleaseDate != null && that.indReleaseDate == null) {
                return false;
            } else if (that.indReleaseDate != null && this.indReleaseDate == null) {
                return false;
            } else if (!this.indReleaseDate.equals(that.indReleaseDate)) {
                return false;
            }
            // Double.equals compares bit patterns. Two NaN ratings are equal here, while 0.0 and
            // -0.0 are not, although 0.0 == -0.0 holds for primitives.
            if (this.qualityRating == null && that.qualityRating == null) {
                // do nothing, that's a match
            } else if (this.qualityRating != null && that.qualityRating == null) {
                return false;
            } else if (that.qualityRating != null && this.qualityRating == null) {
                return false;
            } else if (!this.qualityRating.equals(that.qualityRating)) {
                return false;
            }
            if (this.rtFreshness == null && that.rtFreshness == null) {
                // do nothing, that's a match
            } else if (this.rtFreshness != null && that.rtFreshness == null) {
                return false;
            } else if (that.rtFreshness != null && this.rtFreshness == null) {
                return false;
            } else if (!this.rtFreshness.equals(that.rtFreshness)) {
                return false;
            }
            if (this.rtLink == null && that.rtLink == null) {
                // do nothing, that's a match
            } else if (this.rtLink != null && that.rtLink == null) {
                return false;
            } else if (that.rtLink != null && this.rtLink == null) {
                return false;
            } else if (!this.rtLink.equals(that.rtLink)) {
                return false;
            }
            if (this.imdbId == null && that.imdbId == null) {
                // do nothing, that's a match
            } else if (this.imdbId != null && that.imdbId == null) {
                return false;
            } else if (that.imdbId != null && this.imdbId == null) {
                return false;
            } else if (!this.imdbId.equals(that.imdbId)) {
                return false;
            }
            // Compared as an exact string, so two references to the same poster that are written
            // differently count as a mismatch.
            if (this.poster == null && that.poster == null) {
                // do nothing, that's a match
            } else if (this.poster != null && that.poster == null) {
                return false;
            } else if (that.poster != null && this.poster == null) {
                return false;
            } else if (!this.poster.equals(that.poster)) {
                return false;
            }
            // Same order-sensitive list comparison as cast. ["Drama","Comedy"] does not equal
            // ["Comedy","Drama"].
            if (this.genres == null && that.genres == null) {
                // do nothing, that's a match
            } else if (this.genres != null && that.genres == null) {
                return false;
            } else if (that.genres != null && this.genres == null) {
                return false;
            } else if (!this.genres.equals(that.genres)) {
                return false;
            }
            if (this.trailer == null && that.trailer == null) {
                // do nothing, that's a match
            } else if (this.trailer != null && that.trailer == null) {
                return false;
            } else if (that.trailer != null && this.trailer == null) {
                return false;
            } else if (!this.trailer.equals(that.trailer)) {
                return false;
            }
            // duration is a string, so "120" and "120 min" are unequal even though they may
            // describe the same length.
            if (this.duration == null && that.duration == null) {
                // do nothing, that's a match
            } else if (this.duration != null && that.duration == null) {
                return false;
            } else if (that.duration != null && this.duration == null) {
                return false;
            } else if (!this.duration.equals(that.duration)) {
                return false;
            }
            if (this.director == null && that.director == null) {
                // do nothing, that's a match
            } else if (this.director != null && that.director == null) {
                return false;
            } else if (that.director != null && this.director == null) {
                return false;
            } else if (!this.director.equals(that.director)) {
                return false;
            }
            // Last of the 26 checks. If it matches, control falls through to return ret, which is
            // still true.
            if (this.dateModified == null && that.dateModified == null) {
                // do nothing, that's a match
            } else if (this.dateModified != null && that.dateModified == null) {
                return false;
            } else if (that.dateModified != null && this.dateModified == null) {
                return false;
            } else if (!this.dateModified.equals(that.dateModified)) {
                return false;
            }
        } else {
            // Any non-Movie argument, such as a String with the same movieId, is unequal.
            ret = false;
        }
        return ret;
    }

    // Hashes exactly the fields equals compares, each with its own hashCode, which keeps equal
    // movies on equal hashes. Arrays.hashCode starts at 1 and folds each element as 31*result plus
    // its hash, with null adding 0. Double.hashCode agrees with Double.equals on NaN and -0.0, and
    // List.hashCode is order-sensitive like List.equals.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
            this.movieId, this.name, this.ukName, this.ausName, this.indName, this.cast, this.description, this.mpaaRating, this.ukRating, this.ausRating, this.ireRating, this.indRating, this.releaseDate, this.ukReleaseDate, this.ausReleaseDate, this.indReleaseDate, this.qualityRating, this.rtFreshness, this.rtLink, this.imdbId, this.poster, this.genres, this.trailer, this.duration, this.director, this.dateModified});
    }

    // Produces JSON in the @JsonPropertyOrder sequence through the shared mapper. It is not used
    // by equals or hashCode.
    @Override
    public String toString() {
        // Stays the empty string when serialization throws, because the catch below discards the
        // exception.
        String str = "";
        try {
            str = mapper.writeValueAsString(this);
        } catch (Exception e) { }

        return str;
    }
}
