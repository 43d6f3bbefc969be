/*
 * Map overlay that, on any tap, logs its analytics event if one was given and opens its URL
 * through an ACTION_VIEW intent. The URL is parsed once at construction. A null or empty URL
 * leaves uri null, so taps then only log the event and write an error.
 */
package com.valnomex.android.domains.places;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.AnalyticsEvent;

final class UrlTapOverlay extends Overlay {
	public UrlTapOverlay(PlacesDirectionsFragment directionsFragment, Context context, String url, AnalyticsEvent analytics) {
		this.owner = directionsFragment;
		this.context = context;
		this.analytics = analytics;
		if (url != null && !url.isEmpty()) {
			uri = Uri.parse(url);
		}
	}

	/**
	 * Returns true to consume the tap after starting the viewer, and false otherwise.
	 * FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
	 */
	public final boolean onTap(GeoPoint pt, MapView mapView) {
		if (analytics != null) {
			MixpanelTracker.trackEvent(analytics);
		}

		if (uri != null && context != null) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			browserIntent.setData(uri);
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(browserIntent);

			return true;
		} else {
			Log.e("OpenThisLinkOnClickListener", "Url passed in was invalid, not opening link");
		}

		return false;
	}

	private AnalyticsEvent analytics = null;
	final PlacesDirectionsFragment owner;
	Uri uri = null;
	Context context;
}
