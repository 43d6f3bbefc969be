/*
 * List of reviews for the result held by the hosting GooglePlacesDetailsActivity. onCreateView
 * copies that activity's GoogleResult into the package field and then backs a new ListView with a
 * GoogleReviewsAdapter that is given this fragment. The field is therefore set before the adapter
 * exists.
 */
package com.valnomex.android.domains.places.google;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnomex.android.domains.DomainFragment;

import org.valnomex.service.places.GoogleResult;

/**
 * The reviews of the Google Places result its GooglePlacesDetailsActivity shows.
 */
public class GooglePlacesReviewsFragment extends DomainFragment {
    GoogleResult googleResult;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        googleResult = ((GooglePlacesDetailsActivity) activity).getGoogleResult();
        ListView list = new ListView(activity);
        list.setAdapter(new GoogleReviewsAdapter(this, inflater));
        return list;
    }
}
