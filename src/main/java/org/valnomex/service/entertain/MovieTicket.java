package org.valnomex.service.entertain;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * JSON data holder for one movie; the property order fixes the key order in the output. Every
 * field is an optional string or list.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "name",
    "genres",
    "mpaaRating",
    "qualityRating",
    "theatreList",
    "duration",
    "cast",
    "description",
    "poster",
    "director",
    "movieId",
    "trailer",
    "releaseDate",
    "rtFreshness",
    "rtLink"
})
public class MovieTicket {

    /**
     * Movie title\n
     * 
     * 
     */
    public String name;
    /**
     * Array of movie genre names that the movie belongs to (e.g.
     * ["Comedy", "Drama"])\n
     * 
     * 
     */
    public List<String> genres;
    /**
     * MPAA rating (e.g. "PG-13")\n
     * 
     * 
     */
    public String mpaaRating;
    /**
     * Quality rating (e.g. "4.2").\n
     * 
     * 
     */
    public String qualityRating;
    /**
     * Array of Theatre Objects\n
     * 
     * 
     */
    public List<Theatre> theatreList;
    /**
     * Duration (e.g. "120")\n
     * 
     * 
     */
    public String duration;
    /**
     * Array of movie cast names.\n
     * 
     * 
     */
    public List<String> cast;
    /**
     * Descriptive text about the movie. \n
     * 
     * 
     */
    public String description;
    /**
     * Url of the poster image associated with the film.\n
     * 
     * 
     */
    public String poster;
    /**
     * Name of the director of the film.\n
     * 
     * 
     */
    public String director;
    /**
     * Movie identifier.\n
     * 
     * 
     */
    public String movieId;
    /**
     * Trailer url\n
     * 
     * 
     */
    public String trailer;
    /**
     * Release date\n
     * 
     * 
     */
    public String releaseDate;
    /**
     * RottenTomatoes rating (e.g. "78")\n
     * 
     * 
     */
    public String rtFreshness;
    /**
     * RottenTomatoes link\n
     * 
     * 
     */
    public String rtLink;

    @Override
    public Object clone() {
        // A shallow copy: the genres, theatreList and cast lists are shared with the original.
        return new MovieTicket(this);
    }

    /**
     * Default constructor
     */
    public MovieTicket() {}

    /**
     * Copy-constructor
     */
    private MovieTicket(MovieTicket instance) {
        this.name = instance.name;
        // The same list instance is shared, so changing genres on one object changes it on the
        // other.
        this.genres = instance.genres;
        this.mpaaRating = instance.mpaaRating;
        this.qualityRating = instance.qualityRating;
        // Theatre objects are shared as well, not cloned.
        this.theatreList = instance.theatreList;
        this.duration = instance.duration;
        this.cast = instance.cast;
        this.description = instance.description;
        this.poster = instance.poster;
        this.director = instance.director;
        this.movieId = instance.movieId;
        this.trailer = instance.trailer;
        this.releaseDate = instance.releaseDate;
        this.rtFreshness = instance.rtFreshness;
        this.rtLink = instance.rtLink;
    }

    /**
     * Movie title\n
     * 
     * 
     * @return
     *         the value of field 'name'
     */
    public String getName() {
        return name;
    }

    /**
     * Array of movie genre names that the movie belongs to (e.g.
     * ["Comedy", "Drama"])\n
     * 
     * 
     * @return
     *         the value of field 'genres'
     */
    public List<String> getGenres() {
        return genres;
    }

    /**
     * MPAA rating (e.g. "PG-13")\n
     * 
     * 
     * @return
     *         the value of field 'mpaaRating'
     */
    public String getMpaaRating() {
        return mpaaRating;
    }

    /**
     * Quality rating (e.g. "4.2").\n
     * 
     * 
     * @return
     *         the value of field 'qualityRating'
     */
    public String getQualityRating() {
        return qualityRating;
    }

    /**
     * Array of Theatre Objects\n
     * 
     * 
     * @return
     *         the value of field 'theatreList'
     */
    public List<Theatre> getTheatreList() {
        return theatreList;
    }

