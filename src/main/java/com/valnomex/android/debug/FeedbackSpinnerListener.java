/*
 * Keeps the report's component in step with the spinner selection. valueOf throws
 * IllegalArgumentException if the selected string is not a constant name, and clearing the
 * selection leaves the last component in the report.
 */
package com.valnomex.android.debug;

import android.view.View;
import android.widget.AdapterView;

import org.valnomex.service.feedback.FeedbackComponent;

final class FeedbackSpinnerListener implements AdapterView.OnItemSelectedListener {
    final FeedbackActivity activity;

    FeedbackSpinnerListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> spinner, View view, int position, long id) {
        this.activity.report.setComponent(FeedbackComponent.valueOf((String) spinner.getSelectedItem()));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
