package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * A row picked from a result list; itemIndex is its position. The list events of each domain add
 * what the row showed.
 */
@JsonAutoDetect
public class ListSelection extends AbstractEvent {
    public int itemIndex;

    /**
     * Leaves itemIndex at 0, the same as the first row, so an unset index can't be told apart.
     */
    public ListSelection() { }

    public ListSelection(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public int getItemIndex() { return itemIndex; }

    public void setItemIndex(int itemIndex) { this.itemIndex = itemIndex; }
}
