/*
 * Adapter for the spinner of alternate geocoding results, read from activity.results. The closed
 * view shows one formatted name. Each dropdown row shows city and state on one line and the
 * country on a second line that is hidden when empty. Rows are recycled by caching their TextViews
 * as view tags.
 */
package com.valnomex.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;

import org.valnomex.service.geo.AddressObject;
import org.valnomex.service.geo.ResultInfo;

final class GpsSuggestionAdapter extends BaseAdapter {
    final MetroActivity activity;

    GpsSuggestionAdapter(final MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object getItem(final int position) {
        return this.getResultInfo(position);
    }

    @Override
    public final int getCount() {
        // With no result list the adapter reports zero items, so getView is never asked for a
        // position.
        if (this.activity.results == null) {
            return 0;
        }
        // Capped at four. With 7 results the count is 4 and only positions 0 to 3 are shown; with
        // 2 results the count is 2.
        return Math.min(this.activity.results.size(), 4);
    }

    private ResultInfo getResultInfo(final int position) {
        return this.activity.results.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The position doubles as the id, so ids are not stable if the results list is replaced.
        return position;
    }

    @Override
    public final View getView(int position, View view, final ViewGroup viewGroup) {
        TextView textView;
        // The TextView is looked up once when a row is inflated and stored as the tag, so recycled
        // rows skip findViewById.
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.metro_activity_gps_suggestion, viewGroup, false);
            textView = (TextView) view.findViewById(R.id.metro_activity_gps_suggestion_location);
            view.setTag(textView);
        } else {
            textView = (TextView) view.getTag();
        }
        textView.setText(MetroActivity.formatResultName(this.getResultInfo(position)));
        return view;
    }

    @Override
    public final View getDropDownView(int position, View view, final ViewGroup viewGroup) {
        TextView textView;
        TextView textView2;
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.metro_activity_gps_suggestion_details, viewGroup, false);

            // The background comes from tabStyle.textSize, which TabStyle fills with
            // MetroActivity.mutedColor of its stroke color. It is applied only when a row is first
            // inflated.
            view.setBackgroundColor(this.activity.tabStyle.textSize);
            textView = (TextView) view.findViewById(R.id.metro_activity_gps_suggestion_details_city_state);
            textView2 = (TextView) view.findViewById(R.id.metro_activity_gps_suggestion_details_country);
            // The tags are keyed by view id because this row caches two views, unlike the single
            // untagged view in getView.
            view.setTag(R.id.metro_activity_gps_suggestion_details_city_state, textView);
            view.setTag(R.id.metro_activity_gps_suggestion_details_country, textView2);
        } else {
            textView = (TextView) view.getTag(R.id.metro_activity_gps_suggestion_details_city_state);
            textView2 = (TextView) view.getTag(R.id.metro_activity_gps_suggestion_details_country);
        }

        final ResultInfo resultInfo = this.getResultInfo(position);
        final AddressObject address = resultInfo.getAddress();
        // When there is no address, the row falls back to the formatted name and the country line
        // is hidden.
        if (address == null) {
            textView.setText(MetroActivity.formatResultName(resultInfo));
            textView2.setVisibility(View.GONE);
        } else {
            // Only non-empty city and state values are joined with ", ". For city Lyon and an
            // empty state the line reads just Lyon.
            final ArrayList parts = new ArrayList();
            if (!StringUtils.anyEmpty(new String[]{address.getCity()})) {
                parts.add(address.getCity());
            }
            if (!StringUtils.anyEmpty(new String[]{address.getState()})) {
                parts.add(address.getState());
            }
            textView.setText(StringUtils.join(parts, ", "));
            // Visibility is set on every bind because a recycled row may still have its country
            // line hidden from an earlier result.
            if (StringUtils.anyEmpty(new String[]{address.getCountry()})) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setText(address.getCountry());
                textView2.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

}
