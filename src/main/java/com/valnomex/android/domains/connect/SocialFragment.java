/*
 * Shows the social help list in a ListView fed by SocialHelpAdapter, with social-colored dividers
 * and an empty footer. The host activity must be a DomainActivity, since it is cast for the scroll
 * listener.
 */
package com.valnomex.android.domains.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.view.DomainScrollListener;

public class SocialFragment extends DomainFragment {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {

        // Inflate the layout for this fragment.
        View v = inflater.inflate(R.layout.help_social_fragment, null);

        ListView listView = (ListView) v.findViewById(R.id.help_social_fragment_list);
        listView.setOnScrollListener(new DomainScrollListener((DomainActivity) this.getActivity()));

        // A color resource loaded as a drawable yields a solid color, so the dividers are plain
        // social-colored bars.
        listView.setDivider(this.getResources().getDrawable(R.color.domain_tile_social));
        // The divider height is the fragment padding dimension converted to pixels, with any
        // fraction truncated.
        listView.setDividerHeight(this.getResources().getDimensionPixelOffset(R.dimen.fragment_padding));

        View footer = new View(v.getContext());
        // Added in the default form, so unlike the footers on the detail screens this one is
        // selectable.
        listView.addFooterView(footer);

        listView.setAdapter(new SocialHelpAdapter(this.getActivity(), inflater));
        return v;
    }
}
