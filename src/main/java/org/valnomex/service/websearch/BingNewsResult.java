/*
 * Models one news hit from a Bing search as a mutable JSON value object: id, title, link, source,
 * description and a date held as a Long. The copy constructor, equals and hashCode each cover the
 * same six fields in the same order, and toString writes them as JSON in the listed order. All six
 * fields are of immutable types, so the copy made by clone is fully independent of its source.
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
        "url",
        "source",
        "description",
        "date"
})
public class BingNewsResult {

    // Shared by all instances, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The bing result id
     */
    public String id;

    /**
     * The title of the result
     */
    public String title;

    /**
     * A link to the news page
     */
    public String url;

    /**
     * The source of the news article
     */
    public String source;

    /**
     * A description of the news article
     */
    public String description;

    /**
     * The date of the result
     */
    public Long date;

    @Override
    public Object clone() {
        // Delegates to the private copy constructor, so no CloneNotSupportedException path exists
        // and the class need not implement Cloneable.
        return new BingNewsResult(this);
    }

    /** Create an empty object. */
    public BingNewsResult() {
    }

    /** Create a copy of an object. */
    private BingNewsResult(BingNewsResult other) {
        this.id = other.id;
        this.title = other.title;
        this.url = other.url;
        this.source = other.source;
        this.description = other.description;
        // Long values cannot change, so sharing the boxed date between copy and source ties
        // nothing together.
        this.date = other.date;
    }

    /**
     * Get The bing result id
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
     * Get A link to the news page
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Get The source of the news article
     */
    public String getSource() {
        return this.source;
    }

    /**
     * Get A description of the news article
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Get The date of the result
     */
    public Long getDate() {
        // Returns the raw Long; callers must handle null, since unboxing a null date into a long
        // throws NullPointerException.
        return this.date;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        // Identical references are equal at once; null and other types are unequal; otherwise
        // fields are compared in the order id, title, url, source, description, date.
        if (!(this == obj)) {
            if (obj == null) {
                result = false;
            } else {
                if (obj instanceof BingNewsResult) {
                    BingNewsResult other = ((BingNewsResult) obj);
                    if (!(this == other)) {
                        if (other == null) {
                            result = false;
                        } else {
                            // Both ids null counts as a match and falls through; exactly one null,
                            // or differing values, returns false immediately.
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
                            if ((this.url==null)&&(other.url==null)) {
                            } else {
                                if ((this.url!=null)&&(other.url==null)) {
                                    return false;
                                }
                                if ((other.url!=null)&&(this.url==null)) {
                                    return false;
                                }
                                // url is compared with String.equals, so case and every character
                                // matter: two links differing only by a final slash are unequal.
                                if (!this.url.equals(other.url)) {
                                    return false;
                                }
                            }
                            if ((this.source==null)&&(other.source==null)) {
                            } else {
                                if ((this.source!=null)&&(other.source==null)) {
                                    return false;
                                }
                                if ((other.source!=null)&&(this.source==null)) {
                                    return false;
                                }
                                if (!this.source.equals(other.source)) {
                                    return false;
                                }
                            }
                            if ((this.description==null)&&(other.description==null)) {
                            } else {
                                if ((this.description!=null)&&(other.description==null)) {
                                    return false;
                                }
                                if ((other.description!=null)&&(this.description==null)) {
                                    return false;
                                }
                                if (!this.description.equals(other.description)) {
                                    return false;
                                }
                            }
                            // The date, checked last, records a mismatch in result instead of
                            // returning, which ends the same way since nothing follows.
                            if ((this.date==null)&&(other.date==null)) {
                            } else {
                                if ((this.date!=null)&&(other.date==null)) {
                                    result = false;
                                } else {
                                    if ((other.date!=null)&&(this.date==null)) {
                                        result = false;
                                    } else {
                                        // Long.equals compares numeric values, so two dates boxed
                                        // separately but holding the same number match.
                                        if (!this.date.equals(other.date)) {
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
        // Arrays.hashCode folds the six fields as 31*h plus each hash, starting from 1; with only
        // id set to a string whose hashCode is 5 and the rest null, the result is 36 times 31 to
        // the fifth, which is 1030649436.
        return Arrays.hashCode(new Object[]{this.id, this.title, this.url, this.source, this.description, this.date});
    }

    @Override
    public String toString() {
        String result;
        try {
            // A failure while writing JSON is swallowed and yields an empty string, so toString
            // never propagates a serialization exception.
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            result = "";
        }
        return result;
    }

}
