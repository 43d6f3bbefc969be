/*
 * Shows one social help category's example phrases with its icon and title, and hands a tapped
 * phrase to AsrOverlay as typed input. onCreateView reads the phrase list, icon resource and title
 * from the host activity's intent and binds them through a HelpDetailAdapter, while onItemClick
 * indexes the same list by click position. Unlike HelpDetailFragment it inflates its own layout
 * and sets no scroll listener.
 */
package com.valnomex.android.domains.connect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.asr.AsrOverlay;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.help.HelpDetailAdapter;

import java.util.ArrayList;

public class SocialDetailFragment extends DomainFragment implements AdapterView.OnItemClickListener {
    // Views
    private TextView titleView;
    private ImageView iconView;
    private ListView listView;
    private int iconRes;
    // Data
    private ArrayList<String> examples = new ArrayList();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {

        // Inflate the layout for this fragment.
        View v = inflater.inflate(R.layout.social_activity_detail, null);

        // Get views
        this.titleView = (TextView) v.findViewById(R.id.help_activity_detail_title);
        this.iconView = (ImageView) v.findViewById(R.id.help_activity_detail_icon);
        ViewGroup layoutView = (ViewGroup) v.findViewById(R.id.help_activity_detail_layout);

        // The background is the social tile color whatever the category.
        layoutView.setBackgroundColor(this.getResources().getColor(R.color.domain_tile_social));

        this.listView = (ListView) v.findViewById(R.id.help_activity_detail_list);
        this.listView.setOnItemClickListener(this);

        // Set data
        this.examples = this.getActivity().getIntent().getStringArrayListExtra("EXTRA_DETAIL_HELP_LIST");
        // A missing icon extra gives resource id 0.
        this.iconRes  = this.getActivity().getIntent().getIntExtra("EXTRA_DETAIL_HELP_ICON", 0);
        this.iconView.setImageResource(this.iconRes);
        this.titleView.setText(this.getActivity().getIntent().getStringExtra("EXTRA_DETAIL_HELP_TITLE"));

        // An empty footer view. It is added as not selectable, so it produces no item clicks.
        View footer = new View(v.getContext());
        this.listView.addFooterView(footer, null, false);

        // Adapter and onItemClick share one list object, so a row's position is its index in
        // examples.
        this.listView.setAdapter(new HelpDetailAdapter(this.getActivity(), this.examples));
        return v;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Intent i = new Intent(this.getActivity(), AsrOverlay.class);
        // No header views are added, so position 0 is the first example.
        i.putExtra("EXTRA_INPUT_FROM_TYPING_REQUEST", this.examples.get(position));
        i.putExtra("INPUT_FROM_TYPING", true);

        this.startActivity(i);
    }
}
