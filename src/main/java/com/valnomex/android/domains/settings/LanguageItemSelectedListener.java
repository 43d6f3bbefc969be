package com.valnomex.android.domains.settings;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/**
 * Applies whichever language the user picks in the spinner. The adapter is the one
 * LanguageLoadListener built, so each item is a LanguageOption: the system default entry or a
 * locale.
 */
final class LanguageItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ArrayAdapter adapter;
    final LanguageLoadListener callback;
    final Context context;

    LanguageItemSelectedListener(LanguageLoadListener languageLoadListener, ArrayAdapter arrayAdapter, Context context2) {
        callback = languageLoadListener;
        adapter = arrayAdapter;
        context = context2;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes the same adapter the spinner shows, so position 0 is always the
        // system default option.
        LanguageOption option = (LanguageOption) adapter.getItem(i);
        // The activity context passed in by LanguageLoadListener is what the option applies the
        // locale to.
        option.apply(context);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
