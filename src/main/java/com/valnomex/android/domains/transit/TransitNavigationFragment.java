/*
 * Builds the navigation screen: it inflates the layout, gives the four travel-mode icons one
 * shared selection listener, colours both address fields, and hooks the navigate button to a
 * listener that reads those fields and icons. The chosen mode exists only as the icons' selected
 * flags, which are read at the moment navigate is clicked.
 */
package com.valnomex.android.domains.transit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.view.AsrField;

public class TransitNavigationFragment extends DomainFragment {

    public TransitNavigationFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout attributes are not turned
        // into layout params here.
        View navDomainView = inflater.inflate(R.layout.navigation_result_fragment, null);

        final ImageView walkButton = (ImageView) navDomainView.findViewById(
                R.id.navigation_directions_walk);
        final ImageView busButton = (ImageView) navDomainView.findViewById(
                R.id.navigation_directions_bus);
        final ImageView carButton = (ImageView) navDomainView.findViewById(
                R.id.navigation_directions_car);
        final ImageView bikeButton = (ImageView) navDomainView.findViewById(
                R.id.navigation_directions_bike);

        // The mode listener deselects every entry of this array on each click, so all four icons
        // must be in it.
        final ImageView[] buttons = new ImageView[4];
        buttons[0] = walkButton;
        buttons[1] = busButton;
        buttons[2] = carButton;
        buttons[3] = bikeButton;

        final AsrField fromField = (AsrField) navDomainView.findViewById(
                R.id.navigation_edit_from);
        final AsrField toField = (AsrField) navDomainView.findViewById(R.id.navigation_edit_to);

        // Set the asr colours
        fromField.setColors(getResources().getColor(R.color.domain_tile_navigation),
                getResources().getColor(R.color.domain_tile_pressed_navigation));
        toField.setColors(getResources().getColor(R.color.domain_tile_navigation),
                getResources().getColor(R.color.domain_tile_pressed_navigation));


        final ModeSelectionListener modeListener = new ModeSelectionListener(this, buttons);

        walkButton.setOnClickListener(modeListener);
        busButton.setOnClickListener(modeListener);
        carButton.setOnClickListener(modeListener);
        bikeButton.setOnClickListener(modeListener);

        // Must follow the listener setup: the simulated click runs the mode listener, leaving car
        // as the only selected icon and so the default mode.
        carButton.performClick();

        final TextView alertView = (TextView) navDomainView.findViewById(
                R.id.navigation_result_fragment_alert);

        // Shares the same icon views, so it sees whichever icon the mode listener last selected.
        final NavigateClickListener navListener =
                new NavigateClickListener(this, fromField, toField, alertView, walkButton,
                        busButton, carButton, bikeButton);

        navDomainView.findViewById(R.id.navigation_navigate_button).setOnClickListener(navListener);

        return navDomainView;
    }

}
