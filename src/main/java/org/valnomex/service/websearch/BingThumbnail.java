/*
 * Models the thumbnail image nested in Bing image and video results: a link, a content type, and
 * width, height and size as Longs. Field comparison lives in the final equalsFields method, which
 * equals calls after its type check and which BingImageResult and BingVideoResult call directly
 * for their nested thumbnails. hashCode covers the same five fields, so the outer results' hashes
 * stay consistent with their equality.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
        "mediaUrl",
        "contentType",
        "width",
        "height",
        "fileSize"
})
public class BingThumbnail {

    // Static mapper shared across instances, used by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * A link to the media content
     */
    public String mediaUrl;

    /**
     * The thumbnail content-type
     */
    public String contentType;

    /**
     * The width of the thumbnail
     */
    public Long width;

    /**
     * The height of the thumbnail
     */
    public Long height;

    /**
     * The size of the thumbnail
     */
    public Long fileSize;

    @Override
    public Object clone() {
        // Every field is an immutable String or Long, so the copy from the private constructor
        // shares nothing that can change.
        return new BingThumbnail(this);
    }

    /** Create an empty object. */
    public BingThumbnail() {
    }

    /** Create a copy of an object. */
    private BingThumbnail(BingThumbnail other) {
        this.mediaUrl = other.mediaUrl;
        this.contentType = other.contentType;
        this.width = other.width;
        this.height = other.height;
        this.fileSize = other.fileSize;
    }

    /**
     * Get A link to the media content
     */
    public String getMediaUrl() {
        return this.mediaUrl;
    }

    /**
     * Get The thumbnail content-type
     */
    public String getContentType() {
        return this.contentType;
    }

    /**
     * Get The width of the thumbnail
     */
    public Long getWidth() {
        return this.width;
    }

    /**
     * Get The height of the thumbnail
     */
    public Long getHeight() {
        return this.height;
    }

    /**
     * Get The size of the thumbnail
     */
    public Long getFileSize() {
        return this.fileSize;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts false so that null and non-BingThumbnail objects stay unequal without further
        // branches.
        boolean result = false;
        if (this == obj) {
            result = true;
        } else {
            // instanceof already rejects null, and also admits subclasses, which are then compared
            // on these five fields through equalsFields.
            if ((obj!= null)&&(obj instanceof BingThumbnail)) {
                result = equalsFields(((BingThumbnail) obj));
            }
        }
        return result;
    }

    // Compares the five fields without a type check and returns false for null; being final, it
    // cannot be overridden, so callers holding a BingThumbnail reference always get this
    // field-by-field rule.
    public final boolean equalsFields(BingThumbnail other) {
        boolean result = true;
        if (!(this == other)) {
            if (other == null) {
                result = false;
            } else {
                // For each field, both null matches, exactly one null returns false, and otherwise
                // the values' own equals decides; the first mismatch ends the method.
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
                if ((this.width==null)&&(other.width==null)) {
                } else {
                    if ((this.width!=null)&&(other.width==null)) {
                        return false;
                    }
                    if ((other.width!=null)&&(this.width==null)) {
                        return false;
                    }
                    // Long.equals compares values, so widths boxed separately but numerically
                    // equal match, unlike == on boxes outside the small cached range.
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
                // fileSize, checked last, records a mismatch in result instead of returning, with
                // the same outcome.
                if ((this.fileSize==null)&&(other.fileSize==null)) {
                } else {
                    if ((this.fileSize!=null)&&(other.fileSize==null)) {
                        result = false;
                    } else {
                        if ((other.fileSize!=null)&&(this.fileSize==null)) {
                            result = false;
                        } else {
                            if (!this.fileSize.equals(other.fileSize)) {
                                result = false;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equalsFields compares; with only width set to 100, whose Long
        // hash is 100, the result is ((31*31)*31+100)*31*31 = 28725251.
        return Arrays.hashCode(new Object[]{this.mediaUrl, this.contentType, this.width, this.height, this.fileSize});
    }

    @Override
    public String toString() {
        String result;
        try {
            // A serialization exception becomes an empty string.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            result = "";
        }
        return result;
    }

}
