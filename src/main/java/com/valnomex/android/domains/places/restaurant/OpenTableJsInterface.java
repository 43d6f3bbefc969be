/*
 * Receives calls, under the name VALNOMEX, from scripts that the page client injects into
 * OpenTable pages. Confirm and cancel clicks are logged, cancel and modify-search both close the
 * activity, and the reservation time read from the confirmation page is stored on the activity.
 * That stored time is later used to date the calendar event saved when back is pressed.
 */
package com.valnomex.android.domains.places.restaurant;

import android.webkit.JavascriptInterface;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.NamedAnalyticsEvent;
import com.valnomex.android.utils.StringUtils;

import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.valnomex.analytics.OpenTableEvent;

final class OpenTableJsInterface {
    final OpenTableActivity activity;

    OpenTableJsInterface(OpenTableActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void confirmClicked() {
        MixpanelTracker.trackEvent(new NamedAnalyticsEvent("confirmPageConfirmButtonPressed"));
        if (AnalyticsState.isEnabled()) {
            this.activity.trackEvent(OpenTableEvent.forConfirmPageConfirmButtonPressed());
        }
    }

    @JavascriptInterface
    public final void cancelClicked() {
        MixpanelTracker.trackEvent(new NamedAnalyticsEvent("confirmPageCancelButtonPressed"));
        if (AnalyticsState.isEnabled()) {
            this.activity.trackEvent(OpenTableEvent.forConfirmPageCancelButtonPressed());
        }
        this.activity.finish();
    }

    @JavascriptInterface
    public final void modifySearchClicked() {
        this.activity.finish();
    }

    @JavascriptInterface
    public final void setDateTime(String dateTimeStr) {
        // Strings that StringUtils.anyEmpty reports as empty are skipped, which leaves any earlier
        // date in place.
        if (!StringUtils.anyEmpty(new String[]{dateTimeStr})) {
            try {
                // The expected text is a weekday abbreviation, then month/day/year, then 12-hour
                // time with an AM/PM marker. It is parsed in English so the weekday and the marker
                // match whatever the device locale is.
                this.activity.reservationDate = DateTimeFormat.forPattern("EEE MM/dd/YYYY h:mm aa").withLocale(Locale.ENGLISH).parseDateTime(dateTimeStr);
            } catch (IllegalArgumentException e) {
                // An unparseable date leaves the reservation time unset
            }
        }
    }
}
