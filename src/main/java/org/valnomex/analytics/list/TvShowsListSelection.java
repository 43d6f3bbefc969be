package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class TvShowsListSelection extends ListSelection {
    /**
     * This field hides the parent's index, and the overrides below read and write only this copy.
     */
    public int itemIndex;
    public String showName;

    public TvShowsListSelection() { }

    public TvShowsListSelection(int itemIndex, String showName) {
        // The constructor passes the index to the parent and also stores it in this class's
        // itemIndex.
        super(itemIndex);
        this.itemIndex = itemIndex;
        this.showName = showName;
    }

    @Override public int getItemIndex() { return itemIndex; }
    @Override public void setItemIndex(int position) { this.itemIndex = position; }

    public String getShowName() { return showName; }
}
