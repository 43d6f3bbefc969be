/*
 * Builds, once per class loader, a lookup table from each server Action to the DomainActionHandler
 * object that acts on it, and exposes it through the HandlerMapProvider contract. The table lives
 * in a static field, so every DomainHandlerRegistry instance returns the same map object, built
 * lazily by the first getHandlerMap call. That first call constructs a new handler instance for
 * each entry, and later lookups reuse those objects. Callers resolve an Action by calling get on
 * the returned map, and an Action with no entry gets null from that get.
 */
package com.valnomex.android.domains;

import com.valnomex.android.domains.alarm.AlarmByTimeDomain;
import com.valnomex.android.domains.alarm.RecurringAlarmDomain;
import com.valnomex.android.domains.alarm.CancelAlarmDomain;
import com.valnomex.android.domains.alarm.CancelAllAlarmsDomain;
import com.valnomex.android.domains.alarm.CheckAlarmDomain;
import com.valnomex.android.domains.alarm.DisplayTimerDomain;
import com.valnomex.android.domains.alarm.EditTimerDomain;
import com.valnomex.android.domains.alarm.MoveAlarmDomain;
import com.valnomex.android.domains.alarm.StartTimerDomain;
import com.valnomex.android.domains.alarm.TimerDomain;
import com.valnomex.android.domains.calendar.CalendarDomain;
import com.valnomex.android.domains.calendar.CalendarSilentDomain;
import com.valnomex.android.domains.calendar.CreateEventDomain;
import com.valnomex.android.domains.calendar.ModifyEventDomain;
import com.valnomex.android.domains.calendar.RemoveEventResponder;
import com.valnomex.android.domains.call.CallBusinessHandler;
import com.valnomex.android.domains.call.CallContactHandler;
import com.valnomex.android.domains.chat.ChatNotSupportedHandler;
import com.valnomex.android.domains.contacts.FindByAddressHandler;
import com.valnomex.android.domains.contacts.FindByAliasHandler;
import com.valnomex.android.domains.contacts.FindByContactFieldHandler;
import com.valnomex.android.domains.contacts.FindByEmailHandler;
import com.valnomex.android.domains.contacts.FindByNameHandler;
import com.valnomex.android.domains.contacts.FindByNicknameHandler;
import com.valnomex.android.domains.contacts.FindByOrganizationHandler;
import com.valnomex.android.domains.contacts.FindByPhoneHandler;
import com.valnomex.android.domains.contacts.FindByRelationHandler;
import com.valnomex.android.domains.contacts.FindContactHandler;
import com.valnomex.android.domains.contacts.FindNearbyContactsHandler;
import com.valnomex.android.domains.contacts.SetAliasResponseHandler;
import com.valnomex.android.domains.email.EmailSendDomain;
import com.valnomex.android.domains.email.GmailDomain;
import com.valnomex.android.domains.entertainment.EntertainmentEventsDomain;
import com.valnomex.android.domains.entertainment.EntertainmentFallbackDomain;
import com.valnomex.android.domains.entertainment.EntertainmentSubdomainDomain;
import com.valnomex.android.domains.entertainment.EventsHandler;
import com.valnomex.android.domains.entertainment.LocalEventsHandler;
import com.valnomex.android.domains.entertainment.SportsHandler;
import com.valnomex.android.domains.help.HelpDomainHandler;
import com.valnomex.android.domains.knowledge.KnowledgeDomain;
import com.valnomex.android.domains.knowledge.NoResultsResponseHandler;
import com.valnomex.android.domains.knowledge.WolframKnowledgeDomain;
import com.valnomex.android.domains.movies.MoviesDomain;
import com.valnomex.android.domains.movies.MoviesResultsDomain;
import com.valnomex.android.domains.movies.MoviesUpcomingDomain;
import com.valnomex.android.domains.music.MusicAlbumSearchDomain;
import com.valnomex.android.domains.music.MusicArtistSearchDomain;
import com.valnomex.android.domains.music.MusicGenreSearchDomain;
import com.valnomex.android.domains.music.MusicIdleDomain;
import com.valnomex.android.domains.music.MusicNoOpResponseHandler;
import com.valnomex.android.domains.music.MusicPassiveDomain;
import com.valnomex.android.domains.music.MusicPlaybackStopHandler;
import com.valnomex.android.domains.music.MusicRandomDomain;
import com.valnomex.android.domains.music.MusicResetHandler;
import com.valnomex.android.domains.music.MusicResumeDomain;
import com.valnomex.android.domains.music.MusicSilentResponseHandler;
import com.valnomex.android.domains.music.MusicSongSearchDomain;
import com.valnomex.android.domains.places.business.BusinessDomain;
import com.valnomex.android.domains.places.restaurant.RestaurantDomain;
import com.valnomex.android.domains.reminder.ReminderByLocationCreateDomain;
import com.valnomex.android.domains.reminder.ReminderCreateDomain;
import com.valnomex.android.domains.reminder.ReminderResponseHandler;
import com.valnomex.android.domains.reminder.ReminderSearchDomain;
import com.valnomex.android.domains.search.AmazonSearchHandler;
import com.valnomex.android.domains.search.BingSearchHandler;
import com.valnomex.android.domains.search.DefaultSearchHandler;
import com.valnomex.android.domains.search.EbaySearchHandler;
import com.valnomex.android.domains.search.GoogleSearchHandler;
import com.valnomex.android.domains.search.ImageSearchHandler;
import com.valnomex.android.domains.search.RecipeSearchHandler;
import com.valnomex.android.domains.search.WikipediaSearchHandler;
import com.valnomex.android.domains.search.YoutubeSearchHandler;
import com.valnomex.android.domains.shopping.ShoppingDomain;
import com.valnomex.android.domains.shopping.ShoppingDomainInfo;
import com.valnomex.android.domains.shopping.ShoppingLinkHandler;
import com.valnomex.android.domains.shopping.ShoppingResultsDomain;
import com.valnomex.android.domains.social.facebook.FacebookResponseHandler;
import com.valnomex.android.domains.social.facebook.FacebookShowPhotoHandler;
import com.valnomex.android.domains.social.facebook.FacebookShowWallHandler;
import com.valnomex.android.domains.social.facebook.FacebookStatusHandler;
import com.valnomex.android.domains.social.foursquare.FoursquareLaunchHandler;
import com.valnomex.android.domains.social.foursquare.FoursquareShowCheckInHandler;
import com.valnomex.android.domains.social.twitter.TwitterDomainHandler;
import com.valnomex.android.domains.social.twitter.TwitterFollowerHandler;
import com.valnomex.android.domains.social.twitter.TwitterTrendingHandler;
import com.valnomex.android.domains.sports.routes.GameDetailRoute;
import com.valnomex.android.domains.sports.routes.LeagueScheduleRoute;
import com.valnomex.android.domains.sports.routes.LeagueSelectorRoute;
import com.valnomex.android.domains.sports.routes.ShowLeaguesRoute;
import com.valnomex.android.domains.sports.routes.TeamRoute;
import com.valnomex.android.domains.sports.routes.TeamSelectionRoute;
import com.valnomex.android.domains.sports.routes.TeamStandingsRoute;
import com.valnomex.android.domains.sports.routes.UnsupportedLeagueRoute;
import com.valnomex.android.domains.sports.routes.UnsupportedPlayerStatsRoute;
import com.valnomex.android.domains.sports.routes.UnsupportedPlayerRoute;
import com.valnomex.android.domains.sports.routes.UnsupportedSportRoute;
import com.valnomex.android.domains.sports.routes.UnsupportedTeamRoute;
import com.valnomex.android.domains.stopwatch.DisplayStopwatchHandler;
import com.valnomex.android.domains.stopwatch.StartStopwatchHandler;
import com.valnomex.android.domains.stopwatch.StopStopwatchHandler;
import com.valnomex.android.domains.stopwatch.StopwatchNotSupported;
import com.valnomex.android.domains.texting.TextDisplayHandler;
import com.valnomex.android.domains.texting.TextMessageHandler;
import com.valnomex.android.domains.transit.NearbyBusHandler;
import com.valnomex.android.domains.transit.TransitLocationHandler;
import com.valnomex.android.domains.transit.TransitRoutingHandler;
import com.valnomex.android.domains.tv.handlers.ChannelSearchHandler;
import com.valnomex.android.domains.tv.handlers.ChooseProviderHandler;
import com.valnomex.android.domains.tv.handlers.EpisodeChooserHandler;
import com.valnomex.android.domains.tv.handlers.EpisodeDetailHandler;
import com.valnomex.android.domains.tv.handlers.EpisodeListHandler;
import com.valnomex.android.domains.tv.handlers.EpisodeSearchHandler;
import com.valnomex.android.domains.tv.handlers.GeneralActivityHandler;
import com.valnomex.android.domains.tv.handlers.UnsupportedActorSearchHandler;
import com.valnomex.android.domains.tv.handlers.UnsupportedChannelSearchHandler;
import com.valnomex.android.domains.tv.handlers.UnsupportedGenreSearchHandler;
import com.valnomex.android.domains.tv.handlers.UnsupportedShowSearchHandler;
import com.valnomex.android.domains.weather.WeatherDetailsDomain;
import com.valnomex.android.domains.weather.WeatherHourlyDomain;
import com.valnomex.android.domains.weather.WeatherTodayDomain;
import com.valnomex.android.domains.weather.WeatherWeeklyDomain;

