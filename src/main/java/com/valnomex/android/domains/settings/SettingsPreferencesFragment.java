/*
 * Builds the settings screen. It reads each stored value into its switch or spinner and attaches a
 * listener from this package that writes changes back. The package-private fields are the state
 * those listeners share, and each is set in onCreateView before any listener can fire. The
 * language spinner is filled later, asynchronously, by languageListener. The cable provider views
 * are wired only when TV is enabled, and onResume shows whichever of them matches the stored
 * provider.
 */
package com.valnomex.android.domains.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.TileSettings;
import com.valnomex.android.run.LanguageCallback;
import com.valnomex.android.run.LocaleUtils;
import com.valnomex.android.utils.UnitsManager;
import com.valnomex.android.view.Switch;

import com.valnomex.android.domains.tv.TvUtils;

import org.valnomex.service.context.TVProvider;

public class SettingsPreferencesFragment extends DomainFragment {
    /**
     * Default shared preferences, assigned in onCreateView. The sounds, search engine and cable
     * clear listeners write through this field.
     */
    SharedPreferences preferences;

    Spinner languageSpinner;

    /**
     * Both cable provider views stay null unless TV is enabled, and onResume relies on that null
     * to skip its refresh.
     */
    View cableProviderTapToSet;
    View cableProviderChosen;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i;
        View view = inflater.inflate(R.layout.settings_preferences, container, false);

        TileSettings tileSettings = TileSettings.getInstance(context);

        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

        Switch soundsSwitch = (Switch) view.findViewById(R.id.settings_preferences_sounds);
        // Sounds default to off when never set, and analytics defaults to on.
        soundsSwitch.setChecked(this.preferences.getBoolean("com.valnomex.android.SOUNDS_ENABLED", false));
        soundsSwitch.setOnCheckedChangeListener(new SoundsToggleListener(this));

        Switch analyticsSwitch = (Switch) view.findViewById(R.id.settings_preferences_analytics);
        analyticsSwitch.setChecked(this.preferences.getBoolean(AnalyticsState.PREF_ENABLED, true));
        analyticsSwitch.setOnCheckedChangeListener(new AnalyticsToggleListener(this));

        UnitsManager unitsManager = UnitsManager.getInstance(this.context);

        Switch tempSwitch = (Switch) view.findViewById(R.id.settings_preferences_temperature_imperial);
        // The unit switches show imperial, so checked is the inverse of the metric flag, and the
        // toggle listeners invert it back.
        tempSwitch.setChecked(!unitsManager.isMetric());
        tempSwitch.setOnCheckedChangeListener(new TemperatureToggleListener(this, unitsManager));

        Switch distanceSwitch = (Switch) view.findViewById(R.id.settings_preferences_distance_imperial);
        distanceSwitch.setChecked(!unitsManager.isMetricDistance());
        distanceSwitch.setOnCheckedChangeListener(new DistanceToggleListener(this, unitsManager));

        Spinner searchEngineSpinner = (Spinner) view.findViewById(R.id.settings_preferences_search_engine);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.context, R.array.settings_search_engines, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(17367049);
        searchEngineSpinner.setAdapter(adapter);
        searchEngineSpinner.setOnItemSelectedListener(new SearchEngineSelectedListener(this, adapter));

        // The saved name is matched against the items regardless of case. If nothing matches, the
        // loop sets no selection and the spinner stays at its default position.
        String searchEngine = this.preferences.getString("com.valnomex.android.SEARCH_ENGINE", "Google");
        for (i = 0; i < adapter.getCount(); i++) {
            if (searchEngine.equalsIgnoreCase(adapter.getItem(i).toString())) {
                searchEngineSpinner.setSelection(i);
                break;
            }
        }

        // The spinner is assigned before the request because LanguageLoadListener fills this field
        // when the languages arrive.
        this.languageSpinner = (Spinner) view.findViewById(R.id.settings_preference_change_language);
        // languageListener is a field initializer, so it already holds a LanguageLoadListener
        // bound to this fragment when onCreateView runs.
        LocaleUtils.requestSupportedLanguages(this.context, this.languageListener);

        if (tileSettings.isTvEnabled()) {
            this.cableProviderTapToSet = view.findViewById(R.id.settings_preference_cable_provider_tap_to_set);
            this.cableProviderChosen = view.findViewById(R.id.settings_preference_cable_provider_chosen);

            // The tap-to-set row and the chosen provider's text share one listener, so either
            // opens the chooser. Only the clear button resets.
            View.OnClickListener chooseProviderOnClickListener = new CableProviderTapListener(this);
            this.cableProviderTapToSet.setOnClickListener(chooseProviderOnClickListener);
            this.cableProviderChosen.findViewById(R.id.settings_preference_cable_provider_chosen_text).setOnClickListener(chooseProviderOnClickListener);
            this.cableProviderChosen.findViewById(R.id.settings_preference_cable_provider_chosen_clear).setOnClickListener(new CableProviderClearListener(this));
        } else {
            // With TV disabled, the header and both provider views are hidden and the fields stay
            // null.
            view.findViewById(R.id.settings_preference_cable_provider).setVisibility(View.GONE);
            view.findViewById(R.id.settings_preference_cable_provider_tap_to_set).setVisibility(View.GONE);
            view.findViewById(R.id.settings_preference_cable_provider_chosen).setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Example: after a provider is chosen in the overlay and the user returns, a non-null
        // provider shows its headend name and hides tap-to-set. A null provider shows tap-to-set
        // instead.
        if (this.cableProviderChosen != null && this.cableProviderTapToSet != null) {
            TVProvider cableProvider = TvUtils.getTvProvider(this.context);
            if (cableProvider != null) {
                ((TextView) this.cableProviderChosen.findViewById(R.id.settings_preference_cable_provider_chosen_text)).setText(cableProvider.getHeadendName());
                this.cableProviderChosen.setVisibility(View.VISIBLE);
                this.cableProviderTapToSet.setVisibility(View.GONE);
                return;
            }
            this.cableProviderTapToSet.setVisibility(View.VISIBLE);
            this.cableProviderChosen.setVisibility(View.GONE);
        }
    }

    public SettingsPreferencesFragment() {
    }

    /**
     * Field initializers run before the constructor body, so passing this here gives the listener
     * this very fragment.
     */
    private LanguageCallback languageListener = new LanguageLoadListener(this);
}
