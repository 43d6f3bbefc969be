package com.valnomex.android.domains.tv.episodechooser;

import java.util.List;
import java.util.Map;

import org.valnomex.service.entertain.EpisodeListing;
import org.valnomex.service.entertain.ShowOverview;

/**
 * EpisodeListSource provides the data that's necessary to display an
 * {@link EpisodeListFragment}.
 * */
public interface EpisodeListSource {
    /**
     * Get the relevant episodes to show to the user.
     *
     * @param tabId
     *            the ID of the tab that's currently displayed.
     * @return the episodes this chooser should be displaying.
     */
    List<EpisodeListing> getEpisodes(int tabId);

    /**
     * Get information for this set of episodes.
     *
     * @return a map from show ID to show information.
     */
    Map<String, ShowOverview> getShowInfoByName();

    /**
     * Get the section header for the displayed episodes.
     *
     * @param tabId
     *            the ID of the tab that's currently displayed.
     * @return a heading that displays with the episode list.
     */
    String getSectionTitle(int tabId);
}
