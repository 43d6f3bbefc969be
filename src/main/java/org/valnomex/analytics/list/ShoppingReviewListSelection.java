/*
 * Analytics record of a picked review row, holding the row position and the review's title.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class ShoppingReviewListSelection extends ListSelection {
    public String reviewTitle;

    public ShoppingReviewListSelection(int position, String reviewTitle) {
        super(position);
        this.reviewTitle = reviewTitle;
    }
}
