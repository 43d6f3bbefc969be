/*
 * Click handler for a hint's second line. It logs a HintActionEvent with the hint's title string
 * and the action "Creation", then calls launchSecondaryActivity, which subclasses such as
 * BirthdayHint may override.
 */
package com.valnomex.android.timeline.hints;

import android.app.Activity;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.HintActionEvent;

final class CreateClickListener implements View.OnClickListener {
    
    final Hint hint;
    final Activity activity;

    CreateClickListener(Hint hint, Activity activity) {
        this.hint = hint;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        MixpanelTracker.trackEvent(new HintActionEvent(activity.getString(hint.titleRes), "Creation"));
        hint.launchSecondaryActivity(activity);
    }
    
}
