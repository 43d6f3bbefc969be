/*
 * Checks a platform response that should carry movie results. It throws IllegalArgumentException
 * at the first missing part, in this order: the response, its platform payload, the converted
 * entertainment output, the movie output, its movie list, any ticket's theatre list, and the movie
 * filters. Nothing is returned on success, so a caller learns of a bad response only from the
 * exception.
 */
package com.valnomex.android.domains.movies;

import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.MovieOutput;
import org.valnomex.service.entertain.MovieTicket;
import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;

public final class MovieResponseValidator implements ResponseHandler {
    @Override
    public final void onResponse(ValnomexResponse res) {
        if (res == null) {
            throw new IllegalArgumentException("ValnomexResponse is null.");
        } else if (res.getPlatformResponse() == null) {
            throw new IllegalArgumentException("PlatformResponse is null.");
        } else {
            EntertainmentOutput entertainmentOutput = JsonUtils.extractPlatformResponse(res, EntertainmentOutput.class);
            // A null from the conversion counts as a failure, and the message names the conversion
            // step rather than a null field.
            if (entertainmentOutput == null) {
                throw new IllegalArgumentException("Error converting PlatformResponse to EntertainmentOutput.");
            }
            MovieOutput movieOutput = entertainmentOutput.getMovieOutput();
            if (movieOutput == null) {
                throw new IllegalArgumentException("MovieOutput is null");
            } else if (movieOutput.getMovies() == null) {
                throw new IllegalArgumentException("MovieList is null.");
            } else {
                // An empty movie list passes this loop. The filters are checked only after every
                // ticket has a theatre list.
                for (MovieTicket theatreList : movieOutput.getMovies()) {
                    if (theatreList.getTheatreList() == null) {
                        throw new IllegalArgumentException("TheaterList is null.");
                    }
                }
                if (movieOutput.getMovieFilters() == null) {
                    throw new IllegalArgumentException("MovieFilters is null");
                }
            }
        }
    }
}
