package org.valnomex.service.share;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Holds a request for a share url
 */
@JsonAutoDetect
public class GetShareUrlRequest {

    /**
    * Used for json serialization.
    */
    private final static ObjectMapper mapper = new ObjectMapper();

    /**
     * unique ID of the request that contains the shared item IDs
     */
    public String requestId;

    /**
     * identifies which data item (an individual item within a results collection) provided by the Service
     */
    public String itemId;

    /**
     * identifies the current UI page and can also include information on what's being displayed,
     * if the page is for example, an item's detail page
     */
    public String pageId;

    /**
     * Default constructor for jackson
     */
    public GetShareUrlRequest() {
        //jackson construct
    }

    /**
     * Constructor for use when creating request
     *
     * @param requestId unique ID of the request that contains the shared item IDs
     * @param itemId   identifies which data item (an individual item within a results collection) provided by the Service
     * @param pageId   identifies the current UI page and can also include information on what's being displayed,
     *                     if the page is for example, an item's detail page
     */
    public GetShareUrlRequest(final String requestId, final String itemId, final String pageId) {
        // Values are stored as given, with no null checks, so any field may be null.
        this.requestId = requestId;
        this.itemId = itemId;
        this.pageId = pageId;
    }

    /**
     * Gets this object's requestId;
     *
     * @return unique ID of the request that contains the shared item IDs
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Gets this object's itemId;
     *
     * @return identifies which data item (an individual item within a results collection) provided by the Service
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * Gets this object's pageId;
     *
     * @return identifies the current UI page and can also include information on what's being displayed,
     *                     if the page is for example, an item's detail page
     */
    public String getPageId() {
        return pageId;
    }


    @Override
    public boolean equals(final Object o) {
        boolean result = false;

        // Identity short-cut: the same reference is equal without comparing fields.
        if (this == o) {
            result = true;
        } else if (o == null || !(o instanceof GetShareUrlRequest)) {
            //do nothing
        } else {

            final GetShareUrlRequest other = (GetShareUrlRequest) o;

            // Already handled by the identity test above, so this branch cannot be reached.
            if (this == other) {
                result = true;
            } else if (other == null) {
                //do nothing
            } else {
                final boolean requestIdSet = requestId != null;
                final boolean otherRequestIdSet = other.requestId != null;

                // Mismatch test: exactly one side null, or both set but unequal. Two nulls count
                // as a match and fall through.
                if ((!requestIdSet && otherRequestIdSet) || (requestIdSet && !otherRequestIdSet)
                        || (requestIdSet && otherRequestIdSet && !requestId.equals(other.requestId))) {
                    //do nothing
                } else {
                    final boolean itemIdSet = itemId != null;
                    final boolean otherItemIdSet = other.itemId != null;

                    // itemId is only examined after requestId matched. The same null rules apply.
                    if ((!itemIdSet && otherItemIdSet) || (itemIdSet && !otherItemIdSet)
                            || (itemIdSet && otherItemIdSet && !itemId.equals(other.itemId))) {
                        //do nothing
                    } else {
                        final boolean pageIdSet = pageId != null;
                        final boolean otherPageIdSet = other.pageId != null;

                        // Last field. result becomes true only when requestId, itemId and pageId
                        // all matched.
                        if ((!pageIdSet && otherPageIdSet) || (pageIdSet && !otherPageIdSet)
                                || (pageIdSet && otherPageIdSet && !pageId.equals(other.pageId))) {
                            //do nothing
                        } else {
                            result = true;
                        }
                    }
                }
            }
        }

        return result;
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Uses this class's own shared mapper. Any exception leaves the empty string.
            json = mapper.writeValueAsString(this);
        } catch (final Exception ex) {
            //Do nothing
        }

        return json;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields in the order equals compares them, so equal requests hash
        // alike.
        return Arrays.hashCode(new Object[]{requestId, itemId, pageId});
    }
}
