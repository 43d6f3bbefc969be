/*
 * Hosts the debug dashboard as a single-tab screen with the tab bar hidden. HeaderFragment is the
 * header and DashboardFragment is the one content domain, and both are built from the intent
 * extras.
 */
package com.valnomex.android.debug;

import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

public class DebugDashboardActivity extends MetroActivity {
    @Override
    protected final void onStartWithoutResponse() {
        // When starting produces no response, the dashboard closes instead of staying open.
        finish();
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, -341282);
    }

    @Override
    protected final String getDomainTitle() {
        return "debug dashboard";
    }

    @Override
    protected final boolean shouldShowTabBar() {
        return false;
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Index 0 is the only tab. getTabId throws and createDomain returns null for any other
        // index, so this list and those two switches must change together.
        return Arrays.asList(new Integer[]{Integer.valueOf(0)});
    }

    @Override
    protected final String getTabId(int index) {
        switch (index) {
            case 0:
                return "dashboard";
            default:
                throw new IllegalArgumentException("Unknown tab ID " + index);
        }
    }

    @Override
    protected final DomainFragment createDomain(int index) {
        switch (index) {
            case 0:
                return createFromExtras(DashboardFragment.class);
            default:
                return null;
        }
    }

    @Override
    protected final DomainFragment getDefaultHeaderDomain() {
        return createFromExtras(HeaderFragment.class);
    }
}
