/*
 * Shows a route on a map, with markers at its start and end, plus four travel-mode buttons that
 * open the route's drive, transit, bike and walk links. onCreate decodes the route from the
 * fragment's platform response. onCreateView depends on that field: it adjusts the links,
 * configures the map, picks marker and button styling from the type of the hosting activity, and
 * wires the click listeners. The map's UrlTapOverlay and the car button open the same drive link.
 */
package com.valnomex.android.domains.places;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.valnomex.android.R;
import com.valnomex.android.analytics.events.UiClickEvent;
import com.valnomex.android.domains.entertainment.EntertainmentDetailsActivity;
import com.valnomex.android.domains.places.google.GooglePlacesDetailsActivity;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.OpenLinkOnClickListener;
import com.valnomex.android.view.MapFragment;

import java.util.List;

import org.valnomex.service.transit.TransitGetDirectRouteOutput;

public class PlacesDirectionsFragment extends MapFragment {
    private TransitGetDirectRouteOutput route;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, which uses route with no null check. The response must
        // therefore decode to a route whose toGps is set.
        this.route = JsonUtils.extractPlatformResponse(getResponse(), TransitGetDirectRouteOutput.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        UiClickEvent clickEvent = null;

        TransitGetDirectRouteOutput transitGetDirectRouteOutput = this.route;
        // "&mrsp=1" is appended in place to each of the four links on the shared route object
        // before any listener captures them, so the overlay and all buttons receive the suffixed
        // URLs. Plain string concatenation turns a null link into "null&mrsp=1".
        transitGetDirectRouteOutput.driveURL = transitGetDirectRouteOutput.driveURL + "&mrsp=1";
        transitGetDirectRouteOutput = this.route;
        transitGetDirectRouteOutput.transitURL = transitGetDirectRouteOutput.transitURL + "&mrsp=1";
        transitGetDirectRouteOutput = this.route;
        transitGetDirectRouteOutput.bikeURL = transitGetDirectRouteOutput.bikeURL + "&mrsp=1";
        transitGetDirectRouteOutput = this.route;
        transitGetDirectRouteOutput.walkURL = transitGetDirectRouteOutput.walkURL + "&mrsp=1";
        MapView mapView = getMapView();
        MapController mapController = mapView.getController();
        // GeoPoint takes integer microdegrees, so degrees are multiplied by one million and
        // truncated toward zero. For example, latitude 51.5 becomes 51500000 and longitude -0.125
        // becomes -125000.
        mapController.setCenter(new GeoPoint((int) (this.route.toGps.latitude * 1000000.0d), (int) (this.route.toGps.longitude * 1000000.0d)));
        // Uses a fixed zoom level of 17 around the destination, stops panning and hides the
        // built-in zoom controls. Clickability stays on so that taps reach the overlays.
        mapController.setZoom(17);
        mapController.stopPanning();
        mapView.setBuiltInZoomControls(false);
        mapView.setClickable(true);

        List<com.google.android.maps.Overlay> overlays = mapView.getOverlays();
	// Clearing first means that, if getMapView returns the same MapView again, earlier markers and
	// tap overlays are not stacked under the new ones.
	overlays.clear();
	
	// The origin always gets the transit_here marker. The destination marker depends on the host
	// activity, and a host of any other type gets no destination marker.
	overlays.add(new MarkerOverlay(getResources().getDrawable(R.drawable.transit_here), this.route.fromGps));
	FragmentActivity activity = getActivity();
        if(activity instanceof PlacesSingleResultActivity) {
	    if(((PlacesSingleResultActivity)activity).isRestaurant()) {
		overlays.add(new MarkerOverlay(getResources().getDrawable(R.drawable.restaurants_marker), this.route.toGps));
	    }
	    else {
		overlays.add(new MarkerOverlay(getResources().getDrawable(R.drawable.business_marker), this.route.toGps));
	    }
	}
	else if(activity instanceof EntertainmentDetailsActivity) {
	    overlays.add(new MarkerOverlay(getResources().getDrawable(R.drawable.events_marker), this.route.toGps));
	}
	else if(activity instanceof GooglePlacesDetailsActivity) {
	    if(((GooglePlacesDetailsActivity)activity).isRestaurant()) {
		overlays.add(new MarkerOverlay(getResources().getDrawable(R.drawable.restaurants_marker), this.route.toGps));
	    }
	    else {
		overlays.add(new MarkerOverlay(getResources().getDrawable(R.drawable.business_marker), this.route.toGps));
	    }
	}
        // The tap overlay opens the drive link and logs "Restaurants.Maps" for every host type,
        // entertainment details included.
        overlays.add(new UrlTapOverlay(this, activity, this.route.driveURL, new UiClickEvent("Restaurants.Maps")));

        // The layout is inflated with no parent, then the map is added into its container.
        // ViewGroup.addView throws IllegalStateException if the MapView still has a parent from an
        // earlier view.
        View view = inflater.inflate(R.layout.places_directions, null);

        ((ViewGroup) view.findViewById(R.id.places_directions_mapview)).addView(mapView);

        ViewGroup car = (ViewGroup) view.findViewById(R.id.places_directions_car);
        ViewGroup bus = (ViewGroup) view.findViewById(R.id.places_directions_bus);
        ViewGroup bike = (ViewGroup) view.findViewById(R.id.places_directions_bike);
        ViewGroup walk = (ViewGroup) view.findViewById(R.id.places_directions_walk);

	// Places and Google Places hosts get the restaurant styling whether or not the business is a
	// restaurant, and entertainment hosts get the events styling. Any other host keeps the
	// layout's default look and leaves clickEvent null.
	if ((activity instanceof PlacesSingleResultActivity) || (activity instanceof GooglePlacesDetailsActivity)) {
	    clickEvent = new UiClickEvent("Restaurants.DirectionButtons");
	    ((ImageView)car.findViewById(R.id.places_directions_car_image)).setImageResource(R.drawable.restaurants_car);
	    ((ImageView)bus.findViewById(R.id.places_directions_bus_image)).setImageResource(R.drawable.restaurants_bus);
	    ((ImageView)bike.findViewById(R.id.places_directions_bike_image)).setImageResource(R.drawable.restaurants_bike);
	    ((ImageView)walk.findViewById(R.id.places_directions_walk_image)).setImageResource(R.drawable.restaurants_walk);
	    ((TextView)car.findViewById(R.id.places_directions_car_text)).setTextColor(getResources().getColor(R.color.restaurants_category_text));
	    ((TextView)bus.findViewById(R.id.places_directions_bus_text)).setTextColor(getResources().getColor(R.color.restaurants_category_text));
	    ((TextView)bike.findViewById(R.id.places_directions_bike_text)).setTextColor(getResources().getColor(R.color.restaurants_category_text));
	    ((TextView)walk.findViewById(R.id.places_directions_walk_text)).setTextColor(getResources().getColor(R.color.restaurants_category_text));
	    car.setBackgroundResource(R.drawable.restaurants_direction_box);
	    bus.setBackgroundResource(R.drawable.restaurants_direction_box);
	    bike.setBackgroundResource(R.drawable.restaurants_direction_box);
	    walk.setBackgroundResource(R.drawable.restaurants_direction_box);
	}
	else if(activity instanceof EntertainmentDetailsActivity) {
	    clickEvent = new UiClickEvent("Events.DirectionsButtons");
	    ((ImageView)car.findViewById(R.id.places_directions_car_image)).setImageResource(R.drawable.events_car);
	    ((ImageView)bus.findViewById(R.id.places_directions_bus_image)).setImageResource(R.drawable.events_bus);
	    ((ImageView)bike.findViewById(R.id.places_directions_bike_image)).setImageResource(R.drawable.events_bike);
	    ((ImageView)walk.findViewById(R.id.places_directions_walk_image)).setImageResource(R.drawable.events_walk);
	    ((TextView)car.findViewById(R.id.places_directions_car_text)).setTextColor(getResources().getColor(R.color.entertainment_background));
	    ((TextView)bus.findViewById(R.id.places_directions_bus_text)).setTextColor(getResources().getColor(R.color.entertainment_background));
	    ((TextView)bike.findViewById(R.id.places_directions_bike_text)).setTextColor(getResources().getColor(R.color.entertainment_background));
	    ((TextView)walk.findViewById(R.id.places_directions_walk_text)).setTextColor(getResources().getColor(R.color.entertainment_background));
	    car.setBackgroundResource(R.drawable.events_direction_box);
	    bus.setBackgroundResource(R.drawable.events_direction_box);
	    bike.setBackgroundResource(R.drawable.events_direction_box);
	    walk.setBackgroundResource(R.drawable.events_direction_box);
	}

        // Each button opens its own mode's link. clickEvent may still be null here when the host
        // matched neither styling branch.
        car.setOnClickListener(new OpenLinkOnClickListener(activity, this.route.driveURL, clickEvent));
        bus.setOnClickListener(new OpenLinkOnClickListener(activity, this.route.transitURL, clickEvent));
        bike.setOnClickListener(new OpenLinkOnClickListener(activity, this.route.bikeURL, clickEvent));
        walk.setOnClickListener(new OpenLinkOnClickListener(activity, this.route.walkURL, clickEvent));

        return view;
    }
}
