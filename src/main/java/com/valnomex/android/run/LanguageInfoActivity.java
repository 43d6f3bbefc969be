/*
 * Shows language information in a centered overlay and records in the default shared preferences
 * that it has been shown. The static isLanguageInfoShown reads that flag, and onCreate sets it to
 * true on every creation. When the activity starts without a response, it sets an empty
 * ValnomexResponse. The content fragment is LanguageInfoFragment, built by createFromExtras.
 */
package com.valnomex.android.run;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroOverlayActivity;
import com.valnomex.android.activity.OverlayTab;
import com.valnomex.android.domains.DomainFragment;

import org.valnomex.service.runtime.common.ValnomexResponse;

public class LanguageInfoActivity extends MetroOverlayActivity {
    private static final String VALNOMEX_LANGUAGE_INFO_SHOWN_ALREADY = "com.valnomex.android.VALNOMEX_LANGUAGE_INFO_SHOWN_ALREADY";

    public static boolean isLanguageInfoShown(Context context) {
        // Returns false until onCreate has stored the flag for the first time.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(VALNOMEX_LANGUAGE_INFO_SHOWN_ALREADY, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // make sure that language info is considered shown
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().putBoolean(VALNOMEX_LANGUAGE_INFO_SHOWN_ALREADY, true).apply();
    }

    @Override
    protected final void onStartWithoutResponse() {
        setResponse(new ValnomexResponse());
    }
    @Override
    protected final OverlayTab getOverlayTab() {
        return new OverlayTab(this, getResources().getColor(R.color.domain_tile_gps_connection), null);
    }
    @Override
    protected final String getOverlayTitle() {
        return "";
    }

    @Override
    protected final DomainFragment createContentDomain() {
        return createFromExtras(LanguageInfoFragment.class);
    }

    @Override
    protected final LayoutParams getWindowLayoutParams() {
        // Edits the window's own attribute object in place: the width shrinks to fit the content
        // and the window is centered.
        LayoutParams params = getWindow().getAttributes();
        params.width = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        return params;
    }
}
