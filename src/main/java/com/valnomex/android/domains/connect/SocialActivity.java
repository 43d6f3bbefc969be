/*
 * Hosts the social help list as a single screen with the tab bar hidden. It has one tab, index 0
 * named "social", whose fragment is a SocialFragment built through createFromExtras, and its tabs
 * use the social tile color. When started without a response it installs a new ValnomexResponse.
 */
package com.valnomex.android.domains.connect;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.ValnomexResponse;

public class SocialActivity extends MetroActivity {
    @Override
    protected final String getDomainTitle() {
        return this.getString(R.string.domain_social);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        return Arrays.asList(0);
    }

    @Override
    protected final DomainFragment createDomain(final int tabId) {
        DomainFragment fragment;
        // Only index 0 exists; listTabIndexes and getTabId must stay in step with this switch, or
        // the unknown index throws.
        switch (tabId) {
            case 0:
                fragment = this.createFromExtras(SocialFragment.class);
                break;
            default:
                throw new IllegalArgumentException("Unknown tab ID " + tabId);
        }
        return fragment;
    }

    @Override
    protected final String getTabId(final int index) {
        String tabId;
        switch (index) {
            case 0:
                tabId = "social";
                break;
            default:
                throw new IllegalArgumentException("Unknown tab ID " + index);
        }
        return tabId;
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
