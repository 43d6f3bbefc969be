/*
 * Analytics record of a picked league row, holding the row position and league name.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class SportsLeaguesListSelection extends ListSelection {
    public String league;

    public SportsLeaguesListSelection(int position, String league) {
        super(position);
        this.league = league;
    }
}
