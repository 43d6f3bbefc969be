/*
 * Binds episode search actions to TvEpisodeChooserActivity with a TvResponseValidator; the
 * chooser, detail and list handlers share this target.
 */
package com.valnomex.android.domains.tv.handlers;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.tv.TvResponseValidator;
import com.valnomex.android.domains.tv.episodechooser.TvEpisodeChooserActivity;

public final class EpisodeSearchHandler extends ActivityDomainHandler {

    public EpisodeSearchHandler() {
        super(TvEpisodeChooserActivity.class, new TvResponseValidator());
    }
}
