/*
 * Reacts to each finished page load in the OpenTable WebView by matching the URL against known
 * OpenTable paths. Every match logs an analytics event, and some pages also get scripts injected.
 * The guest registration form is filled from the activity's user fields, the confirmation page's
 * buttons and date field are wired to the VALNOMEX bridge, and the no-results page's modify-search
 * link is hooked. Loading the reservation view page marks the reservation as confirmed on the
 * activity.
 */
package com.valnomex.android.domains.places.restaurant;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.NamedAnalyticsEvent;

import java.util.Locale;

import org.valnomex.analytics.OpenTableEvent;

final class OpenTableWebViewClient extends WebViewClient {
    final OpenTableActivity activity;

    OpenTableWebViewClient(OpenTableActivity activity) {
        this.activity = activity;
    }

    // Makes a value safe to place inside a single-quoted JavaScript string
    private static String escapeJs(String value) {
        // Backslashes are doubled first, so the backslashes added before quotes and line breaks
        // are not doubled again; for example, O'Neil becomes O\'Neil.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    // True when the page is served from opentable.com or one of its subdomains
    private static boolean isOpenTableHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        // The host is lower-cased so letter case does not matter, and a host such as
        // "notopentable.com" fails both tests because the suffix test requires a dot before the
        // domain.
        return host.equals("opentable.com") || host.endsWith(".opentable.com");
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Null URLs and pages on any other host are ignored, so scripts are injected only into
        // OpenTable pages.
        if (url != null) {
            if (!isOpenTableHost(url)) {
                return;
            }
            if (url.contains("opentable.com/restaurants/")) {
                MixpanelTracker.trackEvent(new NamedAnalyticsEvent("searchPageLoaded"));
                if (AnalyticsState.isEnabled()) {
                    this.activity.trackEvent(OpenTableEvent.forSearchPageLoaded());
                }
            } else if (url.contains("opentable.com/user/login")) {
                MixpanelTracker.trackEvent(new NamedAnalyticsEvent("loginOrContinueAsGuestPageLoaded"));
                if (AnalyticsState.isEnabled()) {
                    this.activity.trackEvent(OpenTableEvent.forLoginOrContinueAsGuestPageLoaded());
                }
            } else if (url.contains("opentable.com/user/register")) {
                MixpanelTracker.trackEvent(new NamedAnalyticsEvent("continueAsGuestPageLoaded"));
                if (AnalyticsState.isEnabled()) {
                    this.activity.trackEvent(OpenTableEvent.forContinueAsGuestPageLoaded());
                }
                // Prefill the guest form with what is known about the user
                if (this.activity.firstName != null) {
                    // Each field is set with its own javascript: URL, and a null user value skips
                    // that field. Values are escaped so that quotes inside a name cannot end the
                    // string literal.
                    view.loadUrl(String.format("javascript:document.getElementById('FirstName').value='%s';", new Object[]{escapeJs(this.activity.firstName)}));
                }
                if (this.activity.lastName != null) {
                    view.loadUrl(String.format("javascript:document.getElementById('LastName').value='%s';", new Object[]{escapeJs(this.activity.lastName)}));
                }
                if (this.activity.email != null) {
                    view.loadUrl(String.format("javascript:document.getElementById('Email').value='%s';", new Object[]{escapeJs(this.activity.email)}));
                }
                if (this.activity.phone != null) {
                    view.loadUrl(String.format("javascript:document.getElementById('MobilePhone').value='%s';", new Object[]{escapeJs(this.activity.phone)}));
                }
            } else if (url.contains("opentable.com/reservation/details")) {
                MixpanelTracker.trackEvent(new NamedAnalyticsEvent("confirmationPageLoaded"));
                if (AnalyticsState.isEnabled()) {
                    this.activity.trackEvent(OpenTableEvent.forConfirmationPageLoaded());
                }
                // The Confirm handler returns true, so the page's own click action still runs
                // after the bridge call. The Cancel handler returns false, so the page takes no
                // further action while the bridge closes the activity.
                view.loadUrl("javascript:document.getElementById('Confirm').onclick=function(){window.VALNOMEX.confirmClicked();return true;};");
                view.loadUrl("javascript:document.getElementById('btnCancel').onclick=function(){window.VALNOMEX.cancelClicked();return false;};");
                // Hands the page's formatted reservation time to setDateTime, which parses it into
                // reservationDate.
                view.loadUrl("javascript:window.VALNOMEX.setDateTime(document.getElementById('FormattedDateTime').value);");
                if (this.activity.phone != null) {
                    // The phone number is written only when the page left the field empty, so a
                    // number already on the form is kept.
                    view.loadUrl(String.format("javascript:if (document.getElementById('PhoneNumber').value=='') { document.getElementById('PhoneNumber').value='%s'; };", new Object[]{escapeJs(this.activity.phone)}));
                }
            } else if (url.contains("opentable.com/reservation/view")) {
                MixpanelTracker.trackEvent(new NamedAnalyticsEvent("reservationConfirmedPageLoaded"));
                if (AnalyticsState.isEnabled()) {
                    this.activity.trackEvent(OpenTableEvent.forReservationConfirmedPageLoaded());
                }
                // From this point on, the back button saves the calendar event or closes the
                // screen instead of going back.
                this.activity.reservationConfirmed = true;
            } else if (url.contains("opentable.com/search/results")) {
                MixpanelTracker.trackEvent(new NamedAnalyticsEvent("noTablesAvailable"));
                if (AnalyticsState.isEnabled()) {
                    this.activity.trackEvent(OpenTableEvent.forNoTablesAvailable());
                }
                // The search results page is treated as no tables being available, and its
                // modify-search link is set to close the activity through the bridge.
                view.loadUrl("javascript:document.getElementById('ModifyYourSearch').onclick=function(){window.VALNOMEX.modifySearchClicked();return true;};");
            }
        }
    }
}
