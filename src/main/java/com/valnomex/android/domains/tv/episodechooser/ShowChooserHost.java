package com.valnomex.android.domains.tv.episodechooser;

import android.content.Intent;

import java.util.List;

import org.valnomex.service.entertain.ShowOverview;

/**
 * A ShowChooserHost is an activity that provides data for
 * {@link ShowListFragment}.
 * */
public interface ShowChooserHost {
    /**
     * Determine if the user has a provider set or not.
     *
     * @return true if the user has a provider set.
     */
    boolean hasProvider();

    /**
     * Get the shows that the user can choose between.
     *
     * @return a list of the shows this host has set.
     */
    List<ShowOverview> getShowOverviews();

    /**
     * Builds the intent that opens details for the show at this position in getShowOverviews.
     */
    Intent createDetailsIntent(int index);
}
