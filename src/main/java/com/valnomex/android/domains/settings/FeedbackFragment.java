/*
 * Settings tab showing the feedback layout, whose email view opens the composer through
 * FeedbackEmailListener.
 */
package com.valnomex.android.domains.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;

public class FeedbackFragment extends DomainFragment {

    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.settings_feedback, container, false);
        // The view with id settings_feedback_email in the inflated layout is the only one given a
        // click handler here.
        View email = v.findViewById(R.id.settings_feedback_email);
        email.setOnClickListener(new FeedbackEmailListener(this));
        return v;
    }
}
