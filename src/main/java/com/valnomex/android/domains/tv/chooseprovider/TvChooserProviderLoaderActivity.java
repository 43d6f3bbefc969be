/*
 * Interim screen that starts after a provider is chosen. Once its response is loaded, it sends an
 * availableEntertainment query built from the input in that response. AvailableEntertainmentLoader
 * posts the OK result back through mainHandler. The screen has no tabs: it lists no tab indexes
 * and returns null for tab ids and fragments, and it supplies only the title, colors, hints and
 * progress icon.
 */
package com.valnomex.android.domains.tv.chooseprovider;

import android.content.Context;
import android.os.Handler;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.tv.TvUtils;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.valnomex.service.entertain.EntertainmentInput;
import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.TVOutput;

public class TvChooserProviderLoaderActivity extends MetroActivity {

    static final String logTag = TvChooserProviderLoaderActivity.class.getSimpleName();

    protected Context context = this;

    /**
     * A Handler made with no arguments binds to the looper of the thread that constructs the
     * activity. AvailableEntertainmentLoader posts its ProviderChoiceRunnable here.
     */
    final Handler mainHandler = new Handler();

    @Override
    protected final void markLoaded() {
        // The superclass runs first, and then the request starts. The loaded response must contain
        // TV output with a possible-providers input.
        super.markLoaded();

        onBeforeRequest();

        final DelegateClient networkClient = DelegateClient.getInstance(this);

        final EntertainmentOutput entertainmentOutput = JsonUtils.extractPlatformResponse(((DomainActivity) this).response, EntertainmentOutput.class);
        final TVOutput tvOutput = entertainmentOutput.tvOutput;
        final EntertainmentInput input = tvOutput.possibleProviders.input;

        new AvailableEntertainmentLoader(this, networkClient).execute(new EntertainmentInput[]{input});
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.entertainment_background));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_tv);
    }

    @Override
    protected final List<String> getHints() {
        return TvUtils.funFacts;
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.tv_icon;
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        return Collections.emptyList();
    }

    @Override
    protected final String getTabId(final int tabIndex) {
        return null;
    }

    @Override
    protected final DomainFragment createDomain(final int tabIndex) {
        return null;
    }

}
