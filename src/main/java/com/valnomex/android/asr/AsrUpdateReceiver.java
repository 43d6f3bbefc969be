/*
 * Reacts to a response broadcast by updating the overlay's shared fields and views in a fixed
 * order. It sets the shown utterance first, then plays the end chime or closes at once, then
 * parses the domain and subdomain, starts a new SearchTask, and finally styles the domain tile and
 * queues its progress texts. It writes AsrOverlay fields directly, so lastQuery,
 * requestSourceDomain, requestSourceSubdomain and offshootResult change on every broadcast that
 * gets past parsing. The end chime runs on its own thread through EndChimeTask, which reaches the
 * overlay back through this receiver's overlay field.
 */
package com.valnomex.android.asr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valnomex.android.R;
import com.valnomex.android.domains.TileSettings;
import com.valnomex.android.search.SearchTask;

import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.InputMode;
import org.valnomex.service.runtime.common.IntentType;

/** Updates the ASR overlay to show the spoken utterance and the results along with
 * launching a search of the given utterance.
 */
final class AsrUpdateReceiver extends BroadcastReceiver {
    /**
     * Overlay whose fields and views this receiver updates; EndChimeTask and its completion
     * listener also reach the overlay through this field.
     */
    final AsrOverlay overlay;

    /**
     * Keeps only the overlay reference; the receiver holds no state of its own, so every update
     * lands in the overlay's fields.
     */
    AsrUpdateReceiver(AsrOverlay overlay) {
        this.overlay = overlay;
    }

