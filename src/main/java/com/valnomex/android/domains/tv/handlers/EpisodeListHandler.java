/*
 * Binds episode list actions to TvEpisodeChooserActivity with a TvResponseValidator; the chooser,
 * detail and search handlers share this target.
 */
package com.valnomex.android.domains.tv.handlers;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.tv.TvResponseValidator;
import com.valnomex.android.domains.tv.episodechooser.TvEpisodeChooserActivity;

public final class EpisodeListHandler extends ActivityDomainHandler {

    public EpisodeListHandler() {
        super(TvEpisodeChooserActivity.class, new TvResponseValidator());
    }
}
