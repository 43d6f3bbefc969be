/*
 * Hosts alarm results in a single tab backed by AlarmTimelineFragment, coloured with the alarm
 * tile colour. When started without a response, it installs an empty ValnomexResponse so the base
 * MetroActivity can still proceed.
 */
package com.valnomex.android.domains.alarm;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Collection;
import java.util.Collections;

import org.valnomex.service.runtime.common.ValnomexResponse;

public class CheckAlarmActivity extends MetroActivity {

    @Override
    protected final void onStartWithoutResponse() {
        setResponse(new ValnomexResponse());
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Only index 0 is listed, so getTabId and createDomain throw for any other index.
        return Collections.singleton(0);
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.domain_tile_alarm));
    }

    @Override
    protected final String getTabId(int index) {
        switch (index) {
        case 0:
            return getString(R.string.alarm_results_tab);
        default:
            throw new IllegalArgumentException("Unknown tab ID " + index);
        }
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.alarm_title);
    }

    @Override
    protected final DomainFragment createDomain(int tabIndex) {
        switch (tabIndex) {
        case 0:
            // The fragment is built from this activity's intent extras.
            return createFromExtras(AlarmTimelineFragment.class);
        default:
            throw new IllegalArgumentException("Unknown tab ID " + tabIndex);
        }
    }
}
