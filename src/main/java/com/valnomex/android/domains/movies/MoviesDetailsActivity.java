/*
 * Detail screen for one movie from an entertainment response. markLoaded picks the movie by the
 * index passed in the intent, builds the share bar data, and then lets the base class finish
 * loading. The chosen movie drives the subtitle, the tab list and the current item id, so
 * getSubtitle and listTabIndexes need markLoaded to have run first. Tab 0 is an overview fragment
 * and tab 1 a showtimes fragment; the showtimes tab is offered only when the movie has theatres.
 */
package com.valnomex.android.domains.movies;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.share.ShareData;
import com.valnomex.android.domains.share.ShareTextSanitizer;
import com.valnomex.android.location.LocationHelper;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;

import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.MovieTicket;
import org.valnomex.service.runtime.common.GpsData;

public class MoviesDetailsActivity extends MetroActivity
{
    private MovieTicket movie;

    @Override
    protected final void markLoaded()
    {
        // Defaults to index 0 when the extra is absent. The same index also becomes the shared
        // item id.
        int selectedMovieIndex = getIntent().getIntExtra("EXTRA_SELECTED_EVENT", 0);
        EntertainmentOutput entertainmentOutput = JsonUtils.extractPlatformResponse(response, EntertainmentOutput.class);
        movie = entertainmentOutput.getMovieOutput().getMovies().get(selectedMovieIndex);

        String itemId = String.valueOf(selectedMovieIndex);
        String itemType = getString(R.string.movies_share_item_type);
        String itemRequestId = response.getRequestInfo().getRequestId();
        // The share timestamp holds only the day and month, formatted with the default locale.
        String timeStamp = new SimpleDateFormat("dd-MM").format(new Date());
        GpsData gpsData = LocationHelper.getLocation();
        String location = "";
        // Without a GPS fix the location part stays empty. Otherwise it is a rounded number
        // computed from the latitude and longitude.
        if (gpsData != null)
            location = String.valueOf(Math.round(gpsData.latitude.doubleValue() * gpsData.longitude.doubleValue() - gpsData.latitude.doubleValue() + gpsData.longitude.doubleValue()));
        ShareData shareData;
        if (!StringUtils.anyEmpty(new String[] { movie.name, timeStamp })) {
            String movieTitle = ShareTextSanitizer.sanitize(movie.name);
            String sanitizedLocation = ShareTextSanitizer.sanitize(location);
            String deepLinkUrl = "";
            boolean includeDeepLink = false;
            // The link path is built as movie/<title cut to 20 characters>/<location>/<dd-MM>,
            // with the title or location part left out when it is empty. For example, the title
            // Inception and the location 42 give movie/Inception/42/ followed by the timestamp. If
            // both the title and the location are empty, includeDeepLink stays false and control
            // falls through to the random link below.
            if (!StringUtils.anyEmpty(new String[] { movieTitle })) {
                deepLinkUrl = deepLinkUrl + "movie/" + (movieTitle.length() > 20 ? movieTitle.substring(0, 20) : movieTitle) + "/";
                includeDeepLink = true;
            } else {
                deepLinkUrl = deepLinkUrl + "movie/";
            }

            if (!StringUtils.anyEmpty(new String[] { sanitizedLocation })) {
                deepLinkUrl = deepLinkUrl + sanitizedLocation + "/";
                includeDeepLink = true;
            }

            if (includeDeepLink) {
                deepLinkUrl = deepLinkUrl + timeStamp;
                shareData = new ShareData(this, itemType, itemId, itemRequestId, deepLinkUrl, ShareTextSanitizer.sanitize(movie.name));
                showShareBar(shareData);
                super.markLoaded();
                return;
            }
        }

        // Fallback used when the name or timestamp is empty, or when neither the sanitized title
        // nor the sanitized location is non-empty. It uses a random UUID path and empty share
        // text.
        String deepLinkUrl = "movie/" + UUID.randomUUID().toString();
        shareData = new ShareData(this, itemType, itemId, itemRequestId, deepLinkUrl, "");
        showShareBar(shareData);
        super.markLoaded();
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.entertainment_background));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_movies);
    }

    @Override
    protected final String getSubtitle()
    {
        return movie.getName();
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        Collection indexes = new ArrayList();
        indexes.add(Integer.valueOf(0));

        if (movie.getTheatreList().size() > 0) {
            indexes.add(Integer.valueOf(1));
        }
        return indexes;
    }

    @Override
    protected final String getTabId(int index)
    {
        switch (index) {
            case 0:
                return getString(R.string.movies_overview_tab);
            case 1:
                return getString(R.string.movies_showtimes_tab);
        }
        // Any index other than 0 or 1 is rejected, here and in createDomain. These are the only
        // values listTabIndexes can return.
        throw new IllegalStateException("Invalid tab ID " + index);
    }

    @Override
    protected final DomainFragment createDomain(int index)
    {
        switch (index) {
            case 0:
                return createFromExtras(MoviesOverviewFragment.class);
            case 1:
                return createFromExtras(MoviesShowtimesFragment.class);
        }
        throw new IllegalStateException("Invalid tab ID " + index);
    }

    @Override
    protected final String getCurrentItemId()
    {
        return movie != null ? movie.getMovieId() : null;
    }
}
