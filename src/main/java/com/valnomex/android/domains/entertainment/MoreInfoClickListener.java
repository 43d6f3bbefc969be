/*
 * Opens the ticket's URL through DomainActionHandler.openUri and logs a UI click event first. When
 * the ticket has no URL, a click does nothing.
 */
package com.valnomex.android.domains.entertainment;

import android.net.Uri;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.UiClickEvent;
import com.valnomex.android.domains.DomainActionHandler;

final class MoreInfoClickListener implements View.OnClickListener {
    final EntertainmentDetailsFragment fragment;

    MoreInfoClickListener(EntertainmentDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.ticket.getUrl() != null) {
            MixpanelTracker.trackEvent(new UiClickEvent("Events.MoreOnEventful"));
            DomainActionHandler.openUri(fragment.getActivity(), Uri.parse(fragment.ticket.getUrl()));
        }
    }
}