    /**
     * Runs its steps in order, and the close request comes before parsing. With sounds off and
     * closeOnResponse set, finish is called and the rest of this method still runs: it parses the
     * extras, starts the search and styles the tile.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // For text-mode requests the query on screen is left untouched. Otherwise a missing
        // utterance extra keeps the previous lastQuery, which is shown capitalized either way.
        if (overlay.responseType != InputMode.TEXT) {
            String utterance = intent.getStringExtra("EXTRA_UPDATE_RESPONSE_MESSAGE_UTTERANCE");
            if (utterance != null) {
                overlay.lastQuery = utterance;
            }
            // Capitalizing applies only to the displayed text; lastQuery keeps its own casing, and
            // that is what the search below receives.
            overlay.textSwitcher.setText(AsrOverlay.capitalize(overlay.lastQuery));
        }

        if (overlay.soundsEnabled) {
            // play the end chime; it closes the overlay when done if required
            new Thread(new EndChimeTask(this)).start();
        } else {
            // Without sounds there is no chime to wait for, so closeOnResponse closes the overlay
            // at once.
            if (overlay.closeOnResponse) {
                overlay.finish();
            }
        }
        // Domain and subdomain arrive as enum constant names, and each must match a Domain or
        // IntentType constant exactly, including case.
        String domain = intent.getStringExtra("EXTRA_UPDATE_RESPONSE_MESSAGE_DOMAIN");
        String intentType = intent.getStringExtra("EXTRA_UPDATE_RESPONSE_MESSAGE_SUBDOMAIN");
        // Enum valueOf throws on a null or unknown name, and either failure prints the trace and
        // returns before the search or tile update. If only the subdomain fails,
        // requestSourceDomain already holds the new domain while requestSourceSubdomain keeps its
        // old value.
        try {
            overlay.requestSourceDomain = Domain.valueOf(domain);
            overlay.requestSourceSubdomain = IntentType.valueOf(intentType);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // instantiate a new search task with the domain and subdomain from the response
        overlay.offshootResult = new SearchTask(overlay.requestSourceDomain, overlay.requestSourceSubdomain, overlay);

        // A new SearchTask replaces offshootResult on every parsed response. It is only executed
        // with lastQuery when it reports its domain as supported; otherwise it stays stored
        // without running.
        if (overlay.offshootResult.isSupportedDomain()) {
            overlay.offshootResult.execute(overlay.lastQuery);
        }

        // The switch never sees null here, since valueOf returned normally. Each branch sets the
        // tile background and icon for the domain, then passes progress texts to showMessage, each
        // with a number; SEARCH, for example, passes 1000, 7000 and 10000. Domains with no case
        // queue no texts.
        switch (overlay.requestSourceDomain) {
            case SEARCH:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_websearch);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_websearch);

                // CONTACT, TEXT and CALL share this wording and these numbers, differing only in
                // their first text.
                AsrOverlay.showMessage(overlay, "Processing search request...", 1000);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            // MUSIC queues its three texts with the same number, 1000 each.
            case MUSIC:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_music);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_music);

                AsrOverlay.showMessage(overlay, "Processing your request...", 1000);
                AsrOverlay.showMessage(overlay, "Sorting music...", 1000);
                AsrOverlay.showMessage(overlay, "Retrieving results...", 1000);
                break;
            case SOCIAL:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_social);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_social);

                AsrOverlay.showMessage(overlay, "Processing request...", 1000);
                AsrOverlay.showMessage(overlay, "Connecting to service...", 1500);
                break;
            case CONTACT:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_contacts);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_contacts);

                AsrOverlay.showMessage(overlay, "Retrieving contact details...", 1000);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            // This is the Domain constant TEXT, distinct from the InputMode.TEXT check at the top
            // of this method.
            case TEXT:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_text);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_text);

                AsrOverlay.showMessage(overlay, "Composing text message...", 1000);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            case CALL:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_call);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_call);

                AsrOverlay.showMessage(overlay, "Retrieving contact details...", 1000);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            case CALENDAR:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_calendar);
                overlay.domainIcon.setImageResource(R.drawable.calendar_icon);

                AsrOverlay.showMessage(overlay, "Processing request...", 1000);
                AsrOverlay.showMessage(overlay, "Connecting to Calendar...", 1500);
                AsrOverlay.showMessage(overlay, "Retrieving results...", 4000);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            // TRAVEL only changes the tile's look and queues no progress texts.
            case TRAVEL:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_travel);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_travel);

                break;
            case REMINDER:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_reminders);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_reminders);

                AsrOverlay.showMessage(overlay, "Processing your request...", 1000);
                AsrOverlay.showMessage(overlay, "Connecting to Reminders...", 1500);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            case ENTERTAINMENT:
                overlay.domainTile.setBackgroundResource(R.color.entertainment_background);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_events);

                AsrOverlay.showMessage(overlay, "Processing your request...", 1000);
                AsrOverlay.showMessage(overlay, "Connecting to provider...", 1500);
                AsrOverlay.showMessage(overlay, "Retrieving results...", 4000);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            case WEATHER:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_weather);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_weather);

                AsrOverlay.showMessage(overlay, "Processing request...", 1000);
                AsrOverlay.showMessage(overlay, "Connecting to weather underground...", 2500);
                AsrOverlay.showMessage(overlay, "Searching weather for location...", 4000);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            // SPORTS sets only the background here; the icon comes from the league checks below.
            case SPORTS:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_sports);
                String entity = intent.getStringExtra("EXTRA_UPDATE_RESPONSE_MESSAGE_LEAGUE_ENTITIY");
                String sport = intent.getStringExtra("EXTRA_UPDATE_RESPONSE_MESSAGE_LEAGUE_ENTITIY");

                // The league checks run in order and the first match wins. A null or unmatched
                // extra falls through to the generic sports icon, because equals is called on the
                // literal and returns false for null.
                if ("nhl".equals(entity) || "hockey".equals(sport)) {
                    overlay.domainIcon.setImageResource(R.drawable.icon_sports_nhl);
                } else if ("mlb".equals(entity) || "baseball".equals(sport)) {
                    overlay.domainIcon.setImageResource(R.drawable.icon_sports_mlb);
                } else if ("nba".equals(entity) || "basketball".equals(sport)) {
                    overlay.domainIcon.setImageResource(R.drawable.icon_sports_nba);
                } else {
                    overlay.domainIcon.setImageResource(R.drawable.domain_tile_sports);
                }
                AsrOverlay.showMessage(overlay, "Processing request...", 1000);
                AsrOverlay.showMessage(overlay, "Connecting to service...", 2500);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 4000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 7000);
                break;
            case KNOWLEDGE:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_knowledge);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_knowledge);

                AsrOverlay.showMessage(overlay, "Finding an answer...", 1000);
                AsrOverlay.showMessage(overlay, "Connecting to WolframAlpha...", 2500);
                AsrOverlay.showMessage(overlay, "Retrieving results...", 4000);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            case TRANSIT:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_navigation);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_navigation);

                // Route-from-X-to-Y requests get the maps wording and every other transit
                // subdomain gets the generic set; both sets use the same numbers.
                if (IntentType.TRANSIT_ROUTE_FROM_X_TO_Y == overlay.requestSourceSubdomain) {
                    AsrOverlay.showMessage(overlay, "Connecting to maps...", 1000);
                    AsrOverlay.showMessage(overlay, "Connecting to maps...", 2500);
                    AsrOverlay.showMessage(overlay, "Showing results...", 4000);
                    AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                    AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                } else {
                    AsrOverlay.showMessage(overlay, "Processsing request...", 1000);
                    AsrOverlay.showMessage(overlay, "Connecting to Google Maps...", 2500);
                    AsrOverlay.showMessage(overlay, "Connecting to Google Maps...", 4000);
                    AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                    AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                }
                break;
            // APPLICATION only restyles the tile and queues no texts. Launch and phone settings
            // share the settings look, and the browser uses the web search look. Any other
            // subdomain leaves the tile background and icon unchanged.
            case APPLICATION:
                switch (overlay.requestSourceSubdomain) {
                    case APPLICATION_LAUNCH:
                    case APPLICATION_PHONE_SETTINGS:
                        overlay.domainTile.setBackgroundResource(R.color.domain_tile_settings);
                        overlay.domainIcon.setImageResource(R.drawable.domain_tile_settings);
                        break;
                    case APPLICATION_BROWSER:
                        overlay.domainTile.setBackgroundResource(R.color.domain_tile_websearch);
                        overlay.domainIcon.setImageResource(R.drawable.domain_tile_websearch);
                        break;
                }
                break;
            // Only ALARM_START_TIMER gets the timer look; every other alarm subdomain uses the
            // alarm look, and all of them share the same alarm texts.
            case ALARM:
                if (overlay.requestSourceSubdomain == IntentType.ALARM_START_TIMER) {
                    overlay.domainTile.setBackgroundResource(R.color.domain_tile_timer);
                    overlay.domainIcon.setImageResource(R.drawable.domain_tile_timer);
                } else {
                    overlay.domainTile.setBackgroundResource(R.color.domain_tile_alarm);
                    overlay.domainIcon.setImageResource(R.drawable.domain_tile_alarm);
                }
                AsrOverlay.showMessage(overlay, "Processing request...", 1000);
                AsrOverlay.showMessage(overlay, "Creating alarm...", 1500);
                AsrOverlay.showMessage(overlay, "Saving alarm now...", 4000);
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            case EMAIL:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_email);
                overlay.domainIcon.setImageResource(R.drawable.domain_tile_email);
                // Only the first text depends on the subdomain: EMAIL_DISPLAY gets the inbox
                // wording and everything else gets the compose wording.
                if (overlay.requestSourceSubdomain == IntentType.EMAIL_DISPLAY) {
                    AsrOverlay.showMessage(overlay, "Opening your email inbox...", 1000);
                } else {
                    AsrOverlay.showMessage(overlay, "Composing email...", 1000);
                }
                AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                break;
            // SHOPPING chooses by subdomain. Local shopping gets the business look, and
            // reservations and restaurants share the restaurant look. Anything else depends on
            // whether shopping is enabled in TileSettings.
            case SHOPPING:
                switch (overlay.requestSourceSubdomain) {
                    case SHOPPING_LOCAL_SHOPPING:
                        overlay.domainTile.setBackgroundResource(R.color.domain_tile_businesses);
                        overlay.domainIcon.setImageResource(R.drawable.domain_tile_business);
                        AsrOverlay.showMessage(overlay, "Processing request...", 1000);
                        AsrOverlay.showMessage(overlay, "Searching for places...", 2500);
                        AsrOverlay.showMessage(overlay, "Retrieving results...", 4000);
                        AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                        AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                        break;
                    case SHOPPING_RESERVATION:
                    case SHOPPING_RESTAURANTS:
                        overlay.domainTile.setBackgroundResource(R.color.domain_tile_restaurants);
                        overlay.domainIcon.setImageResource(R.drawable.domain_tile_restaurants);
                        AsrOverlay.showMessage(overlay, "Processing request...", 1000);
                        AsrOverlay.showMessage(overlay, "Searching for restaurants...", 2500);
                        AsrOverlay.showMessage(overlay, "Retrieving results...", 4000);
                        AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                        AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                        break;
                    default:
                        // With shopping disabled, this fallback repeats the local-shopping branch
                        // exactly, so the two should stay in step when either changes.
                        if (TileSettings.getInstance(context).isShoppingEnabled()) {
                            overlay.domainTile.setBackgroundResource(R.color.domain_tile_shopping);
                            overlay.domainIcon.setImageResource(R.drawable.domain_tile_shopping);

                            AsrOverlay.showMessage(overlay, "Processing shopping request...", 1000);
                            AsrOverlay.showMessage(overlay, "Searching for online items...", 1500);
                            AsrOverlay.showMessage(overlay, "Retrieving results...", 4000);
                            AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                            AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                        } else {
                            overlay.domainTile.setBackgroundResource(R.color.domain_tile_businesses);
                            overlay.domainIcon.setImageResource(R.drawable.domain_tile_business);
                            AsrOverlay.showMessage(overlay, "Processing request...", 1000);
                            AsrOverlay.showMessage(overlay, "Searching for places...", 2500);
                            AsrOverlay.showMessage(overlay, "Retrieving results...", 4000);
                            AsrOverlay.showMessage(overlay, "Waiting for service to respond...", 7000);
                            AsrOverlay.showMessage(overlay, "Taking a little while...", 10000);
                        }
                        break;
                }
                break;
            // HELP sets only the tile background; the icon keeps whatever image it already had,
            // yet it is still faded in and shown below.
            case HELP:
                overlay.domainTile.setBackgroundResource(R.color.domain_tile_help);

                break;
            // Unlisted domains leave the tile untouched but still reach the fade-in below.
            default:
                break;
        }

        // Runs for every parsed response, including branches that changed nothing, so the tile and
        // icon fade in even when their look was left as it was. The same fadeInAnimation object
        // starts on both views.
        overlay.domainTile.startAnimation(overlay.fadeInAnimation);
        overlay.domainIcon.startAnimation(overlay.fadeInAnimation);
        overlay.domainIcon.setVisibility(View.VISIBLE);
    }
}
