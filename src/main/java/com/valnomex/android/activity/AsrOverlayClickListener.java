/*
 * Opens the AsrOverlay activity on click. When the activity's last response carries a
 * classification, its domain and subdomain are passed along as string extras.
 */
package com.valnomex.android.activity;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.asr.AsrOverlay;
import com.valnomex.android.domains.DomainActivity;

import org.valnomex.service.runtime.common.Classification;

final class AsrOverlayClickListener implements View.OnClickListener {
    final MetroActivity activity;

    AsrOverlayClickListener(final MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(view.getContext(), AsrOverlay.class);
        // Both the response and its classification are checked because either may be null. Without
        // them the overlay starts with no source extras at all.
        if (((DomainActivity) activity).response != null && ((DomainActivity) activity).response.getClassificaiton() != null) {
            final Classification classification = ((DomainActivity) activity).response.getClassificaiton();
            // Each extra is added on its own, so the overlay may get a domain with no subdomain,
            // or the reverse.
            if (classification.domain != null) {
                intent.putExtra("EXTRA_REQUEST_SOURCE_DOMAIN", classification.domain.toString());
            }
            if (classification.subdomain != null) {
                intent.putExtra("EXTRA_REQUEST_SOURCE_SUBDOMAIN", classification.subdomain.toString());
            }
        }
        activity.startActivity(intent);
    }
}
