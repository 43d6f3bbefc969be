/*
 * Routes a movie response to MoviesResultsActivity with MovieResponseValidator, passing 2 where
 * MoviesResultsDomain passes 1.
 */
package com.valnomex.android.domains.movies;

import android.content.Context;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.TileSettings;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

public final class MoviesUpcomingDomain extends ActivityDomainHandler
{
    public MoviesUpcomingDomain()
    {
        super(MoviesResultsActivity.class, 2, new MovieResponseValidator());
    }

    @Override
    public final void handleActionWithTemplate(Context context, ValnomexResponse response, Template template)
    {
        // The base class handles the response only when TileSettings reports movies as enabled for
        // this context; otherwise a fixed not-supported message goes to showAsrError.
        if (TileSettings.getInstance(context).isMoviesEnabled())
            super.handleActionWithTemplate(context, response, template);
        else
            showAsrError(context, "We currently don't support Movies in your country", false);
    }
}
