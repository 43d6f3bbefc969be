/*
 * Static helpers for the TV screens. They cover the saved cable provider in default shared
 * preferences, text formatting for casts, episode codes and time left, display analytics from TV
 * output, genre drawables, and the fun-facts hint list. The provider is stored as one JSON string
 * under a single preference key, and both provider readers fall back to an empty default when the
 * key is absent.
 */
package com.valnomex.android.domains.tv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valnomex.android.R;
import com.valnomex.android.domains.tv.episodechooser.TvEpisodeChooserActivity;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.valnomex.analytics.uidisplayed.EntertainmentUmbrellaDisplayed;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.entertain.CastMember;
import org.valnomex.service.entertain.ChannelContainer;
import org.valnomex.service.entertain.EpisodeListing;
import org.valnomex.service.entertain.ProgramCategory;
import org.valnomex.service.entertain.ShowOverview;
import org.valnomex.service.entertain.TVOutput;

public final class TvUtils {

    public static Intent createIntent(Context context) {
        return new Intent(context, TvEpisodeChooserActivity.class);
    }

    /**
     * Only checks that the stored string is non-empty; the JSON is not parsed, so a malformed
     * value still counts as set.
     */
    public static boolean isCableProviderSet(final Context application) {
        final SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(application);
        final String cableProviderJson =
                sharedPreferences.getString("com.valnomex.android.CABLE_PROVIDER_JSON", "");
        return !StringUtils.anyEmpty(cableProviderJson);
    }

    /**
     * An empty preference gives null without parsing; otherwise the stored JSON is handed to
     * parseOrNull as a TVProvider.
     */
    public static TVProvider getTvProvider(Context context) {
        final SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        final String cableProviderJson =
                sharedPreferences.getString("com.valnomex.android.CABLE_PROVIDER_JSON", "");
        return StringUtils.anyEmpty(cableProviderJson)
                ? null : JsonUtils.parseOrNull(cableProviderJson, TVProvider.class);
    }

    /**
     * Joins actor names with a comma and space, at most ten, skipping members whose name is null;
     * skipped members do not count toward the ten. For example names A, null, B give A, B, and a
     * null list gives an empty string.
     */
    public static String formatCast(List<CastMember> cast) {
        final StringBuilder builder = new StringBuilder();
        int i = 0;
        if (cast != null) {
            for (CastMember member : cast) {
                if (i >= 10) break;
                if (member.actorName != null) {
                    if (i != 0) {
                        builder.append(", ");
                    }
                    builder.append(member.actorName.toString());
                    i++;
                }
            }
        }
        return builder.toString();
    }


    /**
     * Pads single-character codes to two digits and turns a null code into 00; for example (3, 12)
     * gives S03E12 and (null, 7) gives S00E07. Longer codes are kept as they are and an empty code
     * stays empty, so (1, empty) gives S01E.
     */
    public static String formatEpisodeCode(String seasonCode, String episodeCode) {
        if (seasonCode == null) seasonCode = "00";
        else if (seasonCode.length() == 1) seasonCode = "0" + seasonCode;

        if (episodeCode == null) episodeCode = "00";
        else if (episodeCode.length() == 1) episodeCode = "0" + episodeCode;

        return String.format("S%sE%s", seasonCode, episodeCode);
    }

    /**
     * Writes three passes of parallel name and id lists into the event: shows of the listed
     * episodes, the show overviews, and shows of each channel's episodes. Episodes are resolved to
     * shows through the TV show map by show id. The channel pass uses the same setters as the
     * overview pass and runs after it.
     */
    public static void fillAnalytics(EntertainmentUmbrellaDisplayed displayed, TVOutput tvOutput) {
        //episodes
        List<String> showNames = new ArrayList<String>();
        List<String> showIds = new ArrayList<String>();
        if (tvOutput != null) {
            if (tvOutput.getEpisodes() != null) {
                // One entry per episode in episode order, so a show with two episodes appears
                // twice.
                for (EpisodeListing episode : tvOutput.getEpisodes()) {
                    ShowOverview show =
                            tvOutput.getTvShowInfo().get(episode.getShowId());
                    showNames.add(show.getShowName());
                    showIds.add(show.getShowId());
                }
            }
        }
        displayed.setEpisodeShowNames(showNames);
        displayed.setEpisodeShowIds(showIds);

        // shows
        showNames = new ArrayList<String>();
        showIds = new ArrayList<String>();
        if (tvOutput != null) {
            if (tvOutput.getShowOverviews() != null) {
                for (ShowOverview show : tvOutput.getShowOverviews()) {
                    showNames.add(show.getShowName());
                    showIds.add(show.getShowId());
                }
            }
        }
        displayed.setShowNames(showNames);
        displayed.setShowIds(showIds);

        // channels
        showNames = new ArrayList<String>();
        showIds = new ArrayList<String>();
        if (tvOutput != null) {
            if (tvOutput.getChannels() != null) {
                for (ChannelContainer channelContainer : tvOutput.getChannels()) {
                    for (EpisodeListing episode : channelContainer.getEpisodes()) {
                        ShowOverview show =
                                tvOutput.getTvShowInfo().get(episode.getShowId());
                        showNames.add(show.getShowName());
                        showIds.add(show.getShowId());
                    }
                }
            }
        }
        displayed.setShowNames(showNames);
        displayed.setShowIds(showIds);
    }


