package com.valnomex.android.domains.sports;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one game row of SportsGamesListFragment, looked up once in createTag and kept as
 * the row's tag.
 */
final class GameItemViewHolder {
    TextView awayShortName;
    TextView homeShortName;
    TextView gameStateText;
    TextView live;
    TextView gameStarts;
    TextView awayScore;
    TextView homeScore;
    TextView gameStartTime;
    TextView gamePostponed;
    TextView gameStartDate;
    TextView playoffInfo;
    ImageView awayIcon;
    ImageView homeIcon;
    ViewGroup scoreBox;
}
