/*
 * Click handler that cancels speech recognition for an AsrField. It first reports a
 * FieldAsrCancelled analytics event, then tells the field's asrManager to cancel.
 */
package com.valnomex.android.view;

import android.view.View;

import org.valnomex.analytics.asr.FieldAsrCancelled;

final class AsrCancelListener implements View.OnClickListener {

    final AsrField asrField;

    AsrCancelListener(AsrField asrField) {
        this.asrField = asrField;
    }

    @Override
    public final void onClick(View view) {
        asrField.sendAnalyticsEvent(new FieldAsrCancelled());
        asrField.asrManager.cancel();
    }
}