    /**
     * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000. This is computed in int
     * arithmetic, which the value fits, before widening to long.
     */
    private static long cacheDurationMs = 3 * 24 * 60 * 60 * 1000;
    public static String EXTRA_DATA_FROM_ENDPOINT = "TvUtils.EXTRA_DATA_FROM_ENDPOINT";

    /**
     * Builds Started at <time> (<n> mins left). Here n is the end time (start plus duration) minus
     * now, truncated toward zero to whole minutes. For example a start 10.5 minutes ago with a
     * 30-minute duration leaves 19.5 minutes, shown as 19. A missing start or duration gives 0,
     * and n turns negative once more than a minute has passed since the end.
     */
    public static String formatStartedAt(Context context,
                                         Long startTime, Integer durationMinutes) {
        int minutesLeft = 0;

        if (startTime != null && durationMinutes != null) {
            long endTime = startTime + TimeUnit.MINUTES.toMillis(durationMinutes);
            long milliSecondsLeft = endTime - DateTime.now().getMillis();
            long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(milliSecondsLeft);
            minutesLeft = (int) TimeUnit.SECONDS.toMinutes(secondsLeft);
        }

        // A null startTime leaves the time empty.
        String startedAtCode = startTime == null
                ? "" : DateTimeFormats.formatTime(context, startTime.longValue());
        // Singular only for exactly one; zero, negatives and larger counts use mins.
        String minutesLeftString = minutesLeft == 1 ? "min" : "mins";

        return String.format("Started at %s (%d %s left)",
                startedAtCode, minutesLeft, minutesLeftString);
    }

    /**
     * Public list filled once by the static block below and returned as the entertainment
     * activity's hints.
     */
    public static List<String> funFacts;

    static {
        List<String> temp = new ArrayList<String>();
        temp.add("America's first full length film aired on TV was \"The Heart of New York\".");
        temp.add("The first commercial ever aired was in 1941 for Bulova Watches.");
        temp.add("Americans spend an average of 1.5 years watching commercials in a lifetime.");
        temp.add("The main voice actors for The Simpsons are paid $400,000 per episode.");
        temp.add("Mel Blanc, the voice of Bugs Bunny, was allergic to carrots.");
        temp.add("The first public demonstration of the television was in 1926 in Soho, London.");
        funFacts = temp;
    }

    /**
     * Maps a category to a scaled genre icon, with the generic TV icon for null and for any
     * category outside the seven cases. The null check is required because switching on a null
     * enum throws NullPointerException.
     */
    public static int getGenreIconResource(final ProgramCategory category) {
        final int result;

        if (category != null) {
            switch (category) {
                case CHILDREN: result = R.drawable.tv_placeholder_genre_children_scaled; break;
                case LIFESTYLE: result = R.drawable.tv_placeholder_genre_lifestyle_scaled; break;
                case MOVIE: result = R.drawable.tv_placeholder_genre_movies_scaled; break;
                case MUSIC: result = R.drawable.tv_placeholder_genre_music_scaled; break;
                case NEWS: result = R.drawable.tv_placeholder_genre_news_scaled; break;
                case SPORTS: result = R.drawable.tv_placeholder_genre_sports_scaled; break;
                case WEATHER: result = R.drawable.tv_placeholder_genre_weather_scaled; break;
                default: result = R.drawable.tv_placeholder_genre_tv_scaled; break;
            }
        } else {
            result = R.drawable.tv_placeholder_genre_tv_scaled;
        }

        return result;
    }

    /**
     * Same category cases as getGenreIconResource but returning episode placeholder drawables,
     * again with the generic TV one for null or unlisted categories.
     */
    public static int getGenrePlaceholderResource(ProgramCategory category) {
        final int result;

        if (category != null) {
            switch (category) {
                case CHILDREN: result = R.drawable.tv_placeholder_episode_children; break;
                case LIFESTYLE: result = R.drawable.tv_placeholder_episode_lifestyle; break;
                case MOVIE: result = R.drawable.tv_placeholder_episode_movies; break;
                case MUSIC: result = R.drawable.tv_placeholder_episode_music; break;
                case NEWS: result = R.drawable.tv_placeholder_episode_news; break;
                case SPORTS: result = R.drawable.tv_placeholder_episode_sports; break;
                case WEATHER: result = R.drawable.tv_placeholder_episode_weather; break;
                default: result = R.drawable.tv_placeholder_episode_tv; break;
            }
        } else {
            result = R.drawable.tv_placeholder_episode_tv;
        }

        return result;
    }
}