    /**
     * Duration (e.g. "120")\n
     * 
     * 
     * @return
     *         the value of field 'duration'
     */
    public String getDuration() {
        return duration;
    }

    /**
     * Array of movie cast names.\n
     * 
     * 
     * @return
     *         the value of field 'cast'
     */
    public List<String> getCast() {
        return cast;
    }

    /**
     * Descriptive text about the movie. \n
     * 
     * 
     * @return
     *         the value of field 'description'
     */
    public String getDescription() {
        return description;
    }

    /**
     * Url of the poster image associated with the film.\n
     * 
     * 
     * @return
     *         the value of field 'poster'
     */
    public String getPoster() {
        return poster;
    }

    /**
     * Name of the director of the film.\n
     * 
     * 
     * @return
     *         the value of field 'director'
     */
    public String getDirector() {
        return director;
    }

    /**
     * Movie identifier.\n
     * 
     * 
     * @return
     *         the value of field 'movieId'
     */
    public String getMovieId() {
        return movieId;
    }

    /**
     * Trailer url\n
     * 
     * 
     * @return
     *         the value of field 'trailer'
     */
    public String getTrailer() {
        return trailer;
    }

    /**
     * Release date\n
     * 
     * 
     * @return
     *         the value of field 'releaseDate'
     */
    public String getReleaseDate() {
        return releaseDate;
    }

    /**
     * RottenTomatoes rating (e.g. "78")\n
     * 
     * 
     * @return
     *         the value of field 'rtFreshness'
     */
    public String getRtFreshness() {
        return rtFreshness;
    }

    /**
     * RottenTomatoes link\n
     * 
     * 
     * @return
     *         the value of field 'rtLink'
     */
    public String getRtLink() {
        return rtLink;
    }

