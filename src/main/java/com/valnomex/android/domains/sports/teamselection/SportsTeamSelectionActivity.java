/*
 * Hosts the sports team selection list as an overlay with the sports title, background color and
 * icon. Its content fragment, SportsTeamListAdapter, is created by createFromExtras.
 */
package com.valnomex.android.domains.sports.teamselection;

import android.content.res.Resources;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroOverlayActivity;
import com.valnomex.android.activity.OverlayTab;
import com.valnomex.android.domains.DomainFragment;

public class SportsTeamSelectionActivity extends MetroOverlayActivity {
    @Override
    protected final OverlayTab getOverlayTab() {
        final Resources resources = getResources();
        return new OverlayTab(this, getResources().getColor(R.color.sports_background), resources.getDrawable(R.drawable.sports_icon));
    }

    @Override
    protected final String getOverlayTitle() {
        return getString(R.string.domain_sports);
    }

    @Override
    protected final DomainFragment createContentDomain() {
        return createFromExtras(SportsTeamListAdapter.class);
    }
}