import java.util.HashMap;
import java.util.Map;

import org.valnomex.service.runtime.common.Action;

/**
 * Holds no per-instance state apart from the shared static table, so instances are
 * interchangeable. Creating one does no work; the cost is paid on the first getHandlerMap call.
 */
public final class DomainHandlerRegistry implements HandlerMapProvider {
    /**
     * Null until a first getHandlerMap call finishes its build, then holds the finished map.
     * Nothing in this class resets it or removes entries afterwards.
     */
    private static Map<Action, DomainActionHandler> handlers;

    /**
     * Returns the shared table, building it on first use. If any handler constructor below throws,
     * the exception propagates, handlers stays null, and the next call starts again from an empty
     * map, constructing every handler anew. The returned map is the same HashMap that is stored,
     * not a copy, so a put or remove by a caller changes what every later caller sees.
     */
    @Override
    public final Map<Action, DomainActionHandler> getHandlerMap() {
        // Once handlers is set this branch is skipped, so later calls cost one field read and
        // construct no handlers.
        if (handlers == null) {
            // Filled completely before it is published to the static field
            HashMap<Action, DomainActionHandler> map = new HashMap<>();
            // Insertion order carries no meaning here. HashMap places keys by Action's hashCode
            // and equals, so iterating the returned map does not follow this listing, and putting
            // the same Action twice would leave only the later handler.
            map.put(Action.SPORTS_LEAGUE_SELECTION, new LeagueSelectorRoute());
            // Which class serves a key is fixed only by this table; lookups never consult package
            // or class names. When tracing a request, search this method for its Action rather
            // than inferring the handler from a class name.
            map.put(Action.CONTACT_FIND_CONTACT_FIELD, new FindByContactFieldHandler());
            map.put(Action.CALENDAR_REMOVE, new RemoveEventResponder());
            // Stopwatch keys carry the ALARM_ prefix but use classes from the stopwatch package:
            // start here, then stop, display, and ALARM_CLEAR_STOPWATCH, which maps to
            // StopwatchNotSupported.
            map.put(Action.ALARM_START_STOPWATCH, new StartStopwatchHandler());
            map.put(Action.MUSIC_RESUME, new MusicResumeDomain());
            map.put(Action.FOURSQUARE_CHECK_IN, new FoursquareLaunchHandler());
            map.put(Action.WEBSEARCH_RECIPE, new RecipeSearchHandler());
            map.put(Action.WEBSEARCH_EBAY, new EbaySearchHandler());
            map.put(Action.CALENDAR_MODIFY, new ModifyEventDomain());
            // There are four shopping keys, and each gets its own class: SHOPPING_ONLINE here,
            // then SHOPPING_DEFAULT, SHOPPING_WEBSITE_OFFSHOOT and SHOPPING_DEALS further down.
            map.put(Action.SHOPPING_ONLINE, new ShoppingDomainInfo());
            map.put(Action.TWITTER_TWEET, new TwitterDomainHandler());
            // This entertainment key uses the entertainment package's SportsHandler, not any of
            // the route classes registered under SPORTS_ keys.
            map.put(Action.ENTERTAINMENT_NONMOVIE_SPORTS, new SportsHandler());
            map.put(Action.CONTACT_FIND_CONTACT_PHONE_NUMBER, new FindByAddressHandler());
            map.put(Action.ALARM_STOP_STOPWATCH, new StopStopwatchHandler());
            map.put(Action.WEATHER_DETAILS, new WeatherDetailsDomain());
            // There are six ENTERTAINMENT_NONMOVIE_ keys (festivals, sports, nightlife, results,
            // upcoming, concerts), and each is given a distinct class from the entertainment
            // package.
            map.put(Action.ENTERTAINMENT_NONMOVIE_FESTIVALS, new EntertainmentSubdomainDomain());
            map.put(Action.WEATHER_TODAY, new WeatherTodayDomain());
            map.put(Action.CALENDAR_CREATE, new CreateEventDomain());
            // TV searches by genre, actor, show and channel each have a result key and a separate
            // NOT_SUPPORTED key, and the two keys of a pair map to different handler classes.
            map.put(Action.ENTERTAINMENT_TV_GENRESEARCH_EPISODE_LIST, new EpisodeSearchHandler());
            map.put(Action.ENTERTAINMENT_MOVIE_RESULTS, new MoviesDomain());
            map.put(Action.FOURSQUARE_SHOW_CHECK_IN, new FoursquareShowCheckInHandler());
            map.put(Action.MUSIC_PLAY_ARTIST, new MusicArtistSearchDomain());
            map.put(Action.MUSIC_RESET, new MusicResetHandler());
            map.put(Action.ENTERTAINMENT_TV_ACTORSEARCH_EPISODE_LIST, new EpisodeChooserHandler());
            // Because every put builds a new object, even two keys served by the same class would
            // get independent instances. Any state a handler keeps is therefore per key, not
            // shared across a domain.
            map.put(Action.ENTERTAINMENT_NONMOVIE_NIGHTLIFE, new EntertainmentFallbackDomain());
            map.put(Action.SPORTS_TEAM_SELECTION, new TeamSelectionRoute());
            map.put(Action.MUSIC_PLAY_GENRE, new MusicGenreSearchDomain());
            map.put(Action.ALARM_SET_ALARM, new AlarmByTimeDomain());
            map.put(Action.FACEBOOK_SHOW_NEWS_FEED, new FacebookResponseHandler());
            // The chat key sits under KNOWLEDGE_ but is served by the chat package's
            // ChatNotSupportedHandler.
            map.put(Action.KNOWLEDGE_CHAT, new ChatNotSupportedHandler());
            map.put(Action.TWITTER_SHOW_TRENDING, new TwitterTrendingHandler());
            map.put(Action.MUSIC_PLAY_ALBUM, new MusicAlbumSearchDomain());
            // Three keys reach classes from the knowledge package: KNOWLEDGE_WOLFRAM here, then
            // NO_ANSWER_FOUND (NoResultsResponseHandler) and KNOWLEDGE_TRUE_KNOWLEDGE further
            // down.
            map.put(Action.KNOWLEDGE_WOLFRAM, new WolframKnowledgeDomain());
            map.put(Action.TWITTER_SHOW_FOLLOWER, new TwitterFollowerHandler());
            map.put(Action.ENTERTAINMENT_TV_SHOWSEARCH_EPISODE_LIST, new EpisodeListHandler());
            map.put(Action.SPORTS_TEAM_STANDINGS, new TeamStandingsRoute());
            map.put(Action.TRANSIT_DIRECTIONS, new TransitRoutingHandler());
            // The sports unsupported routes are spread through the table: sport here, then league,
            // team, and the two player keys, which map to Unsupported route classes even though
            // their keys have no UNSUPPORTED in the name.
            map.put(Action.SPORTS_UNSUPPORTED_SPORT, new UnsupportedSportRoute());
            map.put(Action.PLACES_RESTAURANTS_LIST, new RestaurantDomain());
            map.put(Action.MUSIC_INFO, new MusicIdleDomain());
            // There are nine WEBSEARCH_ keys (recipe, ebay, default, amazon, wiki, google,
            // youtube, image, bing), and each maps to its own class from the search package.
            map.put(Action.WEBSEARCH_DEFAULT, new DefaultSearchHandler());
            // The timer keys are ALARM_CANCEL_TIMER, ALARM_PAUSE_TIMER, ALARM_START_TIMER and
            // ALARM_DISPLAY_TIMER. Each maps to a different timer class, so check the exact
            // pairing below before changing timer behaviour.
            map.put(Action.ALARM_CANCEL_TIMER, new DisplayTimerDomain());
            map.put(Action.WEBSEARCH_AMAZON, new AmazonSearchHandler());
            map.put(Action.ALARM_SET_RECURRING_ALARM, new RecurringAlarmDomain());
            map.put(Action.ENTERTAINMENT_NONMOVIE_RESULTS, new EventsHandler());
            map.put(Action.ENTERTAINMENT_TV_SHOWSEARCH_GENERAL_SHOW_INFO_LIST, new EpisodeDetailHandler());
            map.put(Action.TEXT_DISPLAY, new TextDisplayHandler());
            map.put(Action.WEBSEARCH_WIKI, new WikipediaSearchHandler());
            // SPORTS_PLAYER_STATS is a plain sports key but is answered by an unsupported route,
            // as is SPORTS_PLAYER_INFO further down.
            map.put(Action.SPORTS_PLAYER_STATS, new UnsupportedPlayerStatsRoute());
            map.put(Action.CONTACT_FIND_CONTACT_NICKNAME, new FindByNicknameHandler());
            map.put(Action.ENTERTAINMENT_MOVIE_OPENING_SOON, new MoviesUpcomingDomain());
            map.put(Action.SHOPPING_DEFAULT, new ShoppingDomain());
            map.put(Action.SHOPPING_WEBSITE_OFFSHOOT, new ShoppingLinkHandler());
            map.put(Action.CALL_CONTACT, new CallContactHandler());
            map.put(Action.REMINDER_CHECK, new ReminderSearchDomain());
            map.put(Action.ALARM_CANCEL_ALL_ALARM, new CancelAllAlarmsDomain());
            map.put(Action.EMAIL_DISPLAY, new GmailDomain());
            map.put(Action.WEBSEARCH_GOOGLE, new GoogleSearchHandler());
            map.put(Action.ENTERTAINMENT_TV_CHANNELSEARCH_NOT_SUPPORTED, new UnsupportedChannelSearchHandler());
            map.put(Action.ALARM_CHECK_ALARM, new CheckAlarmDomain());
            // NO_ANSWER_FOUND needs its own entry like any other key; without it, get on the
            // returned map would give the caller null for this Action.
            map.put(Action.NO_ANSWER_FOUND, new NoResultsResponseHandler());
            map.put(Action.CONTACT_FIND_CONTACT_FIELD_BIRTHDAY, new FindByPhoneHandler());
            map.put(Action.ALARM_DISPLAY_STOPWATCH, new DisplayStopwatchHandler());
            map.put(Action.CONTACT_FIND_BY_LOCATION, new FindNearbyContactsHandler());
            map.put(Action.CONTACT_FIND_CONTACT_EMAIL, new FindByEmailHandler());
            map.put(Action.SPORTS_UNSUPPORTED_LEAGUE, new UnsupportedLeagueRoute());
            map.put(Action.ALARM_PAUSE_TIMER, new StartTimerDomain());
            // The CONTACT_ keys map to FindBy handlers whose names do not always echo the key's
            // suffix. When a contact lookup misbehaves, follow the class registered for that exact
            // key.
            map.put(Action.CONTACT_FIND_CONTACT_NAME, new FindByAliasHandler());
            map.put(Action.CALENDAR_AVAILABILITY, new CalendarDomain());
            map.put(Action.ENTERTAINMENT_TV_ACTORSEARCH_NOT_SUPPORTED, new UnsupportedActorSearchHandler());
            map.put(Action.ALARM_START_TIMER, new EditTimerDomain());
            map.put(Action.TRANSIT_NEARBY_STOPS, new NearbyBusHandler());
            map.put(Action.TRANSIT_ON_MAP, new TransitLocationHandler());
            map.put(Action.FACEBOOK_WRITE_ON_WALL, new FacebookStatusHandler());
            map.put(Action.SPORTS_SPREAD_DATE, new LeagueScheduleRoute());
            map.put(Action.ENTERTAINMENT_TV_SHOWSEARCH_NOT_SUPPORTED, new UnsupportedShowSearchHandler());
            // There are three reminder paths: by location place here, by location alias, and by
            // time, each with a different class. REMINDER_CHECK, registered earlier, uses
            // ReminderSearchDomain.
            map.put(Action.REMINDER_BY_LOCATION_PLACE, new ReminderByLocationCreateDomain());
            map.put(Action.SPORTS_LIVE_SCORE, new GameDetailRoute());
            map.put(Action.ALARM_CANCEL_ALARM, new CancelAlarmDomain());
            map.put(Action.ENTERTAINMENT_TV_PROVIDER_SELECTION, new ChooseProviderHandler());
            map.put(Action.ENTERTAINMENT_MOVIE_NOW_PLAYING, new MoviesResultsDomain());
            map.put(Action.WEBSEARCH_YOUTUBE, new YoutubeSearchHandler());
            map.put(Action.CONTACT_FIND_CONTACT_ORGANIZATION, new FindByRelationHandler());
            map.put(Action.WEBSEARCH_IMAGE, new ImageSearchHandler());
            map.put(Action.ALARM_DISPLAY_TIMER, new TimerDomain());
            // MUSIC_REMOVE_SONG and MUSIC_RATE, further down, are still registered even though
            // their handler class names suggest no visible reply. Without an entry the caller's
            // get would return null.
            map.put(Action.MUSIC_REMOVE_SONG, new MusicSilentResponseHandler());
            map.put(Action.SPORTS_PLAYER_INFO, new UnsupportedPlayerRoute());
            map.put(Action.PLACES_BUSINESSFINDER_LIST, new BusinessDomain());
            map.put(Action.WEBSEARCH_BING, new BingSearchHandler());
            map.put(Action.WEATHER_HOURLY, new WeatherHourlyDomain());
            map.put(Action.FACEBOOK_SHOW_PHOTO, new FacebookShowPhotoHandler());
            map.put(Action.ENTERTAINMENT_TV_CHANNELSEARCH_CHANNEL_LIST, new ChannelSearchHandler());
            map.put(Action.ENTERTAINMENT_DEFAULT, new GeneralActivityHandler());
            map.put(Action.ENTERTAINMENT_TV_GENRESEARCH_NOT_SUPPORTED, new UnsupportedGenreSearchHandler());
            map.put(Action.HELP_HELP, new HelpDomainHandler());
            map.put(Action.MUSIC_PAUSE, new MusicPlaybackStopHandler());
            map.put(Action.REMINDER_BY_LOCATION_ALIAS, new ReminderResponseHandler());
            map.put(Action.ENTERTAINMENT_NONMOVIE_UPCOMING, new LocalEventsHandler());
            map.put(Action.KNOWLEDGE_TRUE_KNOWLEDGE, new KnowledgeDomain());
            map.put(Action.MUSIC_PLAY_SONG, new MusicSongSearchDomain());
            map.put(Action.ALARM_MOVE, new MoveAlarmDomain());
            map.put(Action.CALL_BUSINESS, new CallBusinessHandler());
            map.put(Action.EMAIL_SEND, new EmailSendDomain());
            map.put(Action.MUSIC_PLAY_RANDOM, new MusicRandomDomain());
            map.put(Action.MUSIC_RATE, new MusicNoOpResponseHandler());
            map.put(Action.SPORTS_TEAM_INFO, new TeamRoute());
            map.put(Action.MUSIC_PLAY_PLAYLIST, new MusicPassiveDomain());
            // ALARM_CLEAR_STOPWATCH has its own class rather than sharing one of the other
            // stopwatch handlers.
            map.put(Action.ALARM_CLEAR_STOPWATCH, new StopwatchNotSupported());
            map.put(Action.CONTACT_SET_ALIAS, new SetAliasResponseHandler());
            map.put(Action.FACEBOOK_SHOW_WALL, new FacebookShowWallHandler());
            map.put(Action.CONTACT_FIND_CONTACT, new FindContactHandler());
            map.put(Action.REMINDER_BY_TIME, new ReminderCreateDomain());
            map.put(Action.SHOPPING_DEALS, new ShoppingResultsDomain());
            map.put(Action.CALENDAR_SEARCH, new CalendarSilentDomain());
            map.put(Action.SPORTS_UNSUPPORTED_TEAM, new UnsupportedTeamRoute());
            map.put(Action.CONTACT_FIND_ORGANIZATION, new FindByOrganizationHandler());
            map.put(Action.ENTERTAINMENT_NONMOVIE_CONCERTS, new EntertainmentEventsDomain());
            map.put(Action.SPORTS_MULTI_LEAGUE_MATCHES, new ShowLeaguesRoute());
            map.put(Action.WEATHER_WEEKLY, new WeatherWeeklyDomain());
            map.put(Action.TEXT_SEND, new TextMessageHandler());
            map.put(Action.CONTACT_FIND_CONTACT_FIELD_ADDRESS, new FindByNameHandler());
            // The filled map is published in a single assignment, so this thread never leaves a
            // partly filled table in the field. If any constructor above threw, this line is not
            // reached.
            handlers = map;
        }
        // Every call after the first successful build returns this same object.
        return handlers;
    }
}
