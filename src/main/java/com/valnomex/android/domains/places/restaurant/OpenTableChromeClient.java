/*
 * Mirrors the WebView's page-load progress onto the activity's progress bar, showing the bar on
 * each update and hiding it once loading reaches 100.
 */
package com.valnomex.android.domains.places.restaurant;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class OpenTableChromeClient extends WebChromeClient {
    final OpenTableActivity activity;

    OpenTableChromeClient(OpenTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.progressBar.setProgress(progress);
        // The bar's maximum is set to 100 in onCreate, so 100 means the page has fully loaded.
        if (progress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
