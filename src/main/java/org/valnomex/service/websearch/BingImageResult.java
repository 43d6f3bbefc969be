/*
 * Models one image hit from a Bing search: an id, a title, three links, width, height and size as
 * Longs, a content type and a nested thumbnail. It is a mutable JSON value object whose public
 * fields Jackson reads and writes in the listed property order. The copy constructor, equals and
 * hashCode each cover all ten fields. The thumbnail is compared through BingThumbnail.equalsFields
 * and hashed through BingThumbnail.hashCode, which both look at the same five thumbnail fields, so
 * equal results always hash alike.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The property order fixes JSON output order; a field added to the class but not listed here is
 * still written, after the listed ones.
 */
@JsonAutoDetect
@JsonPropertyOrder({
        "id",
        "title",
        "mediaUrl",
        "sourceUrl",
        "displayUrl",
        "width",
        "height",
        "fileSize",
        "contentType",
        "thumbnail"
})
public class BingImageResult {

    // Static and shared by all instances; used only by toString.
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
     * A link to the source page of the media
     */
    public String sourceUrl;

    /**
     * A link to display the asset
     */
    public String displayUrl;

    /**
     * The width of the asset
     */
    public Long width;

    /**
     * The height of the asset
     */
    public Long height;

    /**
     * The size of the asset
     */
    public Long fileSize;

    /**
     * The asset's content-type.
     */
    public String contentType;

    /**
     * The thumbnail of the result
     */
    public BingThumbnail thumbnail;

    @Override
    public Object clone() {
        // Produces a shallow copy: the String and Long fields cannot change, but the thumbnail
        // reference is shared, so changing the copy's thumbnail fields also changes the source's.
        return new BingImageResult(this);
    }

    /** Create an empty object. */
    public BingImageResult() {
    }

    /** Create a copy of an object. */
    private BingImageResult(BingImageResult other) {
        // Each field is copied in declaration order; leaving one out would make the copy unequal
        // to its source whenever that field is set.
        this.id = other.id;
        this.title = other.title;
        this.mediaUrl = other.mediaUrl;
        this.sourceUrl = other.sourceUrl;
        this.displayUrl = other.displayUrl;
        // Width, height and file size are boxed Longs, so a null copies across as null rather than
        // becoming 0.
        this.width = other.width;
        this.height = other.height;
        this.fileSize = other.fileSize;
        this.contentType = other.contentType;
        this.thumbnail = other.thumbnail;
    }

