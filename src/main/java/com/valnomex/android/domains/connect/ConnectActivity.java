/*
 * Hosts the connect domain as two tabs: a social help list and the communicate help categories.
 * listTabIndexes yields indexes 0 and 1, getTabId names them, and createDomain builds the matching
 * fragment through createFromExtras; a new ValnomexResponse is installed when the activity starts
 * without one.
 */
package com.valnomex.android.domains.connect;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.ValnomexResponse;

public class ConnectActivity extends MetroActivity {
    @Override
    protected final String getDomainTitle() {
        return this.getString(R.string.domain_connect);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        return Arrays.asList(0, 1);
    }

    @Override
    protected final String getTabId(final int index) {
        String tabId;
        // Must cover every index listTabIndexes returns; any other index throws.
        switch (index) {
            case 0:
                tabId = "social";
                break;
            case 1:
                tabId = "communicate";
                break;
            default:
                throw new IllegalArgumentException("Unknown tab ID " + index);
        }
        return tabId;
    }

    @Override
    protected final DomainFragment createDomain(final int tabId) {
        DomainFragment fragment;
        // Uses the same numbering as getTabId: 0 gives SocialFragment and 1 gives
        // ConnectHelpFragment, so adding a tab means extending both switches and listTabIndexes
        // together.
        switch (tabId) {
            case 0:
                fragment = this.createFromExtras(SocialFragment.class);
                break;
            case 1:
                fragment = this.createFromExtras(ConnectHelpFragment.class);
                break;
            default:
                throw new IllegalArgumentException("Unknown tab ID " + tabId);
        }
        return fragment;
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, this.getResources().getColor(R.color.domain_tile_social));
    }

    @Override
    protected final void onStartWithoutResponse() {
        this.setResponse(new ValnomexResponse());
    }
}
