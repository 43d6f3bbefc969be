/*
 * Defines the common base that the event classes listed below extend: a plain data holder for the
 * fields every such event carries (user and phone ids, timestamp, a GPS reading, wifi and data
 * flags, UI state, source, analytics version and a session id). It uses Jackson 1.x annotations so
 * that a mixed stream of events can be written to JSON and read back as their concrete classes.
 * When writing, Jackson adds an "@type" property holding the subclass's registered name. When
 * reading through AbstractEvent, it looks that name up in the list below to choose the class to
 * build. There is no logic beyond field access: callers fill an instance through the setters or
 * public fields and hand it to a Jackson mapper.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonSubTypes;
import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonAutoDetect
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@type")
@JsonSubTypes({@JsonSubTypes.Type(value = org.valnomex.analytics.AlternateGpsSelectedEvent.class,
        name = "AlternateGpsSelectedEvent"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.AppLaunched.class, name = "AppLaunched"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.AuthoritativeDomainOffshootEvent.class,
                name = "AuthoritativeDomainOffshootEvent"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.BabyNlpAmbiguous.class, name = "BabyNlpAmbiguous"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.BabyNlpMatched.class, name = "BabyNlpMatched"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.ConfigChanged.class, name = "ConfigChanged"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.DomainTileTapped.class, name = "DomainTileTapped"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.EulaDeclined.class, name = "EulaDeclined"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.social.SocialLogin.class, name = "SocialLogin"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.social.SocialPostMade.class, name = "SocialPostMade"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.NlpRequestSent.class, name = "NlpRequestSent"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.NlpResponseReceived.class, name = "NlpResponseReceived"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.error.NlpTimedOut.class, name = "NlpTimedOut"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.error.PlatformTimedOut.class, name = "PlatformTimedOut"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.PlatformResponseReceived.class,
                name = "PlatformResponseReceived"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.UiEvent.class, name = "UiEvent"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.UserRegistered.class, name = "UserRegistered"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.asr.AsrCancelled.class, name = "AsrCancelled"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.asr.AsrError.class, name = "AsrError"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.asr.AsrResponseReceived.class, name = "AsrResponseReceived"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.asr.AsrNotInstalled.class, name = "AsrNotInstalled"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.asr.FieldAsrCancelled.class, name = "FieldAsrCancelled"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.asr.FieldAsrEvent.class, name = "FieldAsrEvent"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.asr.FieldAsrError.class, name = "FieldAsrError"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.asr.FieldAsrResponseReceived.class,
                name = "FieldAsrResponseReceived"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.asr.FieldAsrStartedListening.class,
                name = "FieldAsrStartedListening"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.asr.FieldAsrTyped.class, name = "FieldAsrTyped"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.error.ErrorReceived.class, name = "ErrorReceived"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.error.GoogleAuthenticatorCanceled.class,
                name = "GoogleAuthenticatorCanceled"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.error.GoogleAuthenticatorError.class,
                name = "GoogleAuthenticatorError"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.error.UserRegistrationFailed.class,
                name = "UserRegistrationFailed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.EntertainmentListSelection.class,
                name = "EntertainmentListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.ListSelection.class, name = "ListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.MusicListSelection.class, name = "MusicListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.PlacesListSeletion.class, name = "PlacesListSeletion"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.ShoppingListSelection.class,
                name = "ShoppingListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.ShoppingReviewListSelection.class,
                name = "ShoppingReviewListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.ShoppingStoresListSelection.class,
                name = "ShoppingStoresListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.MoviesListSelection.class, name = "MoviesListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.AlarmSaved.class, name = "AlarmSaved"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.AlarmToggled.class, name = "AlarmToggled"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.CalendarEventSaved.class,
                name = "CalendarEventSaved"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.FakeBookingSaved.class, name = "FakeBookingSaved"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.ReminderSaved.class, name = "ReminderSaved"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.ReminderSwitched.class, name = "ReminderSwitched"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.TimelineEvent.class, name = "TimelineEvent"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.TimelineEventDeleted.class,
                name = "TimelineEventDeleted"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.TimelineEventsDisplayed.class,
                name = "TimelineEventsDisplayed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.TimerSaved.class, name = "TimerSaved"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.NotificationDisplayed.class,
                name = "NotificationDisplayed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.NotificationSnoozed.class,
                name = "NotificationSnoozed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.timeline.NotificationDismissed.class,
                name = "NotificationDismissed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.ui.BackButtonPressed.class, name = "BackButtonPressed"),
        @JsonSubTypes.Type(
                value = org.valnomex.analytics.ui.BackButtonPressedInTypingPopup.class, name
                = "BackButtonPressedInTypingPopup"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.ui.ScreenEntered.class, name = "ScreenEntered"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.ui.ScreenLeft.class, name = "ScreenLeft"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.ui.Scrolled.class, name = "Scrolled"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.ui.TabSwitched.class, name = "TabSwitched"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.ui.Tap.class, name = "Tap"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.ui.TextFieldTyped.class, name = "TextFieldTyped"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.intent.CallIntentLaunched.class, name = "CallIntentLaunched"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.intent.EmailIntentLaunched.class,
                name = "EmailIntentLaunched"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.intent.SMSIntentLaunched.class, name = "SMSIntentLaunched"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.intent.WebIntentLaunched.class, name = "WebIntentLaunched"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.ContactListSelection.class,
                name = "ContactListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.uidisplayed.CallListDisplayed.class,
                name = "CallListDisplayed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.uidisplayed.PlacesListDisplayed.class,
                name = "PlacesListDisplayed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.uidisplayed.ShoppingListDisplayed.class,
                name = "ShoppingListDisplayed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.uidisplayed.WeatherDisplayed.class,
                name = "WeatherDisplayed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.uidisplayed.EntertainmentTabDisplayed.class,
                name = "EntertainmentTabDisplayed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.uidisplayed.MoviesListDisplayed.class,
                name = "MoviesListDisplayed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.uidisplayed.KnowledgeDisplayed.class,
                name = "KnowledgeDisplayed"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.CallContactListSelection.class,
                name = "CallContactListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.CallPlacesListSeletion.class,
                name = "CallPlacesListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.MusicPlaying.class, name = "MusicPlaying"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.MusicPaused.class, name = "MusicPaused"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.OpenTableEvent.class, name = "OpenTableEvent"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.SportsGamesListSelection.class,
                name = "SportsGamesListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.SportsLeaguesListSelection.class,
                name = "SportsLeaguesListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.SportsTeamsListSelection.class,
                name = "SportsTeamsListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.TvProvidersListSelection.class,
                name = "TvProvidersListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.TvShowsListSelection.class,
                name = "TvShowsListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.list.TvEpisodesListSelection.class,
                name = "TvEpisodesListSelection"),
        @JsonSubTypes.Type(value = org.valnomex.analytics.uidisplayed.EntertainmentUmbrellaDisplayed.class,
                name = "EntertainmentUmbrellaDisplayed")
})
public class AbstractEvent {

    // Every field is public as well as having accessors, so Jackson and any caller can assign a
    // value directly and bypass the setters.
    public String userId;
    public String phoneId;
    // Boxed types here and below let a value stay null when it was never set. For the wifi and
    // data flags, null, true and false are three distinct states, where a primitive would silently
    // read as 0 or false.
    public Long timestamp;
    public String gpsSource;
    // Has a getter and clearGpsStatus but no setter. It can still be filled through the public
    // field, which Jackson's field auto-detection also uses when reading JSON.
    public String gpsStatus;
    // Latitude, longitude and radius are set independently, so an event may carry any subset of
    // them. Nothing here checks their ranges or that they come from the same fix.
    public Double gpsLat;
    public Double gpsLon;
    public Double gpsRad;
    public Boolean wifiEnabled;
    public Boolean dataEnabled;
    // Starts as a fresh UiState, so getUiState on a new event returns an object rather than null.
    // It becomes null only if setUiState(null) is called or the JSON being read supplies null.
    public UiState uiState = new UiState();
    public String source;
    public String analyticsVersion;
    public String pseudoSessionId;

    public String getUserId() {
        return userId;
    }

    // The setters from userId through dataEnabled are final, so subclasses cannot change them, and
    // they return this so calls chain, e.g. new AppLaunched().setUserId(u).setPhoneId(p). The
    // chain's static type is AbstractEvent, so a subclass's own setters need a cast or a separate
    // statement.
    public final AbstractEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public final AbstractEvent setPhoneId(String phoneId) {
        this.phoneId = phoneId;
        return this;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    // Stores the value exactly as given; no clock is read here, so the caller decides when the
    // event is stamped and in what unit.
    public final AbstractEvent setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getGpsSource() {
        return gpsSource;
    }

    // gpsSource and gpsStatus are free-form strings; no set of allowed values is enforced in this
    // class.
    public final AbstractEvent setGpsSource(String gpsSource) {
        this.gpsSource = gpsSource;
        return this;
    }

    public String getGpsStatus() {
        return gpsStatus;
    }

    // The only mutator offered for gpsStatus. It resets the value to null and returns this for
    // chaining, so code using the methods can remove a status but not assign one.
    public final AbstractEvent clearGpsStatus() {
        this.gpsStatus = null;
        return this;
    }

    public Double getGpsLat() {
        return gpsLat;
    }

    public final AbstractEvent setGpsLat(Double gpsLat) {
        this.gpsLat = gpsLat;
        return this;
    }

    public Double getGpsLon() {
        return gpsLon;
    }

    public final AbstractEvent setGpsLon(Double gpsLon) {
        this.gpsLon = gpsLon;
        return this;
    }

    public Double getGpsRad() {
        return gpsRad;
    }

    public final AbstractEvent setGpsRad(Double gpsRad) {
        this.gpsRad = gpsRad;
        return this;
    }

    public Boolean getWifiEnabled() {
        return wifiEnabled;
    }

    public final AbstractEvent setWifiEnabled(Boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
        return this;
    }

    public Boolean getDataEnabled() {
        return dataEnabled;
    }

    public final AbstractEvent setDataEnabled(Boolean dataEnabled) {
        this.dataEnabled = dataEnabled;
        return this;
    }

    // Returns the held UiState object itself, so changes made through the returned reference alter
    // this event.
    public UiState getUiState() {
        return uiState;
    }

    // Replaces the reference without copying; null is accepted and the caller keeps sharing the
    // object it passed.
    public void setUiState(UiState uiState) {
        this.uiState = uiState;
    }

    public String getSource() {
        return source;
    }

    // This setter and the three after it return void. Such a call can close a chain of the fluent
    // setters, but nothing can be chained after it.
    public void setSource(String source) {
        this.source = source;
    }

    public String getAnalyticsVersion() {
        return analyticsVersion;
    }

    // Nothing here fills the version automatically, so an event whose caller skips this setter
    // carries null for it.
    public void setAnalyticsVersion(String analyticsVersion) {
        this.analyticsVersion = analyticsVersion;
    }

    public String getPseudoSessionId() {
        return pseudoSessionId;
    }

    // Stored as given, with no generation or validation. Events are grouped into one session only
    // if the caller passes them the same value.
    public void setPseudoSessionId(String pseudoSessionId) {
        this.pseudoSessionId = pseudoSessionId;
    }
}
