/*
 * Re-runs the sports query with the team picked in SportsTeamListAdapter added to the input the
 * server last used, and shows no tabs of its own. markLoaded builds the extended input from the
 * response and the intent extra, then starts a TeamLoadTask. That task posts a
 * TeamResponseRunnable on the handler, which passes the new response to its action handler and
 * finishes this activity. If the response, its used input or the team name is missing, only a
 * warning is logged and the activity is marked loaded without a new request.
 */
package com.valnomex.android.domains.sports.teamselection;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.networking.DelegateClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.valnomex.service.sports.SportsUmbrellaInput;
import org.valnomex.service.sports.SportsUmbrellaOutput;

/**
 * A secondary basic domain which reloads the sports data with the team the
 * user picked from the selection list added to the original input.
 */
public class SportsTeamLoaderActivity extends MetroActivity {
    protected static final String LOG_TAG = SportsTeamLoaderActivity.class.getSimpleName();

    /**
     * TeamResponseRunnable reads this as the context for toasts and action handlers.
     */
    protected Context context = SportsTeamLoaderActivity.this;

    /**
     * TeamLoadTask posts its result runnable through this handler.
     */
    final Handler handler = new Handler();

    @Override
    protected final void markLoaded() {
        final Intent intent = getIntent();
        final String selectedTeamName = intent.getStringExtra("SportsTeamLoaderActivity.EXTRA_TEAM_SELECTED_NAME");

        final SportsUmbrellaOutput umbrellaOutput = SportsTeamUtils.parseUmbrellaOutput(response);
        final SportsUmbrellaInput input;
        if (umbrellaOutput == null || umbrellaOutput.usedInput == null || selectedTeamName == null) {
            Log.w(LOG_TAG, "Data null from platform...");
            super.markLoaded();
        } else {
            // The new input starts from the used input, but its team name list is replaced by a
            // new list, so the used input's own list is never added to.
            input = new SportsUmbrellaInput(umbrellaOutput.usedInput);
            int lastImage = 0;
            input.teamNames = new ArrayList<String>();
            // Team names carry a ":<index>" suffix; the new team gets the next index
            for (final String teamName : umbrellaOutput.usedInput.teamNames) {
                input.teamNames.add(teamName);
                // In each existing name, the text after the first ":" must be an integer,
                // otherwise Integer.valueOf throws. Example: "A:1" and "B:3" give lastImage 3, so
                // the pick is added as "<name>:4", while an empty list adds "<name>:1".
                lastImage = Math.max(lastImage, Integer.valueOf(teamName.substring(teamName.indexOf(":") + 1)));
            }
            input.teamNames.add(selectedTeamName + ":" + Integer.toString(lastImage + 1));

            // onBeforeRequest runs before the task starts. super.markLoaded runs right after the
            // task is started, without waiting for its result.
            onBeforeRequest();
            final DelegateClient client = DelegateClient.getInstance(this);
            final TeamLoadTask task = new TeamLoadTask(this, client);
            task.execute(new SportsUmbrellaInput[]{input});
            super.markLoaded();
        }
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.sports_background));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_sports);
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.domain_tile_sports;
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // No tabs are listed, and getTabId and createDomain reject any index they receive.
        return Arrays.asList();
    }

    @Override
    protected final String getTabId(int index) {
        throw new IllegalArgumentException("Unrecognized tab ID " + index);
    }

    @Override
    protected final DomainFragment createDomain(int index) {
        throw new IllegalStateException("Invalid tab ID " + index);
    }

    @Override
    protected final List<String> getHints() {
        return SportsTeamUtils.funFacts;
    }
}
