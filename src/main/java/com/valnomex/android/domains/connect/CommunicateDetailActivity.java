/*
 * Hosts a single screen with no tab bar that shows one connect help category's example phrases
 * through HelpDetailFragment. Title and tab id both come from the connect domain string, and
 * createDomain builds the fragment through createFromExtras whatever tab id it gets. When started
 * without a response it installs a new ValnomexResponse, and its tabs use the social tile color.
 */
package com.valnomex.android.domains.connect;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.ValnomexResponse;

public class CommunicateDetailActivity extends MetroActivity {
    @Override
    protected final String getDomainTitle() {
        return this.getString(R.string.domain_connect);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        return Arrays.asList(0);
    }

    @Override
    protected final String getTabId(final int index) {
        return this.getString(R.string.domain_connect);
    }

    @Override
    protected final DomainFragment createDomain(final int tabId) {
        return this.createFromExtras(HelpDetailFragment.class);
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, this.getResources().getColor(R.color.domain_tile_social));
    }

    @Override
    protected final boolean shouldShowTabBar() {
        return false;
    }

    @Override
    protected final void onStartWithoutResponse() {
        this.setResponse(new ValnomexResponse());
    }
}
