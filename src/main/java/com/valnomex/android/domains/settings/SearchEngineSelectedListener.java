package com.valnomex.android.domains.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/**
 * Saves the search engine picked in the settings spinner. It stores the item's text, which the
 * fragment later matches back to a position when the screen is rebuilt.
 */
final class SearchEngineSelectedListener implements AdapterView.OnItemSelectedListener {
    final ArrayAdapter adapter;
    final SettingsPreferencesFragment fragment;

    SearchEngineSelectedListener(SettingsPreferencesFragment fragment, ArrayAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The stored value is the item's display text, not its index, so reordering the string
        // array keeps the saved choice.
        fragment.preferences.edit().putString("com.valnomex.android.SEARCH_ENGINE", ((CharSequence) adapter.getItem(i)).toString()).apply();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
