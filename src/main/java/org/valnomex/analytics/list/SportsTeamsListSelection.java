/*
 * Analytics record of a picked team row, holding the row position and team name.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class SportsTeamsListSelection extends ListSelection {
    public String teamName;

    public SportsTeamsListSelection(int position, String teamName) {
        super(position);
        this.teamName = teamName;
    }
}
