/*
 * Binds episode chooser actions to TvEpisodeChooserActivity with a TvResponseValidator; the
 * detail, list and search handlers use the same target.
 */
package com.valnomex.android.domains.tv.handlers;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.tv.TvResponseValidator;
import com.valnomex.android.domains.tv.episodechooser.TvEpisodeChooserActivity;

public final class EpisodeChooserHandler extends ActivityDomainHandler {

    public EpisodeChooserHandler() {
        super(TvEpisodeChooserActivity.class, new TvResponseValidator()); 
    }
}