    // Equality is delegated to hasSameFields after the identity and type checks.
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        } else if (obj != null && obj instanceof MovieTicket) {
            final MovieTicket that = ((MovieTicket) obj);
            // The cast is safe here because of the instanceof test, which also excludes null.
            equal = this.hasSameFields(that);
        } else {
            equal = false;
        }
        return equal;
    }

    /**
     * Field by field comparison
     * 
     * @return True if this instance has the same field values as <code>that</code> instance else <code>false</code>
     */
    public final boolean hasSameFields(MovieTicket that) {
        // Compares all fifteen fields in declaration order and returns on the first difference.
        // Null equals only null, and nonnull values use equals.
        boolean equal = true;
        if (this == that) {
            return equal;
        }
        if (that == null) {
            equal = false;
            return equal;
        }
        if (this.name == null && that.name == null) {
        } else {
            if(this.name == null && that.name != null){
                return false;
            }
            if(that.name == null && this.name != null){
                return false;
            }
            if (this.name.equals(that.name) == false) {
                return false;
            }
        }
        // List equality is ordered, so ["Comedy", "Drama"] differs from ["Drama", "Comedy"].
        if (this.genres == null && that.genres == null) {
        } else {
            if(this.genres == null && that.genres != null){
                return false;
            }
            if(that.genres == null && this.genres != null){
                return false;
            }
            if (this.genres.equals(that.genres) == false) {
                return false;
            }
        }
        if (this.mpaaRating == null && that.mpaaRating == null) {
        } else {
            if(this.mpaaRating == null && that.mpaaRating != null){
                return false;
            }
            if(that.mpaaRating == null && this.mpaaRating != null){
                return false;
            }
            if (this.mpaaRating.equals(that.mpaaRating) == false) {
                return false;
            }
        }
        // Ratings are strings, so "4.2" and "4.20" are unequal.
        if (this.qualityRating == null && that.qualityRating == null) {
        } else {
            if(this.qualityRating == null && that.qualityRating != null){
                return false;
            }
            if(that.qualityRating == null && this.qualityRating != null){
                return false;
            }
            if (this.qualityRating.equals(that.qualityRating) == false) {
                return false;
            }
        }
        // Theatre lists compare through Theatre.equals, element by element.
        if (this.theatreList == null && that.theatreList == null) {
        } else {
            if(this.theatreList == null && that.theatreList != null){
                return false;
            }
            if(that.theatreList == null && this.theatreList != null){
                return false;
            }
            if (this.theatreList.equals(that.theatreList) == false) {
                return false;
            }
        }
        // Durations compare as text, so "120" and "0120" are unequal.
        if (this.duration == null && that.duration == null) {
        } else {
            if(this.duration == null && that.duration != null){
                return false;
            }
            if(that.duration == null && this.duration != null){
                return false;
            }
            if (this.duration.equals(that.duration) == false) {
                return false;
            }
        }
        if (this.cast == null && that.cast == null) {
        } else {
            if(this.cast == null && that.cast != null){
                return false;
            }
            if(that.cast == null && this.cast != null){
                return false;
            }
            if (this.cast.equals(that.cast) == false) {
                return false;
            }
        }
        if (this.description == null && that.description == null) {
        } else {
            if(this.description == null && that.description != null){
                return false;
            }
            if(that.description == null && this.description != null){
                return false;
            }
            if (this.description.equals(that.description) == false) {
                return false;
            }
        }
        if (this.poster == null && that.poster == null) {
        } else {
            if(this.poster == null && that.poster != null){
                return false;
            }
            if(that.poster == null && this.poster != null){
                return false;
            }
            if (this.poster.equals(that.poster) == false) {
                return false;
            }
        }
        if (this.director == null && that.director == null) {
        } else {
            if(this.director == null && that.director != null){
                return false;
            }
            if(that.director == null && this.director != null){
                return false;
            }
            if (this.director.equals(that.director) == false) {
                return false;
            }
        }
        if (this.movieId == null && that.movieId == null) {
        } else {
            if(this.movieId == null && that.movieId != null){
                return false;
            }
            if(that.movieId == null && this.movieId != null){
                return false;
            }
            if (this.movieId.equals(that.movieId) == false) {
                return false;
            }
        }
        if (this.trailer == null && that.trailer == null) {
        } else {
            if(this.trailer == null && that.trailer != null){
                return false;
            }
            if(that.trailer == null && this.trailer != null){
                return false;
            }
            if (this.trailer.equals(that.trailer) == false) {
                return false;
            }
        }
        if (this.releaseDate == null && that.releaseDate == null) {
        } else {
            if(this.releaseDate == null && that.releaseDate != null){
                return false;
            }
            if(that.releaseDate == null && this.releaseDate != null){
                return false;
            }
            if (this.releaseDate.equals(that.releaseDate) == false) {
                return false;
            }
        }
        if (this.rtFreshness == null && that.rtFreshness == null) {
        } else {
            if(this.rtFreshness == null && that.rtFreshness != null){
                return false;
            }
            if(that.rtFreshness == null && this.rtFreshness != null){
                return false;
            }
            if (this.rtFreshness.equals(that.rtFreshness) == false) {
                return false;
            }
        }
        // The last field uses nested branches but applies the same null and equals rule as the
        // fields above.
        if (this.rtLink == null && that.rtLink == null) {
        } else {
            if (this.rtLink == null) {
                equal = false;
                return equal;
            } else {
                if (that.rtLink == null) {
                    equal = false;
                    return equal;
                } else {
                    if (this.rtLink.equals(that.rtLink) == false) {
                        equal = false;
                        return equal;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Covers exactly the fields compared in hasSameFields, which keeps hashCode consistent
        // with equals; the lists contribute element-based hashes.
        return Arrays.hashCode(new Object[] {
            this.name,
            this.genres,
            this.mpaaRating,
            this.qualityRating,
            this.theatreList,
            this.duration,
            this.cast,
            this.description,
            this.poster,
            this.director,
            this.movieId,
            this.trailer,
            this.releaseDate,
            this.rtFreshness,
            this.rtLink
        });
    }
    
    // One mapper shared by all instances, used only for toString output.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Returns a JSON string representation of this object
     * or an empty string in case of an exception.
     * 
     */
    @Override
    public String toString() {
        // Any serialization failure, including one in a nested Theatre, yields an empty string.
        String jsonStr = "";
        try {
            jsonStr = mapper.writeValueAsString(this);
        }
        // A formatting error is not propagated, hence the catch-all exception.
        catch (Exception ex) {
            // we return the default empty string representation
        }
        return jsonStr;
    }
}
