/*
 * Hosts an OpenTable booking flow in a WebView and gathers what is known about the user (account
 * email, phone line number and profile names) so that forms can be prefilled. Three helpers share
 * this activity's package-visible fields: the chrome client drives the progress bar, the page
 * client reads the user fields and sets reservationConfirmed, and the JavaScript bridge stores
 * reservationDate. A back press first handles a confirmed reservation, then walks the WebView's
 * history, then leaves the screen.
 */
package com.valnomex.android.domains.places.restaurant;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valnomex.android.R;
import com.valnomex.android.account.GoogleAuthManager;
import com.valnomex.android.analytics.AnalyticsActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.NamedAnalyticsEvent;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.domains.contacts.ProfileNames;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.utils.JsonUtils;

import org.joda.time.DateTime;
import org.valnomex.analytics.OpenTableEvent;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

public class OpenTableActivity extends AnalyticsActivity {
    protected static final String TAG = OpenTableActivity.class.getSimpleName();
    /**
     * The user fields are filled in onCreate before any page loads and are read by the page client
     * when it prefills forms; any of them may stay null.
     */
    String email;
    String firstName;
    String lastName;
    String phone;
    /**
     * Parsed from the confirmation page by the JavaScript bridge; it stays null if the page gave
     * no readable date.
     */
    DateTime reservationDate;
    /**
     * Set by the page client once the reservation view page loads, and it changes what the back
     * button does.
     */
    boolean reservationConfirmed = false;
    ProgressBar progressBar;
    private WebView webView;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.places_open_table_activity);
        this.webView = (WebView) findViewById(R.id.places_open_table_activity_web_view);
        this.progressBar = (ProgressBar) findViewById(R.id.places_open_table_activity_progress_bar);
        this.progressBar.setMax(100);
        this.progressBar.setVisibility(View.GONE);
        // The page client injects scripts into loaded pages, and those scripts call back through
        // the bridge registered under the name VALNOMEX, so JavaScript must be enabled.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(new OpenTableJsInterface(this), "VALNOMEX");
        GoogleAuthManager authManager = GoogleAuthManager.getInstance(this);
        // The email stays null when there is no auth manager or no signed-in account.
        if (!(authManager == null || authManager.account == null)) {
            this.email = authManager.account.name;
        }
        // "phone" is the telephony service name; a null service or a null line number leaves phone
        // null.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService("phone");
        if (telephonyManager != null) {
            String line1number = telephonyManager.getLine1Number();
            if (line1number != null) {
                line1number = line1number.replace(" ", "");
                // Drop the North American country code so only the local number remains
                if (line1number.length() > 10) {
                    // For example, "+1 415 555 0100" becomes the 12-character "+14155550100" once
                    // spaces are removed, so "+1" is dropped to give "4155550100". "14155550100"
                    // likewise loses its leading "1". Numbers of 10 or fewer characters are kept
                    // as they are.
                    if (line1number.startsWith("+1")) {
                        line1number = line1number.substring(2);
                    } else if (line1number.startsWith("1")) {
                        line1number = line1number.substring(1);
                    }
                }
                this.phone = line1number;
            }
        }
        ProfileNames names = ProfileNames.create(this);
        this.firstName = names.getFirstName();
        this.lastName = names.getLastName();
        // The clients are attached before any URL is loaded, so progress and finish events for the
        // first page are caught.
        this.webView.setWebChromeClient(new OpenTableChromeClient(this));
        this.webView.setWebViewClient(new OpenTableWebViewClient(this));
        // A fresh start loads the URL from the intent extra; after recreation, the saved WebView
        // history is restored instead.
        if (savedInstanceState == null) {
            this.webView.loadUrl(getIntent().getStringExtra("com.valnomex.android.EXTRA_OPEN_TABLE_URI"));
        } else {
            this.webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the WebView history so that onCreate can restore it.
        this.webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Once a booking is confirmed, back no longer walks the page history.
        if (this.reservationConfirmed) {
            MixpanelTracker.trackEvent(new NamedAnalyticsEvent("backButtonPressedAfterConfirmationComplete"));
            if (AnalyticsState.isEnabled()) {
                trackEvent(OpenTableEvent.forBackButtonPressedAfterConfirmationComplete());
            }
            Toast.makeText(this, "Reservation confirmed! NOTE: Please check your email to cancel the booking.", Toast.LENGTH_LONG).show();
            String calendarEventExtra = getIntent().getStringExtra("com.valnomex.android.EXTRA_CALENDAR_EVENT_JSON");
            // When the caller passed a calendar event as JSON, the event is parsed, its date is
            // replaced with the reservation time when that time is known, and the event is saved;
            // this path returns without calling finish.
            if (calendarEventExtra != null) {
                CalendarTimeTriggeredEvent calendarEvent = JsonUtils.parseOrNull(calendarEventExtra, CalendarTimeTriggeredEvent.class);
                if (this.reservationDate != null) {
                    calendarEvent.setDate(Long.valueOf(this.reservationDate.getMillis()));
                }
                CalendarEventHelper.saveEvent(this, TimelineItemFactory.createCalendarItem(calendarEvent), true);
                return;
            }
            // With no calendar event to save, the screen simply closes.
            finish();
        } else if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
