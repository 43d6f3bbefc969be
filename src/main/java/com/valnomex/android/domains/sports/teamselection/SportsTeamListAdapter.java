/*
 * Lists the teams that a sports response offers for selection, and when one is picked, opens
 * SportsTeamLoaderActivity to reload the data with that team. getItems flattens the response's
 * per-league team lists into rows, and bindView fills each row with logo, city and name.
 * onItemSelected passes the same response on, together with the chosen team's full name.
 */
package com.valnomex.android.domains.sports.teamselection;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.sports.SportsTeamUtils;
import com.valnomex.android.view.BaseListFragment;

import java.util.List;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.analytics.list.SportsTeamsListSelection;
import org.valnomex.service.sports.SportsUmbrellaOutput;
import org.valnomex.service.sports.TeamInfo;
import org.valnomex.service.sports.TeamSelectionOutput;

public class SportsTeamListAdapter extends BaseListFragment {
    @Override
    protected final ListSelection createSelection(final Object item, final int position) {
        // Items come from getItems, so each one is a TeamInfo.
        final TeamInfo teamInfo = (TeamInfo) item;
        return new SportsTeamsListSelection(position, teamInfo.getTeamName());
    }

    @Override
    public final void onItemSelected(final int position, final Object item) {
        final TeamInfo teamInfo = (TeamInfo) item;
        // The loader gets this fragment's response unchanged. It reads the used input from that
        // response and the picked team from the extra.
        final Intent intent = DomainActionHandler.createDomainIntent(SportsTeamLoaderActivity.class, activity, getResponse());
        // City and team name are joined by one space, and the loader appends its own ":<index>"
        // suffix to this.
        intent.putExtra("SportsTeamLoaderActivity.EXTRA_TEAM_SELECTED_NAME", teamInfo.city + " " + teamInfo.teamName);
        startActivity(intent);
        // The hosting activity is finished once the loader has been started.
        activity.finish();
    }

    @Override
    public final void bindView(final View view, final Object item, final int position) {
        final TeamInfo teamInfo = (TeamInfo) item;
        final ImageView image = (ImageView) view.findViewById(R.id.sports_team_select_item_icon);
        // The logo is a resource id looked up from the team's logo URL.
        image.setImageResource(SportsTeamUtils.getLogoResourceId(activity, teamInfo.logoUrl));
        final TextView cityField = (TextView) view.findViewById(R.id.sports_team_select_item_city_name);
        cityField.setText(teamInfo.city);
        final TextView nameField = (TextView) view.findViewById(R.id.sports_team_select_item_team_name);
        nameField.setText(teamInfo.teamName);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.sports_team_select_item;
    }

    @Override
    public final List<TeamInfo> getItems() {
        final SportsUmbrellaOutput umbrellaOutput = SportsTeamUtils.parseUmbrellaOutput(getResponse());
        final TeamSelectionOutput selectionOutput = umbrellaOutput.teamSelection;
        // A response without a team selection gives null items.
        return selectionOutput == null ? null : SportsTeamUtils.flattenTeams(selectionOutput.possibleTeamsPerLeague);
    }
}
