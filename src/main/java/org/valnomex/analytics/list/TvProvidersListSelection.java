/*
 * ListSelection event that records a chosen headend by id and name. The position goes to
 * ListSelection, and both strings are held in public fields with getters and setters for Jackson.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class TvProvidersListSelection extends ListSelection {

    public String headendId;
    public String headendName;

    /**
     * Leaves headendId and headendName null for Jackson to fill.
     */
    public TvProvidersListSelection() { }

    /**
     * Stores both strings as given; nothing checks that they are non-null or match.
     */
    public TvProvidersListSelection(int position, String headendId, String headendName) {
        super(position);
        this.headendId = headendId;
        this.headendName = headendName;
    }

    public String getHeadendId() { return headendId; }

    public void setHeadendId(String headendId) { this.headendId = headendId; }

    public String getHeadendName() { return headendName; }

    public void setHeadendName(String headendName) { this.headendName = headendName; }
}
