/*
 * Analytics record of a picked movie row, holding the row position plus the movie's id and name.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class MoviesListSelection extends ListSelection {
    public String movieId;
    public String movieName;

    public MoviesListSelection(int position, String movieId, String movieName) {
        super(position);
        this.movieId = movieId;
        this.movieName = movieName;
    }
}
