/*
 * Carries a listing record of nineteen nullable values (eighteen strings and an Integer duration)
 * in public fields that callers assign directly and read back through plain getters. equals and
 * hashCode both cover the same nineteen fields, so instances work as hash keys as long as no field
 * changes while stored. clone goes through a private copy constructor. toString renders the object
 * as JSON with a mapper shared by all instances. Nothing validates or normalizes the values: what
 * a caller assigns is exactly what gets compared, hashed and emitted.
 */
package org.valnomex.service.entertain;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The property order fixes the sequence of keys in serialized JSON instead of leaving it to
 * introspection. It names each of the nineteen properties, so a new field needs an entry here to
 * get a predictable position.
 */
@JsonAutoDetect
@JsonPropertyOrder({"sourceId","startDateTime","duration","programId","seriesId","tvRating","showType","showTitle","episodeTitle","episodeNumber","programURL","editorialRating","amgRating","programDescription","seriesSynopsis","channelShortName","channelFullName","episodeSeasonNumber","episodeSeasonSequence"})
public class ChannelListingResult {
    // Builds the copy with the private copy constructor rather than Object.clone, so it throws
    // nothing. Every field holds an immutable String or Integer, so the copy and the original can
    // be changed independently afterwards.
    @Override
    public Object clone() {
        return new ChannelListingResult(this);
    }

    // One mapper is shared by every instance and used only by toString. Its settings come from the
    // LENIENT entry of JsonMappers, not from this class.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Leaves every field null; callers fill the public fields afterwards.
    public ChannelListingResult() {}

    // Copies all nineteen references one by one. A field added to the class needs a line here too;
    // otherwise clones come out with it null and then compare unequal to their source.
    private ChannelListingResult(final ChannelListingResult other) {
        this.sourceId = other.sourceId;
        this.startDateTime = other.startDateTime;
        this.duration = other.duration;
        this.programId = other.programId;
        this.seriesId = other.seriesId;
        this.tvRating = other.tvRating;
        this.showType = other.showType;
        this.showTitle = other.showTitle;
        this.episodeTitle = other.episodeTitle;
        this.episodeNumber = other.episodeNumber;
        this.programURL = other.programURL;
        this.editorialRating = other.editorialRating;
        this.amgRating = other.amgRating;
        this.programDescription = other.programDescription;
        this.seriesSynopsis = other.seriesSynopsis;
        this.channelShortName = other.channelShortName;
        this.channelFullName = other.channelFullName;
        this.episodeSeasonNumber = other.episodeSeasonNumber;
        this.episodeSeasonSequence = other.episodeSeasonSequence;
    }

