/*
 * Music screen built on MetroActivity, which supplies its title, colour scheme and tabs. Whether
 * the screen was opened by touch is read once from the launch intent in onCreate. That flag
 * decides how many tabs are listed and what tab 1 is called. A touch start gives tabs 0 and 1,
 * with tab 1 labelled as the song library. Any other start gives tabs 0, 1 and 2, with tab 1
 * labelled as now playing. Each index maps to a fragment created from the extras, and indexes
 * outside 0 to 2 throw.
 */
package com.valnomex.android.domains.music;

import android.os.Bundle;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;

import java.util.Arrays;
import java.util.Collection;

import org.valnomex.service.runtime.common.ValnomexResponse;

public class MusicActivity extends MetroActivity {
    private Runnable pendingBackAction;
    private boolean startedByTouch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false when the extra is absent, so any other launch gets three
        // tabs. listTabIndexes and getTabId read it only after onCreate.
        this.startedByTouch = getIntent().getBooleanExtra("EXTRA_START_BY_TOUCH", false);
    }

    @Override
    protected final void onStartWithoutResponse() {
        // With no response to show, an empty ValnomexResponse is set in its place.
        setResponse(new ValnomexResponse());
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.music_backgorund));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_music);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        if (this.startedByTouch) {
            return Arrays.asList(0, 1);
        }
        return Arrays.asList(0, 1, 2);
    }

    @Override
    protected final String getTabId(int index) {
        switch (index) {
            case 0:
                return getString(R.string.music_player_tab);
            case 1:
                if (this.startedByTouch) {
                    return getString(R.string.music_song_library);
                }
                return getString(R.string.music_now_playing_tab);
            case 2:
                return getString(R.string.music_youtube_tab);
            default:
                throw new IllegalArgumentException("Unknown tab ID " + index);
        }
    }

    @Override
    protected final DomainFragment createDomain(int index) {
        DomainFragment event = null;
        switch (index) {
            case 0:
                event = createFromExtras(MusicPlayerTab.class);
                break;
            case 1:
                // Tab 1 always gets the now-playing fragment, even when getTabId labels it as the
                // song library for a touch start.
                event = createFromExtras(NowPlayingFragment.class);
                break;
            case 2:
                event = createFromExtras(YouTubeTabFragment.class);
                break;
            default:
                throw new IllegalArgumentException("Unknown tab ID " + index);
        }
        return event;
    }

    @Override
    public void onBackPressed() {
        // A pending back action runs once and is then cleared, in place of leaving the screen.
        // With none pending, default back handling applies.
        if (this.pendingBackAction == null) {
            super.onBackPressed();
            return;
        }
        this.pendingBackAction.run();
        this.pendingBackAction = null;
    }
}