    /**
     * Get The bing result id.
     */
    public String getId() {
        // Getters only return the public fields; they add no defaulting or copying, so a returned
        // thumbnail is the live nested object.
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
     * Get A link to the source page of the media
     */
    public String getSourceUrl() {
        return this.sourceUrl;
    }

    /**
     * Get A link to display the asset
     */
    public String getDisplayUrl() {
        return this.displayUrl;
    }

    /**
     * Get The width of the asset
     */
    public Long getWidth() {
        return this.width;
    }

    /**
     * Get The height of the asset
     */
    public Long getHeight() {
        return this.height;
    }

    /**
     * Get The size of the asset
     */
    public Long getFileSize() {
        return this.fileSize;
    }

    /**
     * Get The asset's content-type.
     */
    public String getContentType() {
        return this.contentType;
    }

    /**
     * Get The thumbnail of the result
     */
    public BingThumbnail getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts true so that identical references and all-matching fields fall through to a true
        // return.
        boolean result = true;
        // Fields are compared in declaration order, and the first mismatch among the first nine
        // returns false immediately; only the thumbnail, checked last, goes through the result
        // flag.
        if (!(this == obj)) {
            if (obj == null) {
                result = false;
            } else {
                // instanceof also accepts subclasses of BingImageResult, which are then compared
                // on these ten fields only.
                if (obj instanceof BingImageResult) {
                    BingImageResult other = ((BingImageResult) obj);
                    if (!(this == other)) {
                        if (other == null) {
                            result = false;
                        } else {
                            // Each block applies one rule: both null counts as a match, exactly
                            // one null is a mismatch, and otherwise the values' equals decides.
                            if ((this.id==null)&&(other.id==null)) {
                            } else {
                                if ((this.id!=null)&&(other.id==null)) {
                                    return false;
                                }
                                if ((other.id!=null)&&(this.id==null)) {
                                    return false;
                                }
                                // Reaching this line guarantees both ids are non-null, since a
                                // single null already returned false above and two nulls skipped
                                // this block.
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
                            if ((this.sourceUrl==null)&&(other.sourceUrl==null)) {
                            } else {
                                if ((this.sourceUrl!=null)&&(other.sourceUrl==null)) {
                                    return false;
                                }
                                if ((other.sourceUrl!=null)&&(this.sourceUrl==null)) {
                                    return false;
                                }
                                if (!this.sourceUrl.equals(other.sourceUrl)) {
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
                            // Long.equals compares the numeric values, so two separately boxed
                            // widths of 1024 match even though == on those boxes would compare
                            // references.
                            if ((this.width==null)&&(other.width==null)) {
                            } else {
                                if ((this.width!=null)&&(other.width==null)) {
                                    return false;
                                }
                                if ((other.width!=null)&&(this.width==null)) {
                                    return false;
                                }
                                if (!this.width.equals(other.width)) {
                                    return false;
                                }
                            }
                            if ((this.height==null)&&(other.height==null)) {
                            } else {
                                if ((this.height!=null)&&(other.height==null)) {
                                    return false;
                                }
                                if ((other.height!=null)&&(this.height==null)) {
                                    return false;
                                }
                                if (!this.height.equals(other.height)) {
                                    return false;
                                }
                            }
                            if ((this.fileSize==null)&&(other.fileSize==null)) {
                            } else {
                                if ((this.fileSize!=null)&&(other.fileSize==null)) {
                                    return false;
                                }
                                if ((other.fileSize!=null)&&(this.fileSize==null)) {
                                    return false;
                                }
                                if (!this.fileSize.equals(other.fileSize)) {
                                    return false;
                                }
                            }
                            if ((this.contentType==null)&&(other.contentType==null)) {
                            } else {
                                if ((this.contentType!=null)&&(other.contentType==null)) {
                                    return false;
                                }
                                if ((other.contentType!=null)&&(this.contentType==null)) {
                                    return false;
                                }
                                if (!this.contentType.equals(other.contentType)) {
                                    return false;
                                }
                            }
                            // The thumbnail uses equalsFields rather than equals, skipping the
                            // type check since both sides are already BingThumbnail; its fields
                            // are compared by value, not by reference.
                            if ((this.thumbnail==null)&&(other.thumbnail==null)) {
                            } else {
                                if ((this.thumbnail!=null)&&(other.thumbnail==null)) {
                                    result = false;
                                } else {
                                    if ((other.thumbnail!=null)&&(this.thumbnail==null)) {
                                        result = false;
                                    } else {
                                        // Reached only when both thumbnails are non-null; a
                                        // mismatch here sets result to false rather than
                                        // returning, which has the same outcome since nothing
                                        // follows.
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
        // Hashes all ten fields in equals order through Arrays.hashCode, which starts from 1,
        // folds in each non-null element's hashCode and uses 0 for null; an all-null result
        // therefore yields 31 to the tenth power, wrapped to int.
        return Arrays.hashCode(new Object[]{this.id, this.title, this.mediaUrl, this.sourceUrl, this.displayUrl, this.width, this.height, this.fileSize, this.contentType, this.thumbnail});
    }

    @Override
    public String toString() {
        String result;
        try {
            // Any exception while writing JSON, including one raised from the nested thumbnail,
            // results in an empty string.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            // The empty-string fallback means toString never throws for a serialization failure;
            // an empty result is the sign that writing failed.
            result = "";
        }
        return result;
    }

}