    // Each getter returns its field with no defaulting, so an unset value comes back as null.
    // Getter names match field names, so each getter and its field describe the same JSON
    // property.
    public String getSourceId() {
        return sourceId;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getProgramId() {
        return programId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getTvRating() {
        return tvRating;
    }

    public String getShowType() {
        return showType;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getProgramURL() {
        return programURL;
    }

    public String getEditorialRating() {
        return editorialRating;
    }

    public String getAmgRating() {
        return amgRating;
    }

    public String getProgramDescription() {
        return programDescription;
    }

    public String getSeriesSynopsis() {
        return seriesSynopsis;
    }

    public String getChannelShortName() {
        return channelShortName;
    }

    public String getChannelFullName() {
        return channelFullName;
    }

    public String getEpisodeSeasonNumber() {
        return episodeSeasonNumber;
    }

    public String getEpisodeSeasonSequence() {
        return episodeSeasonSequence;
    }


    // Two instances are equal only when all nineteen fields match under a null-tolerant rule. If
    // both values are null, they match; if exactly one is null, they do not; otherwise the value's
    // own equals decides. The first differing field ends the check with false. Only this class and
    // its subclasses get past the instanceof test.
    @Override public boolean equals(final Object other) {
        if(this == other) return true;
        if(other == null) return false;
        if(!(other instanceof ChannelListingResult)) return false;
        ChannelListingResult that = (ChannelListingResult) other;
        if(this == that) return true;
        if(that == null) return false;
        // Example: if sourceId is null on both sides, this block is skipped. "A" against null
        // returns false from the first branch. "A" against "B" reaches the last branch and returns
        // false.
        if (this.sourceId != null || that.sourceId != null) {
            if (this.sourceId != null && that.sourceId == null) {
              return false;
            } else if (that.sourceId != null && this.sourceId == null) {
              return false;
            } else if (!this.sourceId.equals(that.sourceId)) {
              return false;
            }
        }
        // startDateTime is compared as text, so two strings naming the same moment in different
        // formats count as different.
        if (this.startDateTime != null || that.startDateTime != null) {
            if (this.startDateTime != null && that.startDateTime == null) {
              return false;
            } else if (that.startDateTime != null && this.startDateTime == null) {
              return false;
            } else if (!this.startDateTime.equals(that.startDateTime)) {
              return false;
            }
        }
        // duration is an Integer, and Integer.equals compares numeric value, so two separately
        // boxed 90s match even where == on them might not.
        if (this.duration != null || that.duration != null) {
            if (this.duration != null && that.duration == null) {
              return false;
            } else if (that.duration != null && this.duration == null) {
              return false;
            } else if (!this.duration.equals(that.duration)) {
              return false;
            }
        }
        if (this.programId != null || that.programId != null) {
            if (this.programId != null && that.programId == null) {
              return false;
            } else if (that.programId != null && this.programId == null) {
              return false;
            } else if (!this.programId.equals(that.programId)) {
              return false;
            }
        }
        if (this.seriesId != null || that.seriesId != null) {
            if (this.seriesId != null && that.seriesId == null) {
              return false;
            } else if (that.seriesId != null && this.seriesId == null) {
              return false;
            } else if (!this.seriesId.equals(that.seriesId)) {
              return false;
            }
        }
        if (this.tvRating != null || that.tvRating != null) {
            if (this.tvRating != null && that.tvRating == null) {
              return false;
            } else if (that.tvRating != null && this.tvRating == null) {
              return false;
            } else if (!this.tvRating.equals(that.tvRating)) {
              return false;
            }
        }
        if (this.showType != null || that.showType != null) {
            if (this.showType != null && that.showType == null) {
              return false;
            } else if (that.showType != null && this.showType == null) {
              return false;
            } else if (!this.showType.equals(that.showType)) {
              return false;
            }
        }
        if (this.showTitle != null || that.showTitle != null) {
            if (this.showTitle != null && that.showTitle == null) {
              return false;
            } else if (that.showTitle != null && this.showTitle == null) {
              return false;
            } else if (!this.showTitle.equals(that.showTitle)) {
              return false;
            }
        }
        if (this.episodeTitle != null || that.episodeTitle != null) {
            if (this.episodeTitle != null && that.episodeTitle == null) {
              return false;
            } else if (that.episodeTitle != null && this.episodeTitle == null) {
              return false;
            } else if (!this.episodeTitle.equals(that.episodeTitle)) {
              return false;
            }
        }
        // episodeNumber is a String, so "1" and "01" are unequal here even though they would parse
        // to the same number; the two season fields below behave the same way.
        if (this.episodeNumber != null || that.episodeNumber != null) {
            if (this.episodeNumber != null && that.episodeNumber == null) {
              return false;
            } else if (that.episodeNumber != null && this.episodeNumber == null) {
              return false;
            } else if (!this.episodeNumber.equals(that.episodeNumber)) {
              return false;
            }
        }
        if (this.programURL != null || that.programURL != null) {
            if (this.programURL != null && that.programURL == null) {
              return false;
            } else if (that.programURL != null && this.programURL == null) {
              return false;
            } else if (!this.programURL.equals(that.programURL)) {
              return false;
            }
        }
        if (this.editorialRating != null || that.editorialRating != null) {
            if (this.editorialRating != null && that.editorialRating == null) {
              return false;
            } else if (that.editorialRating != null && this.editorialRating == null) {
              return false;
            } else if (!this.editorialRating.equals(that.editorialRating)) {
              return false;
            }
        }
        if (this.amgRating != null || that.amgRating != null) {
            if (this.amgRating != null && that.amgRating == null) {
              return false;
            } else if (that.amgRating != null && this.amgRating == null) {
              return false;
            } else if (!this.amgRating.equals(that.amgRating)) {
              return false;
            }
        }
        if (this.programDescription != null || that.programDescription != null) {
            if (this.programDescription != null && that.programDescription == null) {
              return false;
            } else if (that.programDescription != null && this.programDescription == null) {
              return false;
            } else if (!this.programDescription.equals(that.programDescription)) {
              return false;
            }
        }
        if (this.seriesSynopsis != null || that.seriesSynopsis != null) {
            if (this.seriesSynopsis != null && that.seriesSynopsis == null) {
              return false;
            } else if (that.seriesSynopsis != null && this.seriesSynopsis == null) {
              return false;
            } else if (!this.seriesSynopsis.equals(that.seriesSynopsis)) {
              return false;
            }
        }
        if (this.channelShortName != null || that.channelShortName != null) {
            if (this.channelShortName != null && that.channelShortName == null) {
              return false;
            } else if (that.channelShortName != null && this.channelShortName == null) {
              return false;
            } else if (!this.channelShortName.equals(that.channelShortName)) {
              return false;
            }
        }
        if (this.channelFullName != null || that.channelFullName != null) {
            if (this.channelFullName != null && that.channelFullName == null) {
              return false;
            } else if (that.channelFullName != null && this.channelFullName == null) {
              return false;
            } else if (!this.channelFullName.equals(that.channelFullName)) {
              return false;
            }
        }
        if (this.episodeSeasonNumber != null || that.episodeSeasonNumber != null) {
            if (this.episodeSeasonNumber != null && that.episodeSeasonNumber == null) {
              return false;
            } else if (that.episodeSeasonNumber != null && this.episodeSeasonNumber == null) {
              return false;
            } else if (!this.episodeSeasonNumber.equals(that.episodeSeasonNumber)) {
              return false;
            }
        }
        // This is the last field checked; reaching the return below means all nineteen matched.
        if (this.episodeSeasonSequence != null || that.episodeSeasonSequence != null) {
            if (this.episodeSeasonSequence != null && that.episodeSeasonSequence == null) {
              return false;
            } else if (that.episodeSeasonSequence != null && this.episodeSeasonSequence == null) {
              return false;
            } else if (!this.episodeSeasonSequence.equals(that.episodeSeasonSequence)) {
              return false;
            }
        }
        return true;
    }

    // Hashes the same nineteen fields, in a fixed order, through Arrays.hashCode. That method
    // counts null as 0 and folds each element as result = 31 * result + elementHash, starting from
    // 1, so objects equal under equals always share a hash. For a two-element example, [null,
    // Integer 5] gives 31 * (31 * 1 + 0) + 5 = 966.
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {
            this.sourceId,
            this.startDateTime,
            this.duration,
            this.programId,
            this.seriesId,
            this.tvRating,
            this.showType,
            this.showTitle,
            this.episodeTitle,
            this.episodeNumber,
            this.programURL,
            this.editorialRating,
            this.amgRating,
            this.programDescription,
            this.seriesSynopsis,
            this.channelShortName,
            this.channelFullName,
            this.episodeSeasonNumber,
            this.episodeSeasonSequence,
        });
    }

    // Returns the JSON text written by the shared mapper, with keys in the annotated order. If
    // writeValueAsString throws, the exception is discarded and the empty string comes back. A
    // successful object serialization yields at least "{}", so an empty result signals failure
    // rather than an empty object.
    @Override public String toString() {
        String asJson = "";
        try {
            asJson = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Ignore exception.
        }
        return asJson;
    }

    // The fields are public and have no setters. equals and hashCode read them live, so changing
    // one after the object is placed in a hash set or used as a map key leaves it in the wrong
    // bucket.
    public String sourceId;
    public String startDateTime;
    // duration is the only non-String field. It is boxed, so it can be null, which a primitive int
    // could not hold.
    public Integer duration;
    public String programId;
    public String seriesId;
    public String tvRating;
    public String showType;
    public String showTitle;
    public String episodeTitle;
    public String episodeNumber;
    public String programURL;
    public String editorialRating;
    public String amgRating;
    public String programDescription;
    public String seriesSynopsis;
    public String channelShortName;
    public String channelFullName;
    public String episodeSeasonNumber;
    public String episodeSeasonSequence;
}
