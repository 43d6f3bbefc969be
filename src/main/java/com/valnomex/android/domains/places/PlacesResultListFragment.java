/*
 * Lists businesses or restaurants found for a category chosen by touch, fetching them from the
 * delegate when no response was passed in. The hosting activity must also be a
 * PlacesListHeaderFooter, and its header flag picks between restaurant and general business hints,
 * loader art and detail screens. Without cached output, the view shows a random hint, posts a
 * timeout, and sends one templated request. PlacesResultHandler later fills response and output,
 * then calls showResults. TimeoutRunnable and PlacesResultHandler reach into the package-private
 * fields handler, progressView, response, output and timeoutRunnable, so these form the shared
 * state between the three classes.
 */
package com.valnomex.android.domains.places;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.location.LocationHelper;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.view.DomainScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.valnomex.analytics.uidisplayed.PlacesListDisplayed;
import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.places.PlaceProvider;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.templatation.NamedEntity;
import org.valnomex.service.templatation.Template;

public class PlacesResultListFragment extends DomainFragment {

    /**
     * Log tag, also used by PlacesResultHandler.
     */
    String TAG = PlacesResultListFragment.class.getSimpleName();

    /**
     * Loading dialog stuff
     */
    private List<String> hints = new ArrayList<String>();

    /**
     * Main response we're going to use
     */
    ValnomexResponse response;

    /**
     * Output object if available
     */
    GetBusinessListOutput output;
    /**
     * It runs on the thread that creates the fragment. It holds the pending timeoutRunnable until
     * a response removes it.
     */
    Handler handler = new Handler();

    /**
     * This is the hosting activity seen through its header/footer flags, and it is read again in
     * ResultItemClickListener to pick the detail screen.
     */
    PlacesListHeaderFooter headerFooter;

    /**
     * The time after which we show a "timed out" message
     */
    private int timeoutMillis = 15000;
    /**
     * Guards against sending the request twice when onCreateView runs again on the same fragment
     * instance.
     */
    private boolean requestSent = false;

    private ListView listView;

    ViewGroup progressView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        /* Are we a header or footer? */
        headerFooter = (PlacesListHeaderFooter) getActivity();

        /* Get our data (which might be null) */
        response = this.getResponse();
        // With no passed-in response, output stays null, and onCreateView then fetches the data
        // itself.
        if (response != null) {
            output = JsonUtils.extractPlatformResponse(getResponse(), GetBusinessListOutput.class);
        }

        // The header flag marks the restaurant flavour, and each branch fills the hint pool used
        // for the loading screen.
        if (headerFooter.isHeaderShown()) {
            // Set up the "Did you know" hints for restaurants
            hints.add("The potato is the first vegetable to be grown in space.");
            hints.add("A fresh apple is made out of 25% air.");
            hints.add("Ancient gladiators were mostly vegetarians.");
            hints.add("There are over 500 types of bananas.");
            hints.add("Carrots used to be purple until we started cross-breeding them.");
            hints.add("The world's first restaurant opened in Paris, France in 1765.");
            hints.add("Peanuts were once used for manufacturing dynamites.");
            hints.add("The first soup was made out of hippopotamus.");
            hints.add("Ketchup was originally fish sauce.");
            hints.add("7-Up soda was used to cure bi-polar disorder.");
            hints.add("The tomato is in the same family as the potato.");
        } else {
            hints.add("Pharmacies were the first places to sell gasoline or petrol.");
            hints.add("Barber razors date back to the Bronze Age (3500 BC)");
            hints.add("Original banks lent grain to farmers in Assyria and Babylonia around 2000 BC");
            hints.add("The Shisengae Centumcity Department store measures 293,000 square meters");
            hints.add("The first Starbucks opened in Washington, Seattle, in 1971.");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View layout = inflater.inflate(R.layout.places_result_list, null);

        // The scroll listener receives the hosting activity, which must be a DomainActivity.
        listView = (ListView) layout.findViewById(R.id.places_result_list_listview);
        listView.setOnScrollListener(new DomainScrollListener((DomainActivity) getActivity()));
        progressView = (ViewGroup) layout.findViewById(R.id.places_result_list_progressbar);

        // If we don't already have a response, get one from the delegate.
        if (output == null) {
            // This expects the fragment arguments to carry the category under EXTRA_BY_TOUCH_DATA.
            // A missing arguments bundle would throw here.
            final String byTouchData = getArguments().getString("EXTRA_BY_TOUCH_DATA");

            // Choose loading image depending on what kind of data we're grabbing
            if (headerFooter.isHeaderShown()) {
                ((ImageView) progressView.findViewById(R.id.places_result_list_progress_icon)).setImageResource(R.drawable.loader_restaurants);
            } else {
                ((ImageView) progressView.findViewById(R.id.places_result_list_progress_icon)).setImageResource(R.drawable.loader_business);
            }

            // Show a random "did you know" hint
            ((TextView) progressView.findViewById(R.id.places_result_list_hint)).setText(hints.get((int) (hints.size() * Math.random())));

            // Use the By Touch data extra to send around a little request to the delegate. And if it's null,
            // something is messed up along the way...
            if (byTouchData != null && !byTouchData.isEmpty()) {
                if (!requestSent) {
                    requestSent = true;
                    // The timeout is posted before the request is sent, so it fires after 15
                    // seconds unless PlacesResultHandler removes it first.
                    handler.postDelayed(timeoutRunnable, timeoutMillis);
                    final DelegateClient delegateClient = DelegateClient.getInstance(getActivity());
                    delegateClient.connectAndLogin();

                    final GpsData gps = LocationHelper.getLocation();
                    final Map<String, String> options = new HashMap<String, String>();
                    options.put("TimeZone", TimeZone.getDefault().getID());

                    final List<NamedEntity> namedEntities = new LinkedList<NamedEntity>();

                    // Coordinates are only included when a location fix exists. The category
                    // entity is always added, and the location is also passed with the request
                    // itself, even when null.
                    if (gps != null) {
                        namedEntities.add(new NamedEntity("GPSLAT", gps.latitude.toString()));
                        namedEntities.add(new NamedEntity("GPSLONG", gps.longitude.toString()));
                    }

                    namedEntities.add(new NamedEntity("BUSINESSTYPE", byTouchData));

                    final Template t = new Template("BUSINESSFINDER", "BUSINESSFINDER", options, namedEntities);

                    final RequestInfo requestInfo = DelegateClient.createRequestInfo();
                    // The template's string form is what is sent as the request text, and the
                    // answer goes to a PlacesResultHandler bound to this fragment and its layout.
                    delegateClient.sendNlpRequest(new ValnomexNlpRequest(t.toString(), gps, requestInfo),
                            new PlacesResultHandler(this, inflater, layout));
                    delegateClient.disconnect();
                }
            } else {
                Log.e(TAG, "Something went terribly wrong...");
            }
        } else {
            // We already got a response, populate the necessary views!
            showResults(inflater, response);
            // The progress pieces are hidden because the cached data is already showing.
            hideProgress();
        }

        return layout;
    }


