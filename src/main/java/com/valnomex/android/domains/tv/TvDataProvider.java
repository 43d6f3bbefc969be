/*
 * Exposes one episode listing, a show overview and a list of channel info; implementers decide
 * where each comes from.
 */
package com.valnomex.android.domains.tv;

import java.util.List;

import org.valnomex.service.entertain.ChannelInfo;
import org.valnomex.service.entertain.EpisodeListing;
import org.valnomex.service.entertain.ShowOverview;

public interface TvDataProvider {
    EpisodeListing getEpisode();
    ShowOverview getShowOverview();
    List<ChannelInfo> getChannels();
}
