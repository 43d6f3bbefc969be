/*
 * Shows one help topic whose title, icon and list of help phrases come from extras on the host
 * activity's intent, read when the view is built. Tapping a phrase launches the speech overlay
 * with that phrase as its typed request, so it runs as if the user had entered it.
 */
package com.valnomex.android.domains.help;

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
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.view.DomainScrollListener;

import java.util.ArrayList;

public class SocialDetailFragment extends DomainFragment implements AdapterView.OnItemClickListener {
    private ArrayList<String> helpTexts = new ArrayList<String>();

    private ImageView iconView;
    private int iconResId;

    private TextView titleView;

    private ListView listView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.social_activity_detail, null);

        titleView = (TextView) v.findViewById(R.id.help_activity_detail_title);
        iconView = (ImageView) v.findViewById(R.id.help_activity_detail_icon);

        listView = (ListView) v.findViewById(R.id.help_activity_detail_list);
        listView.setOnScrollListener(new DomainScrollListener((DomainActivity) activity));
        listView.setOnItemClickListener(this);

        helpTexts = activity.getIntent().getStringArrayListExtra("EXTRA_DETAIL_HELP_LIST");
        // A missing icon extra falls back to resource id 0.
        iconResId = activity.getIntent().getIntExtra("EXTRA_DETAIL_HELP_ICON", 0);

        iconView.setImageResource(iconResId);
        titleView.setText(activity.getIntent().getStringExtra("EXTRA_DETAIL_HELP_TITLE"));

        // A blank footer view pads the end of the list; it is attached before setAdapter is
        // called.
        listView.addFooterView(new View(v.getContext()));
        listView.setAdapter(new HelpDetailCellAdapter(activity, helpTexts));
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        String text = helpTexts.get(position);

        Intent intent = new Intent(activity, AsrOverlay.class);
        // These two extras tell the overlay to take the text as a typed request rather than as
        // speech.
        intent.putExtra("EXTRA_INPUT_FROM_TYPING_REQUEST", text);
        intent.putExtra("INPUT_FROM_TYPING", true);
        launchIntent(intent);
    }

}
