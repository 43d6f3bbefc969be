/*
 * Fragment for the businesses tab of the call screen. onCreate extracts the CallPhoneOutput from
 * the response. onCreateView then fills a list from that output through PlacesListAdapter. The
 * list scrolls under a DomainScrollListener that is tied to the hosting DomainActivity.
 */
package com.valnomex.android.domains.call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.view.DomainScrollListener;

import org.valnomex.service.phone.CallPhoneOutput;

public class BusinessesFragment extends DomainFragment {

    private CallPhoneOutput callOutput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The output is kept in a field because onCreateView runs after onCreate and needs it to
        // pick the adapter.
        callOutput = JsonUtils.extractPlatformResponse(this.getResponse(), CallPhoneOutput.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.call_businesses, null);
        ListView businessList = (ListView) view.findViewById(R.id.call_businesses_list);

        businessList.setOnScrollListener(new DomainScrollListener((DomainActivity) getActivity()));

        // A non-empty businesses list wins over the Google output. If neither is present, no
        // adapter is set and the list stays empty.
        if (callOutput.businesses != null && callOutput.businesses.size() > 0) {
            businessList.setAdapter(new PlacesListAdapter(getActivity(), inflater, callOutput.businesses));
        } else if (callOutput.googleOutput != null && callOutput.googleOutput.results != null) {
            // Unlike the check in CallActivity, a Google result list that is empty but not null
            // still gets an adapter here, so only the logo footer row appears.
            businessList.setAdapter(new PlacesListAdapter(getActivity(), inflater, callOutput.googleOutput));
        }

        return view;
    }
}
