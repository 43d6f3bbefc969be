package com.valnomex.android.asr;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of a speech recognizer, for devices that have none installed.
 */
final class InstallRecognizerClickListener implements View.OnClickListener {
    final AsrOverlay overlay;

    InstallRecognizerClickListener(AsrOverlay asrOverlay) {
        this.overlay = asrOverlay;
    }

    @Override
    public final void onClick(View view) {
        // The overlay is closed first, so coming back from the store does not return to it.
        this.overlay.finish();
        // Without an app that handles this link, startActivity throws ActivityNotFoundException.
        this.overlay.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.googlequicksearchbox")));
    }
}
