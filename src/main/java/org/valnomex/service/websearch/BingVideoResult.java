/*
 * Models one video hit from a Bing search: id, title, media and display links, a Long runtime and
 * a nested BingThumbnail. It is a mutable JSON value object written in the listed property order.
 * The copy constructor, equals and hashCode cover the same six fields; the thumbnail is compared
 * with BingThumbnail.equalsFields and hashed with BingThumbnail.hashCode, which rest on the same
 * five thumbnail fields, so equal videos hash alike.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
        "id",
        "title",
        "mediaUrl",
        "displayUrl",
        "runtime",
        "thumbnail"
})
public class BingVideoResult {

    // Shared static mapper, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The bing result id.
     */
    public String id;

    /**
     * The title of the result
     */
    public String title;

    /**
     * A link to the media content
     */
    public String mediaUrl;

    /**
     * A link to display the asset
     */
    public String displayUrl;

    /**
     * The length of the video
     */
    public Long runtime;

    /**
     * The thumbnail associated with a video
     */
    public BingThumbnail thumbnail;

    @Override
    public Object clone() {
        // Gives a shallow copy: the five String and Long fields cannot change, but the thumbnail
        // is the same object in both, so editing one's thumbnail fields shows in the other.
        return new BingVideoResult(this);
    }

    /** Create an empty object. */
    public BingVideoResult() {
    }

    /** Create a copy of an object. */
    private BingVideoResult(BingVideoResult other) {
        this.id = other.id;
        this.title = other.title;
        this.mediaUrl = other.mediaUrl;
        this.displayUrl = other.displayUrl;
        this.runtime = other.runtime;
        this.thumbnail = other.thumbnail;
    }

    /**
     * Get The bing result id.
     */
    public String getId() {
        return this.id;
    }

    /**
     * Get The title of the result
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Get A link to the media content
     */
    public String getMediaUrl() {
        return this.mediaUrl;
    }

    /**
     * Get A link to display the asset
     */
    public String getDisplayUrl() {
        return this.displayUrl;
    }

    /**
     * Get The length of the video
     */
    public Long getRuntime() {
        // Returns the boxed runtime, which may be null; unboxing a null into a long throws
        // NullPointerException.
        return this.runtime;
    }

    /**
     * Get The thumbnail associated with a video
     */
    public BingThumbnail getThumbnail() {
        // Returns the live nested thumbnail, not a copy, so changes through it alter this result's
        // equality and hash.
        return this.thumbnail;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts true so identical references and a full field match both end in a true return.
        boolean result = true;
        if (!(this == obj)) {
            if (obj == null) {
                result = false;
            } else {
                // Also admits subclasses, which are then compared on these six fields only.
                if (obj instanceof BingVideoResult) {
                    BingVideoResult other = ((BingVideoResult) obj);
                    if (!(this == other)) {
                        if (other == null) {
                            result = false;
                        } else {
                            // Fields are compared in declaration order; among the first five, a
                            // single null or differing values returns false at once, while two
                            // nulls count as a match.
                            if ((this.id==null)&&(other.id==null)) {
                            } else {
                                if ((this.id!=null)&&(other.id==null)) {
                                    return false;
                                }
                                if ((other.id!=null)&&(this.id==null)) {
                                    return false;
                                }
                                if (!this.id.equals(other.id)) {
                                    return false;
                                }
                            }
                            if ((this.title==null)&&(other.title==null)) {
                            } else {
                                if ((this.title!=null)&&(other.title==null)) {
                                    return false;
                                }
                                if ((other.title!=null)&&(this.title==null)) {
                                    return false;
                                }
                                if (!this.title.equals(other.title)) {
                                    return false;
                                }
                            }
                            if ((this.mediaUrl==null)&&(other.mediaUrl==null)) {
                            } else {
                                if ((this.mediaUrl!=null)&&(other.mediaUrl==null)) {
                                    return false;
                                }
                                if ((other.mediaUrl!=null)&&(this.mediaUrl==null)) {
                                    return false;
                                }
                                if (!this.mediaUrl.equals(other.mediaUrl)) {
                                    return false;
                                }
                            }
                            if ((this.displayUrl==null)&&(other.displayUrl==null)) {
                            } else {
                                if ((this.displayUrl!=null)&&(other.displayUrl==null)) {
                                    return false;
                                }
                                if ((other.displayUrl!=null)&&(this.displayUrl==null)) {
                                    return false;
                                }
                                if (!this.displayUrl.equals(other.displayUrl)) {
                                    return false;
                                }
                            }
                            if ((this.runtime==null)&&(other.runtime==null)) {
                            } else {
                                if ((this.runtime!=null)&&(other.runtime==null)) {
                                    return false;
                                }
                                if ((other.runtime!=null)&&(this.runtime==null)) {
                                    return false;
                                }
                                // Long.equals compares numeric values, so two runtimes boxed
                                // separately but holding the same number are equal.
                                if (!this.runtime.equals(other.runtime)) {
                                    return false;
                                }
                            }
                            // The thumbnail, checked last, sets result instead of returning; the
                            // outcome is the same since no check follows.
                            if ((this.thumbnail==null)&&(other.thumbnail==null)) {
                            } else {
                                if ((this.thumbnail!=null)&&(other.thumbnail==null)) {
                                    result = false;
                                } else {
                                    if ((other.thumbnail!=null)&&(this.thumbnail==null)) {
                                        result = false;
                                    } else {
                                        // equalsFields is used because both sides are already
                                        // typed as BingThumbnail, so the instanceof test inside
                                        // equals is not needed.
                                        if (!this.thumbnail.equalsFields(other.thumbnail)) {
                                            result = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds each field as 31*h plus its hash, null counting
        // as 0, so a result with every field null hashes to 31 to the sixth power, 887503681.
        return Arrays.hashCode(new Object[]{this.id, this.title, this.mediaUrl, this.displayUrl, this.runtime, this.thumbnail});
    }

    @Override
    public String toString() {
        String result;
        try {
            // Any exception during JSON writing, including from the nested thumbnail, is swallowed
            // and an empty string returned.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            result = "";
        }
        return result;
    }

}