    /**
     * Did you know that if this is a runnable, it can be pushed into a handler queue?
     */
    Runnable timeoutRunnable = new TimeoutRunnable(this);

    final void hideProgress() {
        // Only the children of the progress container are hidden here, while the container itself
        // stays in place. That lets TimeoutRunnable still show its timeout text inside it.
        progressView.findViewById(R.id.places_result_list_hint).setVisibility(android.view.View.GONE);
        progressView.findViewById(R.id.places_result_list_progress_icon).setVisibility(android.view.View.GONE);
        progressView.findViewById(R.id.places_result_list_progressbar_did_you_know).setVisibility(android.view.View.GONE);
        progressView.findViewById(R.id.places_result_list_progress_view_flipper).setVisibility(android.view.View.GONE);
    }

    /**
     * Inflates the listview with whatever businesses we have
     */
    void showResults(final LayoutInflater inflater, ValnomexResponse response) {
        // If we are still around, just populate the view with info and show it
        if (getActivity() != null) {

            // If relevant (i.e. if we are Google Places), show data provider
            if (output.getType() == PlaceProvider.GOOGLE_PLACES) {
                // The logo footer is added with no data object and marked not selectable, so
                // tapping it is not treated as a result.
                listView.addFooterView(inflater.inflate(R.layout.google_places_logo, listView, false), null, false);
            }

            // Reservations are unavailable when the reservations provider does not report them as available
            boolean reservationsUnavailable = (output.getReservationsAvailable() == null || !output.getReservationsAvailable())
                    && output.getType() == PlaceProvider.RESERVATIONS;

            listView.setVisibility(android.view.View.VISIBLE);

            // Populate the list with the output
            PlacesListAdapter placesListAdapter = new PlacesListAdapter(getActivity(), inflater, output, headerFooter.isFooterShown(), headerFooter.isHeaderShown(), reservationsUnavailable);
            listView.setAdapter(placesListAdapter);
            // A cache colour hint of 0 is transparent, so the list's background shows while it
            // scrolls.
            listView.setCacheColorHint(0);
            listView.setOnItemClickListener(new ResultItemClickListener(this, response, placesListAdapter));
            if (AnalyticsState.isEnabled()) {
                PlacesListDisplayed placesListDisplayed = new PlacesListDisplayed();
                // These are parallel lists, with one entry per business in list order, so index i
                // in each list describes the same place.
                List<String> placeNames = new ArrayList<String>();
                List<String> placeNumbers = new ArrayList<String>();
                List<String> placeIds = new ArrayList<String>();
                List<Double> placeRatings = new ArrayList<Double>();
                List<GpsData> placeGps = new ArrayList<GpsData>();
                List<Boolean> placeHasImage = new ArrayList<Boolean>();
                if (output.getListOfBusinesses() != null) {
                    for (PlacesBusiness business : output.getListOfBusinesses()) {
                        placeNames.add(business.getName());
                        placeNumbers.add(business.getPhone());
                        placeIds.add(business.getId());
                        placeRatings.add(business.getRating());
                        placeGps.add(PlacesGpsUtils.toGpsData(business));
                        // This is true when StringUtils.anyEmpty reports the image URL as not
                        // empty.
                        placeHasImage.add(!StringUtils.anyEmpty(new String[]{business.getImageUrl()}));
                    }
                }
                placesListDisplayed.setPlaceNames(placeNames);
                placesListDisplayed.setPlaceNumbers(placeNumbers);
                placesListDisplayed.setPlaceIds(placeIds);
                placesListDisplayed.setPlaceRatings(placeRatings);
                placesListDisplayed.setPlaceGps(placeGps);
                placesListDisplayed.setPlaceHasImage(placeHasImage);
                AnalyticsService.postEvent(getActivity(), placesListDisplayed);
            }
        }
    }

}
