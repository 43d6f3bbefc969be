/*
 * Builds the dashboard header. It has a route id field prefilled from DelegateClient's request
 * info, with an editor action that hides the keyboard, and a button that clears the shared debug
 * log. onDestroyView calls DelegateClient.setRoute() each time this header's view is destroyed.
 */
package com.valnomex.android.debug;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.networking.DelegateClient;

public class HeaderFragment extends DomainFragment {
    private EditText routeIdField;
    private DelegateClient routeManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        this.routeManager = DelegateClient.getInstance(activity);
        View root = inflater.inflate(R.layout.debug_dashboard_header, null);
        this.routeIdField = (EditText) root.findViewById(R.id.debug_dashboard_header_route_id);
        this.routeIdField.setText(DelegateClient.createRequestInfo().getRouteId());
        this.routeIdField.setOnEditorActionListener(new RouteEditorActionListener(this, activity));
        ((Button) root.findViewById(R.id.debug_dashboard_header_clear)).setOnClickListener(new ClearClickListener(this));
        return root;
    }

    @Override
    public final void onDestroyView() {
        DelegateClient.setRoute();
        super.onDestroyView();
    }
}
