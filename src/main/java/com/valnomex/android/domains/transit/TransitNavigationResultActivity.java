/*
 * Shows the navigation fragment as one untabbed screen within the common tabbed activity frame,
 * styled with the navigation tile colour and title.
 */
package com.valnomex.android.domains.transit;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.ValnomexResponse;

public class TransitNavigationResultActivity extends MetroActivity {

    @Override
    protected final void onStartWithoutResponse() {
        // Starting without a response still installs an empty response object.
        setResponse(new ValnomexResponse());
    }

    @Override
    protected final void markLoaded() {
        super.markLoaded();
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.domain_tile_navigation));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_navigation);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // A single tab at index 0: its id is empty, the tab bar is hidden, and createDomain
        // ignores the index and builds the navigation fragment from the extras.
        return Arrays.asList(0);
    }

    @Override
    protected final String getTabId(int tabIndex) {
        return "";
    }

    @Override
    protected final DomainFragment createDomain(int tabIndex) {
        return createFromExtras(TransitNavigationFragment.class);
    }

    @Override
    protected final boolean shouldShowTabBar() {
        return false;
    }
}
