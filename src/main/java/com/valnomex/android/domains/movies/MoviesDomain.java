package com.valnomex.android.domains.movies;

import android.content.Context;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.TileSettings;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

/**
 * Entry point for the Movies domain. It handles a Valnomex response when movies are enabled,
 * and otherwise shows an error that movies aren't supported.
 */
public final class MoviesDomain extends ActivityDomainHandler {
    /**
     * Results open in MoviesResultsActivity, and responses go through MovieResponseValidator.
     */
    public MoviesDomain() {
        super(MoviesResultsActivity.class, 0, new MovieResponseValidator());
    }

    @Override
    public final void handleActionWithTemplate(Context context, ValnomexResponse response, Template template) {
        // The TileSettings movies flag gates all movie responses. When it is off, an error message
        // is shown instead of results.
        if (TileSettings.getInstance(context).isMoviesEnabled()) {
            super.handleActionWithTemplate(context, response, template);
        } else {
            showAsrError(context, "We currently don't support Movies in your country", false);
        }
    }
}
